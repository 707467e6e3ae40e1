/*
 * Event for opening a standard document; it only sets its type and inherits object, access and
 * timing fields.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.OpenStandardDocumentEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

public class OpenStandardDocumentEventInfo
    extends UsageObjectInfo
    implements OpenStandardDocumentEvent
{

  public OpenStandardDocumentEventInfo()
  {
    m_type = UsageEventType.OPEN_STANDARD_DOCUMENT_EVENT;
  }

}
