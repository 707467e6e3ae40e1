/*
 * Pairs the usage object of a job event with scheduledId, a string that the helper marshals
 * through IUuidHelper. The no-argument constructor leaves both fields null.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IRunJobBaseEventInfo implements org.omg.CORBA.portable.IDLEntity {
  public com.prilenor.one.mgmt.usage.idl.IUsageObjectInfo usageObject;
  public String scheduledId;
  
  public IRunJobBaseEventInfo() {
  } // ctor
  
  public IRunJobBaseEventInfo(com.prilenor.one.mgmt.usage.idl.IUsageObjectInfo _usageObject, String _scheduledId) {
    usageObject = _usageObject;
    scheduledId = _scheduledId;
  } // ctor
}
