/*
 * Holds one IVersionAttribute for CORBA out and inout parameters, and leaves streaming and its
 * type code to IVersionAttributeHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionAttributeHolder
   implements org.omg.CORBA.portable.Streamable {
	public IVersionAttribute value;
  /**
   * Contructors
   */
  public IVersionAttributeHolder () {
  }
  public IVersionAttributeHolder(IVersionAttribute initialValue) {
    value = initialValue;
  }
  public void _read(org.omg.CORBA.portable.InputStream in) {
    // Reading replaces the held reference with a new object instead of filling in the old one.
    value = IVersionAttributeHelper.read(in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream _out) {
    IVersionAttributeHelper.write(_out,value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return IVersionAttributeHelper.type();
  }
}
