/*
 * Records one access attempt: the usage event, a subjectId string marshalled as IUuid, a success
 * flag and errorInfo text. The no-argument constructor leaves the references null and isSuccessful
 * false.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IUsageAccessInfo implements org.omg.CORBA.portable.IDLEntity {
  public com.prilenor.one.mgmt.usage.idl.IUsageEventInfo usageEvent;
  public String subjectId;
  public boolean isSuccessful;
  public String errorInfo;
  
  public IUsageAccessInfo() {
  } // ctor
  
  public IUsageAccessInfo(com.prilenor.one.mgmt.usage.idl.IUsageEventInfo _usageEvent, String _subjectId, boolean _isSuccessful, String _errorInfo) {
    usageEvent = _usageEvent;
    subjectId = _subjectId;
    isSuccessful = _isSuccessful;
    errorInfo = _errorInfo;
  } // ctor
}
