/*
 * Streamable holder for an IViewBQYOutputEventInfo, used where CORBA needs a mutable reference for
 * out or inout arguments. _read, _write and _type all forward to IViewBQYOutputEventInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IViewBQYOutputEventInfoHolder
  implements org.omg.CORBA.portable.Streamable {
  /**
   * Null after the no-argument constructor. _write passes it to the helper, which reads its
   * bqyviewerinfo, so it must be set before writing.
   */
  public com.prilenor.one.mgmt.usage.idl.IViewBQYOutputEventInfo value = null;

  public IViewBQYOutputEventInfoHolder() {
  }

  public IViewBQYOutputEventInfoHolder(com.prilenor.one.mgmt.usage.idl.IViewBQYOutputEventInfo
                                         initialValue) {
    value = initialValue;
  } // ctor

  public void _read(org.omg.CORBA.portable.InputStream istream) {
    value = com.prilenor.one.mgmt.usage.idl.IViewBQYOutputEventInfoHelper.read(istream);
  } // _read

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    com.prilenor.one.mgmt.usage.idl.IViewBQYOutputEventInfoHelper.write(ostream, value);
  } // _write

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.mgmt.usage.idl.IViewBQYOutputEventInfoHelper.type();
  } // type

} // class IViewBQYOutputEventInfoHolder
