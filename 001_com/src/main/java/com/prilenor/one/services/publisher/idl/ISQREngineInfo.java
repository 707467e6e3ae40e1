/*
 * Plain IDL value struct holding three public fields: base object mini info, the database info
 * held in dbType, and an SQR version string.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Structure ISQREngineInfo definition.
 */
final public class ISQREngineInfo implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Structure member miniInfo.
     */
    public com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfo miniInfo;

    /**
     * Structure member dbType.
     */
    public com.prilenor.one.services.publisher.idl.IDatabaseInfo dbType;

    /**
     * Structure member sqrVersion.
     */
    public String sqrVersion;

    /**
     * Structure constructor.
     */
    public ISQREngineInfo()
    {
    }

    /**
     * Structure constructor.
     */
    public ISQREngineInfo(final com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfo miniInfo, 
            final com.prilenor.one.services.publisher.idl.IDatabaseInfo dbType, final String sqrVersion)
    {
        // Arguments are assigned as passed. None is checked for null and no object is copied, so
        // callers share these instances with the struct.
        this.miniInfo = miniInfo;
        this.dbType = dbType;
        this.sqrVersion = sqrVersion;
    }

}
