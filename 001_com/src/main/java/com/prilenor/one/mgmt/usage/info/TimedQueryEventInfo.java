/*
 * Event recording a timed query: its name, query text and row count on top of the object event.
 * Timing comes from the inherited start and end times, whose difference is the duration. print
 * adds the three fields after the inherited lines.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.TimedQueryEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

/**
 * UsageEventInfo implementation for TimedQueryEvent
 *
 */
public class TimedQueryEventInfo extends UsageObjectInfo implements TimedQueryEvent
{

  private String m_queryString;

  private String m_queryName;

  /**
   * Defaults to zero when never set; print turns it into text through the int overload.
   */
  private int m_count;

  public TimedQueryEventInfo()
  {
    // The type must be set here because the inherited print calls toString on it.
    m_type = UsageEventType.TIME_QUERY_EVENT;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.TimedQueryEvent#getQueryString()
   */
  public String getQueryString()
  {
    return m_queryString;
  }

  public void setQueryString(String queryString)
  {
    m_queryString = queryString;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.TimedQueryEvent#getRowCount()
   */
  public int getRowCount()
  {
    return m_count;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.TimedQueryEvent#setRowCount(int)
   */
  public void setRowCount(int count)
  {
    m_count = count;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.TimedQueryEvent#setQueryName(java.lang.String)
   */
  public void setQueryName(String name)
  {
    m_queryName = name;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.TimedQueryEvent#getQueryName()
   */
  public String getQueryName()
  {
    return m_queryName;
  }

  public void print(StringBuffer buffer, int indent)
  {
    super.print(buffer, indent);
    addPrintLine(buffer, indent, "query name:", getQueryName());
    addPrintLine(buffer, indent, "query string:", getQueryString());
    addPrintLine(buffer, indent, "row count:", getRowCount());
  }

}
