/*
 * Streamable holder for an IViewOutputCollectionInfo, for CORBA out or inout arguments. Every
 * operation forwards to IViewOutputCollectionInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IViewOutputCollectionInfoHolder
  implements org.omg.CORBA.portable.Streamable {
  /**
   * Null after the no-argument constructor; _write hands it to the helper, which reads usageObject
   * from it, so it must be assigned first.
   */
  public com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfo value = null;

  public IViewOutputCollectionInfoHolder() {
  }

  public IViewOutputCollectionInfoHolder(com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfo
                                           initialValue) {
    value = initialValue;
  } // ctor

  public void _read(org.omg.CORBA.portable.InputStream istream) {
    value = com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfoHelper.read(istream);
  } // _read

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfoHelper.write(ostream, value);
  } // _write

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfoHelper.type();
  } // type

} // class IViewOutputCollectionInfoHolder
