/*
 * Carries one collection version record: its collection info, an spf identifier, the client file
 * name, a file size and output options. ISPFCollectionVersionInfoHelper marshals these five fields
 * in exactly this order, with spf typed as IUuid, fileSize as a 64-bit longlong, and outopts as a
 * nested ISPFOutputOptionsInfo.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Structure ISPFCollectionVersionInfo definition.
 */
final public class ISPFCollectionVersionInfo implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Structure member collectionInfo.
     */
    public com.prilenor.one.services.publisher.idl.ICollectionVersionInfo collectionInfo;

    /**
     * Structure member spf.
     */
    public String spf;

    /**
     * Structure member clientFileName.
     */
    public String clientFileName;

    /**
     * Structure member fileSize.
     */
    public long fileSize;

    /**
     * Structure member outopts.
     */
    public com.prilenor.one.services.publisher.idl.ISPFOutputOptionsInfo outopts;

    /**
     * Structure constructor.
     */
    public ISPFCollectionVersionInfo()
    {
    }

    /**
     * Structure constructor.
     */
    public ISPFCollectionVersionInfo(final com.prilenor.one.services.publisher.idl.ICollectionVersionInfo collectionInfo, 
            final String spf, final String clientFileName, final long fileSize, 
            final com.prilenor.one.services.publisher.idl.ISPFOutputOptionsInfo outopts)
    {
        // Each argument is stored by reference without copying or null checks, so later changes to
        // the passed objects show through this struct.
        this.collectionInfo = collectionInfo;
        this.spf = spf;
        this.clientFileName = clientFileName;
        this.fileSize = fileSize;
        this.outopts = outopts;
    }

}
