/*
 * Event for viewing document output, built on the viewer type info so its one flag tells iHTML
 * from Insight viewing.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.UsageEventType;
import com.prilenor.one.mgmt.usage.ViewBQYOutputEvent;

/**
 * UsageEventInfo implementation for ViewBQYOutputEvent.
 *
 */
public class ViewBQYOutputEventInfo extends BQYViewerTypeInfo implements ViewBQYOutputEvent
{

  public ViewBQYOutputEventInfo()
  {
    m_type = UsageEventType.VIEW_BQY_OUTPUT_EVENT;
  }

}
