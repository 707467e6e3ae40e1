/*
 * A serializable value object that carries one index request: the source, the document's identity
 * and type, a description and an index type code. Its public fields are filled by the constructor
 * as given, with no checks or defaults.
 */
package com.brinera.wsearch.keywords;

import java.io.Serializable;

/**
 * Class representing a KeywordProvider action.
 */
public class KeywordProviderAction implements Serializable {

    public String sourceId;

    public String description;

    public String docUuid;

    public String docType;

    public String docName;

    public int indexType;

    public KeywordProviderAction(String sourceId, String description,
            String docUuid, String docType, String docName, int indexType) {
        this.sourceId = sourceId;
        this.description = description;
        this.docUuid = docUuid;
        this.docType = docType;
        this.docName = docName;
        this.indexType = indexType;
    }

}
