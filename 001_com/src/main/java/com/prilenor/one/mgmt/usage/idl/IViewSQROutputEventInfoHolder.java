/*
 * Streamable holder for an IViewSQROutputEventInfo, for CORBA out or inout arguments. _read,
 * _write and _type forward to IViewSQROutputEventInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IViewSQROutputEventInfoHolder
  implements org.omg.CORBA.portable.Streamable {
  /**
   * Null unless set by the constructor or _read. _write passes it to the helper, which reads
   * outputCollection from it, so it must be non-null then.
   */
  public com.prilenor.one.mgmt.usage.idl.IViewSQROutputEventInfo value = null;

  public IViewSQROutputEventInfoHolder() {
  }

  public IViewSQROutputEventInfoHolder(com.prilenor.one.mgmt.usage.idl.IViewSQROutputEventInfo
                                         initialValue) {
    value = initialValue;
  } // ctor

  public void _read(org.omg.CORBA.portable.InputStream istream) {
    value = com.prilenor.one.mgmt.usage.idl.IViewSQROutputEventInfoHelper.read(istream);
  } // _read

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    com.prilenor.one.mgmt.usage.idl.IViewSQROutputEventInfoHelper.write(ostream, value);
  } // _write

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.mgmt.usage.idl.IViewSQROutputEventInfoHelper.type();
  } // type

} // class IViewSQROutputEventInfoHolder
