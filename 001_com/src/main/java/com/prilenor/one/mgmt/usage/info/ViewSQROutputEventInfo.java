/*
 * Event for viewing SQR output; like the generic view event it only sets its type on top of the
 * view output base.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.UsageEventType;
import com.prilenor.one.mgmt.usage.ViewSQROutputEvent;

/**
 * UsageEventInfo implementation for ViewSQROutputEvent
 *
 */
public class ViewSQROutputEventInfo extends ViewOutputCollectionInfo
    implements ViewSQROutputEvent
{

  public ViewSQROutputEventInfo()
  {
    m_type = UsageEventType.VIEW_SQR_OUTPUT_EVENT;
  }

}
