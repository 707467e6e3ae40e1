package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.portable.IDLEntity;

/*
 * Holds the state of an Copy command event on the FC
 */
public final class IFoundationCopyCommandEventInfo implements IDLEntity {

    /*
     * The UsageAccess IDL struct
     */
    public IUsageAccessInfo usageAccess;
    
    /**
     * number of copied items for FoundationCopyCommandEvent
     */
    public long copyCount;

    /**
     * Leaves usageAccess null and copyCount 0 until the helper's read fills them.
     */
    public IFoundationCopyCommandEventInfo() {
    }

    /**
     * The count keeps the full 64-bit range, because it is marshalled as long long.
     */
    public IFoundationCopyCommandEventInfo(IUsageAccessInfo ua, long copyCount) {
        usageAccess = ua;
        this.copyCount = copyCount;
    }

}
