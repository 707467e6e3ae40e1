/*
 * Plain data struct of four nested structs, three numbers and two strings, all public and mutable.
 * IVersionBaseInfoHelper reads and writes the fields in the same order they are declared here.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionBaseInfo
    implements org.omg.CORBA.portable.IDLEntity
{
    public IBaseObjectMiniInfo miniInfo;
    public IExceptionableInfo exceptionInfo;
    public IPOData objectData;
    public IDateInfo dateInfo;
    /**
     * Carried as a 32-bit CORBA long; id and rating are 16-bit CORBA shorts.
     */
    public int flags;
    public short id;
    public short rating;
    public String modifiedBy;
    public String versionName;

    public IVersionBaseInfo()
    {
    }

    public IVersionBaseInfo(IBaseObjectMiniInfo miniInfo, IExceptionableInfo exceptionInfo, IPOData objectData, IDateInfo dateInfo, int flags, short id, short rating, String modifiedBy, String versionName)
    {
        this.miniInfo = miniInfo;
        this.exceptionInfo = exceptionInfo;
        this.objectData = objectData;
        this.dateInfo = dateInfo;
        this.flags = flags;
        this.id = id;
        this.rating = rating;
        this.modifiedBy = modifiedBy;
        this.versionName = versionName;
    }
}
