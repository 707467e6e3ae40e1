/*
 * Pairs a document id with a section id and name as public fields. toString prints the three
 * values separated by '|', in constructor order.
 */
package com.brinera.changemgmt.harvester.db.view;

/**
 * A data model section that may match a pattern data model.
 */
public class DmCandidateView
{
    public DmCandidateView(long documentId, long sectionId, String sectionName)
    {
        this.documentId = documentId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
    }

    public String toString()
    {
        return "DmCandidateView(" + documentId + "|" + sectionId + "|" + sectionName + ")";
    }

    public long documentId;

    public long sectionId;

    public String sectionName;
}
