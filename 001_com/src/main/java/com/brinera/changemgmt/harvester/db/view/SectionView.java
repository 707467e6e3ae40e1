/*
 * Joins a section's id, name and type id with the id, name and path of the document that holds it,
 * all as public fields set by the constructor. toString prints the six values separated by '|'.
 */
package com.brinera.changemgmt.harvester.db.view;

/**
 * A harvested section with its document.
 */
public class SectionView
{
    public SectionView(long documentId, String documentName, String documentPath, long sectionId, String sectionName, long sectionTypeId)
    {
        this.documentId = documentId;
        this.documentName = documentName;
        this.documentPath = documentPath;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.sectionTypeId = sectionTypeId;
    }

    public String toString()
    {
        return "SectionView(" + documentId + "|" + documentName + "|" + documentPath + "|" + sectionId + "|" + sectionName + "|" + sectionTypeId + ")";
    }

    public long documentId;

    public String documentName;

    public String documentPath;

    public long sectionId;

    public String sectionName;

    public long sectionTypeId;
}
