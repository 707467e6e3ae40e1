/*
 * Wraps a single IRunJobBaseEventInfo in runjobevent. The no-argument constructor leaves it null
 * until a caller or the helper's read sets it.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IRunGenericJobEventInfo implements org.omg.CORBA.portable.IDLEntity {
  public com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfo runjobevent;
  
  public IRunGenericJobEventInfo() {
  } // ctor
  
  public IRunGenericJobEventInfo(com.prilenor.one.mgmt.usage.idl.IRunJobBaseEventInfo _runjobevent) {
    runjobevent = _runjobevent;
  } // ctor
}
