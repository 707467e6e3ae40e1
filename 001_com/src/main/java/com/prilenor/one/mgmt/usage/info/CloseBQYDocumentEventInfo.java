/*
 * Usage event for closing a document; it adds no fields and only fixes its type, inheriting
 * object, access and timing data.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.CloseBQYDocumentEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

/**
 * UsageEventInfo implementation for CloseBQYDocumentEvent
 *
 */
public class CloseBQYDocumentEventInfo extends UsageObjectInfo implements
    CloseBQYDocumentEvent
{

  public CloseBQYDocumentEventInfo()
  {
    m_type = UsageEventType.CLOSE_BQY_DOCUMENT_EVENT;
  }

}
