/*
 * Plain data carrier for the ICollectionInfo struct: base object info, keywords and an array of
 * element strings. The fields are public so the helper can use them directly.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * ICollectionInfo struct.
 */
public final class ICollectionInfo implements org.omg.CORBA.portable.IDLEntity {
    
    public IBaseObjectInfo baseInfo;
    public IKeywordInfo keywords;
    public String[] elements;
    
    /**
     * Default constructor for IDLEntity.
     *
     */
    public ICollectionInfo() {
    }
    
    public ICollectionInfo(
        IBaseObjectInfo baseInfo, IKeywordInfo keywords, String[] elements) {
            this.baseInfo = baseInfo;
            this.keywords = keywords;
            this.elements = elements;
    }
}
