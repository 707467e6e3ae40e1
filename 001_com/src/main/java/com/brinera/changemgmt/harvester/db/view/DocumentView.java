/*
 * Holds the fields of one document row as public values set by the constructor. toString prints
 * them separated by '|', in constructor order.
 */
package com.brinera.changemgmt.harvester.db.view;

import java.sql.Timestamp;

/**
 * A harvested document row of V8_H_DOCUMENT.
 */
public class DocumentView
{
    public DocumentView(long documentId, String uuid, int version, String path, String name, Timestamp timeHarvested)
    {
        this.documentId = documentId;
        this.uuid = uuid;
        this.version = version;
        this.path = path;
        this.name = name;
        this.timeHarvested = timeHarvested;
    }

    public String toString()
    {
        return "DocumentView(" + documentId + "|" + uuid + "|" + version + "|" + path + "|" + name + "|" + timeHarvested + ")";
    }

    public long documentId;

    public String uuid;

    public int version;

    public String path;

    public String name;

    /**
     * A java.sql.Timestamp, so toString prints it in JDBC timestamp format.
     */
    public Timestamp timeHarvested;
}
