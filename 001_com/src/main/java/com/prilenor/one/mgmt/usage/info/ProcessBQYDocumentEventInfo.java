/*
 * Event for processing a document; the constructor only fixes the type, and all data comes from
 * the object info.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.ProcessBQYDocumentEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

public class ProcessBQYDocumentEventInfo extends UsageObjectInfo implements
    ProcessBQYDocumentEvent
{

  public ProcessBQYDocumentEventInfo()
  {
    m_type = UsageEventType.PROCESS_BQY_EVENT;
  }

}
