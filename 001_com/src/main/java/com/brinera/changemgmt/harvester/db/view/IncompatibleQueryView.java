package com.brinera.changemgmt.harvester.db.view;

/**
 * A query section with a column reference that a data model lacks.
 */
public class IncompatibleQueryView
{
    public IncompatibleQueryView(long sectionId, String sectionName, String reference)
    {
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.reference = reference;
    }

    public String toString()
    {
        return "IncompatibleQueryView(" + sectionId + "|" + sectionName + "|" + reference + ")";
    }

    public long sectionId;

    public String sectionName;

    public String reference;
}
