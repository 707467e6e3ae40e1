package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This structure records a Foundation login event.
 */
public final class IFoundationLoginEventInfo implements IDLEntity
{
    /**
     * The details for the usageAccess field in IFoundationLoginEventInfo 
     */
    public IUsageAccessInfo usageAccess;

    /**
     * The details for the subjectName field in IFoundationLoginEventInfo 
     */
    public String subjectName;

    /**
     * The details for the authSystem field in IFoundationLoginEventInfo 
     */
    public String authSystem;

    /**
     * The details for the connectionData field in IFoundationLoginEventInfo 
     */
    public String connectionData;

    /**
     * Constructs an empty IFoundationLoginEventInfo .
     */
    public IFoundationLoginEventInfo() {}

    /**
     * Constructs an IFoundationLoginEventInfo  with the supplied values.
     *
     * @param usageAccess a IUsageAccessInfo 
     * @param subjectName a String 
     * @param authSystem a String 
     * @param connectionData a String 
     */
    public IFoundationLoginEventInfo(IUsageAccessInfo usageAccess, String subjectName, String authSystem, String connectionData)
    {
        // Stored without checks. authSystem is a plain String here, yet the helper marshals it
        // through IUuidHelper, unlike the other two strings.
        this.usageAccess = usageAccess;
        this.subjectName  = subjectName;
        this.authSystem  = authSystem;
        this.connectionData  = connectionData;
    }
}
