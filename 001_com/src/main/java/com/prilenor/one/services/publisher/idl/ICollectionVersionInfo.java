/*
 * Data carrier for the ICollectionVersionInfo struct. It pairs base version details with an array
 * of per-element version entries, all held as public fields.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * ICollectionVersionInfo struct.
 */
public final class ICollectionVersionInfo implements org.omg.CORBA.portable.IDLEntity {
    
    public IVersionBaseInfo versionInfo;
    public IVersionElementInfo[] members;
    
    /**
     * Default constructor for IDLEntity.
     *
     */
    public ICollectionVersionInfo() {
    }
    
    public ICollectionVersionInfo(
        IVersionBaseInfo versionInfo, IVersionElementInfo[] members) {
            this.versionInfo = versionInfo;
            this.members = members;
    }
}
