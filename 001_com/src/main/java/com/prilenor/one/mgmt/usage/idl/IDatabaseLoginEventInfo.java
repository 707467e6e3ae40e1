package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * A structure that contains information for a IDatabaseLoginEvent.
 */
public final class IDatabaseLoginEventInfo implements IDLEntity
{
    /**
     * The details for the usageEvent field in IDatabaseLoginEventInfo 
     */
    public IUsageEventInfo usageEvent;

    /**
     * The details for the connectionData field in IDatabaseLoginEventInfo 
     */
    public String connectionData;

    /**
     * The details for the datasource field in IDatabaseLoginEventInfo 
     */
    public String datasource;

    /**
     * The details for the username field in IDatabaseLoginEventInfo 
     */
    public String username;

    /**
     * The details for the isSuccessful field in IDatabaseLoginEventInfo 
     */
    public boolean isSuccessful;

    /**
     * Constructs an empty IDatabaseLoginEventInfo .
     */
    public IDatabaseLoginEventInfo() {}

    /**
     * Constructs an IDatabaseLoginEventInfo  with the supplied values.
     *
     * @param usageEvent a IUsageEventInfo 
     * @param connectionData a String 
     * @param datasource a String 
     * @param username a String 
     * @param isSuccessful a boolean 
     */
    public IDatabaseLoginEventInfo(IUsageEventInfo usageEvent, String connectionData, String datasource, String username, boolean isSuccessful)
    {
        // Nothing is validated, and any reference may be null. The no-argument constructor leaves
        // references null and isSuccessful false. Parameters follow the wire order used by the
        // helper, from usageEvent first to isSuccessful last.
        this.usageEvent = usageEvent;
        this.connectionData  = connectionData;
        this.datasource  = datasource;
        this.username  = username;
        this.isSuccessful  = isSuccessful;
    }
}
