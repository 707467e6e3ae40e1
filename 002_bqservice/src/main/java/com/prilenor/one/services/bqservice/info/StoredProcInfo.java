/*
 * Pairs a stored-procedure name and a section name with an array of parameters. The constructor
 * and setParamList copy each parameter with StoredProcParam's copy constructor, so later changes
 * to the caller's parameters do not reach this object. getParamList, however, returns the internal
 * array itself.
 */
package com.prilenor.one.services.bqservice.info;

public class StoredProcInfo
{
    //////////////////////////////////////////////////////////////////////
    // Private Members
    //////////////////////////////////////////////////////////////////////
    private String           mStoredProcName;
    private String           mSectionName;
    private StoredProcParam  mParamList[];

    public StoredProcInfo()
    {
        mStoredProcName = null;
        mSectionName = null;
        mParamList = null;
    }

    /**
     * Requires non-null names and a non-null paramList, and every element must be copyable by
     * StoredProcParam's copy constructor. An empty paramList gives a zero-length array here,
     * whereas setParamList stores null for the same input.
     */
    public StoredProcInfo ( String storedProcName,
                 String sectionName,
                 StoredProcParam[] paramList)
    {
        int Ix;
        mStoredProcName = new String( storedProcName );
        mSectionName = new String( sectionName );
        int index, arrayLen = paramList.length;
        mParamList = new StoredProcParam[arrayLen];

        for ( index = 0; index < arrayLen; index++ )
        {
             mParamList[index] = new StoredProcParam(paramList[index]);
        }
    }

    public String getStoredProcName() {
        return mStoredProcName;
    }

    public void setStoredProcName(String mStoredProcName) {
        this.mStoredProcName = mStoredProcName;
    }

    public String getSectionName() {
        return mSectionName;
    }

    public void setSectionName(String mSectionName) {
        this.mSectionName = mSectionName;
    }

    /**
     * Returns the internal array, which may be null, so changes to its elements alter this object.
     */
    public StoredProcParam[] getParamList() {
        return mParamList;
    }

    /**
     * An empty array is stored as null rather than as a zero-length array, so callers of
     * getParamList must check for null. A null argument throws NullPointerException when its
     * length is read.
     */
    public void setParamList(StoredProcParam[] paramList) 
    {
        int paramLen = paramList.length;
        if (paramLen > 0)
        {
             mParamList = new StoredProcParam[paramLen];
             int Ix;
             for ( Ix = 0; Ix < paramLen; Ix++ )
             {
                 mParamList[Ix] = new StoredProcParam(paramList[Ix]);
             }
        }
        else
        {
             mParamList = null;
        }
    }
}
