/*
 * Transferable holding the parameters of a log search: a log type, a start and an end date, and
 * optionally the identifier of one item. Both public constructors set every field. The
 * package-private no-argument constructor leaves the fields at their defaults for unmarshalling to
 * fill.
 */
package com.garsaza.transformer;

import java.util.Date;

/** Query parameters for searching log entries. */
public class LogQuery extends Transferable
{
    private int m_type;
    private Date m_start_date = null, m_end_date = null;
    /**
     * Null when the query is not tied to one item; the three-argument constructor always leaves it
     * null.
     */
    private Identifier m_item_uuid = null;
    
    /** for unmarshalling */
    LogQuery() {}
    
    /** Log only the specified log type, after the specified start date 
    and before the specified end date */
    public LogQuery(int type, Date start, Date end)
    {
        m_type = type;
        m_start_date = start;
        m_end_date = end;
        
        m_item_uuid = null;
    }
    
    /** Log only the specified log type, for the specified item, 
    after the specified start date and before the specified end date */
    public LogQuery(int type, Date start, Date end, Identifier item_uuid)
    {
        m_type = type;
        m_start_date = start;
        m_end_date = end;
        
        m_item_uuid = item_uuid;
    }    
}
