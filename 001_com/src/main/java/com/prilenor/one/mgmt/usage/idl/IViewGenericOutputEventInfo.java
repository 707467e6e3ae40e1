/*
 * IDL struct value with one public field, outputCollection. The no-argument constructor leaves it
 * null, and IViewGenericOutputEventInfoHelper.read fills it.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IViewGenericOutputEventInfo
  implements org.omg.CORBA.portable.IDLEntity {
  public com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfo outputCollection = null;

  public IViewGenericOutputEventInfo() {
  }

  public IViewGenericOutputEventInfo(com.prilenor.one.mgmt.usage.idl.IViewOutputCollectionInfo _outputCollection) {
    outputCollection = _outputCollection;
  } // ctor

} // class IViewGenericOutputEventInfo
