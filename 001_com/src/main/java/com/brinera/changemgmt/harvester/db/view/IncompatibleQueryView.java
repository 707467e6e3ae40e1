/*
 * Holds a section id and name and the unmatched reference as public fields. compareTo gives these
 * views a total order, so a TreeSet can hold them.
 */
package com.brinera.changemgmt.harvester.db.view;

/**
 * A query section with a column reference that a data model lacks. Ordered by reference, as the
 * query that finds them sorts, then by section, so they can be kept in a sorted set.
 */
public class IncompatibleQueryView implements Comparable<IncompatibleQueryView>
{
    public IncompatibleQueryView(long sectionId, String sectionName, String reference)
    {
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.reference = reference;
    }

    /**
     * For example, two views with reference "T.C" and names "A" and "B" put "A" first. The result
     * is 0 only when reference, name and id all match, so sections that differ only by id stay
     * apart in a sorted set. equals is still Object identity, so this order is not consistent with
     * equals. A null reference or name throws.
     */
    public int compareTo(IncompatibleQueryView other)
    {
        int result = reference.compareTo(other.reference);
        if (result == 0)
        {
            result = sectionName.compareTo(other.sectionName);
        }
        if (result == 0)
        {
            result = Long.compare(sectionId, other.sectionId);
        }
        return result;
    }

    public String toString()
    {
        return "IncompatibleQueryView(" + sectionId + "|" + sectionName + "|" + reference + ")";
    }

    public long sectionId;

    public String sectionName;

    public String reference;
}
