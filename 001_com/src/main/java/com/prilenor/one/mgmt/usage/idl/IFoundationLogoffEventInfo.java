package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.portable.IDLEntity;

/*
 * Holds the state of a logoff event on the FC
 */
public final class IFoundationLogoffEventInfo implements IDLEntity {

    /*
     * The UsageAccess IDL struct
     */
    public IUsageAccessInfo usageAccess;
    /**
     * Marshalled after usageAccess and before connectionData, and both strings use the IString
     * type.
     */
    public String subjectName;
    public String connectionData;

    /**
     * All fields stay null until the helper's read fills them.
     */
    public IFoundationLogoffEventInfo() {
    }

    public IFoundationLogoffEventInfo(IUsageAccessInfo ua, String subjectName, String connectionData) {
        usageAccess = ua;
        this.subjectName = subjectName;
        this.connectionData = connectionData;
    }

}
