/*
 * Holds one queued action in public mutable fields, all set by the only constructor and open to
 * change afterwards.
 */
package com.brinera.wsearch.keywords.view;

import java.io.Serializable;

/**
 * One V8_KPS_ACTION_QUEUE row: the document to index or remove, and its queue bookkeeping.
 */
public class KeywordProviderActionView implements Serializable {

    public String documentUuid;

    public int indexType;

    public String mimeType;

    public String sourceId;

    public long actionId;

    public int retryCount;

    public KeywordProviderActionView(String documentUuid, int indexType, String mimeType,
            String sourceId, long actionId, int retryCount) {
        this.documentUuid = documentUuid;
        this.indexType = indexType;
        this.mimeType = mimeType;
        this.sourceId = sourceId;
        this.actionId = actionId;
        this.retryCount = retryCount;
    }

    /**
     * Lists the fields in a different order from the constructor, with actionId first, for example
     * KeywordProviderActionView{actionId:42, indexType:1, sourceId:s1, documentUuid:d7,
     * mimeType:text/plain, retryCount:0}.
     */
    public String toString() {
        return "KeywordProviderActionView{actionId:" + actionId + ", indexType:" + indexType
                + ", sourceId:" + sourceId + ", documentUuid:" + documentUuid
                + ", mimeType:" + mimeType + ", retryCount:" + retryCount + "}";
    }
}
