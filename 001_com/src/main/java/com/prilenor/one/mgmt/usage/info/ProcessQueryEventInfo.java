/*
 * Event for processing a query, adding a query name to the inherited object event.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.ProcessQueryEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

/**
 * UsageEventInfo implementation for processing queries
 *
 */
public class ProcessQueryEventInfo extends UsageObjectInfo implements ProcessQueryEvent
{

  /**
   * Not included by the inherited print, so toString output leaves it out.
   */
  private String m_queryName = null;

  public ProcessQueryEventInfo()
  {
    m_type = UsageEventType.PROCESS_QUERY_EVENT;
  }

  public void setQueryName(String queryName)
  {
    m_queryName = queryName;
  }

  public String getQueryName()
  {
    return m_queryName;
  }

}
