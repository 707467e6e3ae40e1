/*
 * Holds an IVersionByteAttribute for CORBA out and inout parameters, and leaves streaming and the
 * type code to IVersionByteAttributeHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionByteAttributeHolder
   implements org.omg.CORBA.portable.Streamable {
	public IVersionByteAttribute value;
  /**
   * Contructors
   */
  public IVersionByteAttributeHolder () {
  }
  public IVersionByteAttributeHolder(IVersionByteAttribute initialValue) {
    value = initialValue;
  }
  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = IVersionByteAttributeHelper.read(in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream _out) {
    // The held value must be non-null, since the helper reads its fields directly.
    IVersionByteAttributeHelper.write(_out,value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return IVersionByteAttributeHelper.type();
  }
}
