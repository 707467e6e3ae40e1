/*
 * Holds a document uuid with its current and previous version numbers, as public fields. toString
 * prints them separated by '|'.
 */
package com.brinera.changemgmt.harvester.db.view;

/**
 * A document version harvested in a time range, with the version harvested before it (-1 if none).
 */
public class UpdatedDocumentView
{
    public UpdatedDocumentView(String uuid, int currentVersion, int previousVersion)
    {
        this.uuid = uuid;
        this.currentVersion = currentVersion;
        this.previousVersion = previousVersion;
    }

    public String toString()
    {
        return "UpdatedDocumentView(" + uuid + "|" + currentVersion + "|" + previousVersion + ")";
    }

    public String uuid;

    public int currentVersion;

    public int previousVersion;
}
