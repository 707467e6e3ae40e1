/*
 * Event for viewing generic output; it extends the view output base, which adds nothing to the
 * object event, and only sets its type.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.UsageEventType;
import com.prilenor.one.mgmt.usage.ViewGenericOutputEvent;

/**
 * UsageEventInfo implementation for ViewGenericOutputEvent.
 *
 */
public class ViewGenericOutputEventInfo extends ViewOutputCollectionInfo
    implements ViewGenericOutputEvent
{

  public ViewGenericOutputEventInfo()
  {
    m_type = UsageEventType.VIEW_GENERIC_OUTPUT_EVENT;
  }

}
