/*
 * Streamable holder for an IViewGenericOutputEventInfo, for CORBA out or inout arguments. Its
 * read, write and TypeCode calls all delegate to IViewGenericOutputEventInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IViewGenericOutputEventInfoHolder
  implements org.omg.CORBA.portable.Streamable {
  /**
   * Starts as null unless the constructor is given a value. _read replaces it with a newly decoded
   * struct, and _write needs it non-null because the helper reads its outputCollection.
   */
  public com.prilenor.one.mgmt.usage.idl.IViewGenericOutputEventInfo value = null;

  public IViewGenericOutputEventInfoHolder() {
  }

  public IViewGenericOutputEventInfoHolder(com.prilenor.one.mgmt.usage.idl.IViewGenericOutputEventInfo
                                             initialValue) {
    value = initialValue;
  } // ctor

  public void _read(org.omg.CORBA.portable.InputStream istream) {
    value = com.prilenor.one.mgmt.usage.idl.IViewGenericOutputEventInfoHelper.read(istream);
  } // _read

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    com.prilenor.one.mgmt.usage.idl.IViewGenericOutputEventInfoHelper.write(ostream, value);
  } // _write

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.mgmt.usage.idl.IViewGenericOutputEventInfoHelper.type();
  } // type

} // class IViewGenericOutputEventInfoHolder
