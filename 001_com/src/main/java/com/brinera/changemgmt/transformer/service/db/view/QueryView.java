package com.brinera.changemgmt.transformer.service.db.view;

/**
 * The QueryView class is a view for the query.
 * 
 */
public class QueryView
    implements Comparable
{
    /**
     * Constructor
     * 
     * @param queryId query id
     * @param sectionName section name
     * @param queryName query name
     * @param typeId type id
     * @param sectionId section id
     */
    public QueryView(long queryId, String sectionName, String queryName,
        long typeId, long sectionId)
    {
        // sectionName comes before queryName in the parameters, and both are String, so a swapped
        // call compiles.
        this.queryId = queryId;
        this.queryName = queryName;
        this.sectionName = sectionName;
        this.typeId = typeId;
        this.sectionId = sectionId;
    }

    /**
     * to String method
     * 
     * @return string
     */
    public String toString()
    {
        return "QueryView(" + queryId + "|" + sectionName + "|" + queryName
            + "|" + typeId + "|" + sectionId + ")";
    }

    /**
     * compare method
     * 
     * @param o object to be compared with
     * @return 0, 1, or -1
     */
    public int compareTo(Object o)
    {
        QueryView qv = (QueryView) o;
        // Orders by queryId only. equals is not overridden, so two views with the same queryId
        // compare as 0 yet are not equal, and a sorted set keeps only one of them.
        long diff = queryId - qv.queryId;
        return diff < 0 ? -1 : (diff == 0) ? 0 : 1;
    }

    /** query id */
    public long queryId;

    /** query name */
    public String queryName;

    /** section name */
    public String sectionName;

    /** type id */
    public long typeId;

    /** section id */
    public long sectionId;
}
