/*
 * Plain data holder for a five-field log context record; every field is a public String, and
 * IAppLogContextHelper marshals the fields in declaration order.
 */
package com.prilenor.one.services.helper.idl;

/**
 * IDL struct IAppLogContext.
 */


public final class IAppLogContext implements org.omg.CORBA.portable.IDLEntity
{
    public String Version;

    public String OriginatorName;

    public String OriginatorId;

    public String OriginatorType;

    public String HostName;

    /**
     * Leaves every field null, and the helper's read then fills them one at a time.
     */
    public IAppLogContext()
    {
        super();
    }

    public IAppLogContext(
        String Version, String OriginatorName, String OriginatorId, String OriginatorType, String HostName)
    {
        super();
        this.Version = Version;
        this.OriginatorName = OriginatorName;
        this.OriginatorId = OriginatorId;
        this.OriginatorType = OriginatorType;
        this.HostName = HostName;
    } // ctor

} // class IAppLogContext
