/*
 * IDL struct value with one public field, usageObject. It stays null after the no-argument
 * constructor until IViewOutputCollectionInfoHelper.read sets it.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IViewOutputCollectionInfo
  implements org.omg.CORBA.portable.IDLEntity {
  public com.prilenor.one.mgmt.usage.idl.IUsageObjectInfo usageObject = null;

  public IViewOutputCollectionInfo() {
  }

  public IViewOutputCollectionInfo(com.prilenor.one.mgmt.usage.idl.IUsageObjectInfo
                                     _usageObject) {
    usageObject = _usageObject;
  } // ctor

} // class IViewOutputCollectionInfo
