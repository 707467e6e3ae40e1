/*
 * Pairs base object info with an ISPFSet. ISPFSetInfoHelper marshals baseInfo and then spfInfo,
 * and ISPFSetInfoArrayHelper handles sequences of these.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Structure ISPFSetInfo definition.
 */
final public class ISPFSetInfo implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Structure member baseInfo.
     */
    public com.prilenor.one.services.publisher.idl.IBaseObjectInfo baseInfo;

    /**
     * Structure member spfInfo.
     */
    public com.prilenor.one.services.publisher.idl.ISPFSet spfInfo;

    /**
     * Structure constructor.
     */
    public ISPFSetInfo()
    {
    }

    /**
     * Structure constructor.
     */
    public ISPFSetInfo(final com.prilenor.one.services.publisher.idl.IBaseObjectInfo baseInfo, 
            final com.prilenor.one.services.publisher.idl.ISPFSet spfInfo)
    {
        // Both references are kept exactly as passed, with no copying and no null check.
        this.baseInfo = baseInfo;
        this.spfInfo = spfInfo;
    }

}
