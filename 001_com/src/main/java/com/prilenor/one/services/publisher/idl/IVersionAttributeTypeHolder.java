/*
 * Holds an IVersionAttributeType for CORBA out and inout parameters, streaming it through
 * IVersionAttributeTypeHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionAttributeTypeHolder
   implements org.omg.CORBA.portable.Streamable {
	public IVersionAttributeType value;
  /**
   * Contructors
   */
  public IVersionAttributeTypeHolder () {
  }
  public IVersionAttributeTypeHolder(IVersionAttributeType initialValue) {
    value = initialValue;
  }
  public void _read(org.omg.CORBA.portable.InputStream in) {
    // After a read, value is one of the shared instances, so comparing it by identity with the
    // constants works.
    value = IVersionAttributeTypeHelper.read(in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream _out) {
    IVersionAttributeTypeHelper.write(_out,value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return IVersionAttributeTypeHelper.type();
  }
}
