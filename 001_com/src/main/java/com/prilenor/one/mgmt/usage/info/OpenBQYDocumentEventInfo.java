/*
 * Event for opening a document, built on the viewer type info so it carries one flag that marks
 * iHTML or Insight viewing.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.OpenBQYDocumentEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

/**
 * UsageEventInfo implementation for OpenBQYDocumentEvent
 *
 */
public class OpenBQYDocumentEventInfo extends BQYViewerTypeInfo implements
    OpenBQYDocumentEvent
{

  public OpenBQYDocumentEventInfo()
  {
    m_type = UsageEventType.OPEN_BQY_DOCUMENT_EVENT;
  }

}
