/*
 * Holds a document's id, uuid and version together with the name of its encoding, as public
 * fields. toString prints them separated by '|'.
 */
package com.brinera.changemgmt.harvester.db.view;

/**
 * The encoding a harvested document was stored with.
 */
public class DocumentEncodingView
{
    public DocumentEncodingView(long documentId, String uuid, int version, String encoding)
    {
        this.documentId = documentId;
        this.uuid = uuid;
        this.version = version;
        this.encoding = encoding;
    }

    public String toString()
    {
        return "DocumentEncodingView(" + documentId + "|" + uuid + "|" + version + "|" + encoding + ")";
    }

    public long documentId;

    public String uuid;

    public int version;

    public String encoding;
}
