/*
 * Shared base for job run events, adding an optional scheduled id to the object event and printing
 * it after the inherited lines.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.usage.RunJobBaseEvent;

/**
 * This class is a base implementation of job events
 *
 */
public class RunJobBaseEventInfo extends UsageObjectInfo implements RunJobBaseEvent
{

  /**
   * Null until set; print then shows the text null through the Uuid overload.
   */
  private Uuid m_scheduledId = null;
  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.RunJobBaseEvent#setScheduledId(com.prilenor.one.common.Uuid)
   */
  public void setScheduledId(Uuid scheduledId)
  {
    m_scheduledId = scheduledId;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.RunJobBaseEvent#getScheduledId()
   */
  public Uuid getScheduledId()
  {
    return m_scheduledId;
  }

  public void print(StringBuffer buffer, int indent)
  {
    super.print(buffer, indent);
    addPrintLine(buffer, indent, "is scheduled", getScheduledId());
  }

}
