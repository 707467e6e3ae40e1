/*
 * Wraps an IVersionAttribute array for CORBA out and inout parameters, reading and writing it
 * through IVersionAttributeArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionAttributeArrayHolder
   implements org.omg.CORBA.portable.Streamable {
	/**
	 * Starts null, so a value must be set before _write, which reads its length.
	 */
	public IVersionAttribute value[] = null;
  /**
   * Contructors
   */
  public IVersionAttributeArrayHolder () {
  }
  public IVersionAttributeArrayHolder(IVersionAttribute[] initialValue) {
    value = initialValue;
  }
  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = IVersionAttributeArrayHelper.read(in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream _out) {
    IVersionAttributeArrayHelper.write(_out,value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return IVersionAttributeArrayHelper.type();
  }
}
