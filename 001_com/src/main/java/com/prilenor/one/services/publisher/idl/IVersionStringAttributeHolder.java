/*
 * Holds an IVersionStringAttribute for CORBA out and inout parameters, and leaves streaming and
 * the type code to IVersionStringAttributeHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionStringAttributeHolder
   implements org.omg.CORBA.portable.Streamable {
	public IVersionStringAttribute value;
  /**
   * Contructors
   */
  public IVersionStringAttributeHolder () {
  }
  public IVersionStringAttributeHolder(IVersionStringAttribute initialValue) {
    value = initialValue;
  }
  public void _read(org.omg.CORBA.portable.InputStream in) {
    // Each read allocates a new struct, so references to the previous value stay unchanged.
    value = IVersionStringAttributeHelper.read(in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream _out) {
    IVersionStringAttributeHelper.write(_out,value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return IVersionStringAttributeHelper.type();
  }
}
