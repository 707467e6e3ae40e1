/*
 * Generic job run event; the constructor sets its type and the job base supplies the scheduled id.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.RunGenericJobEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

public class RunGenericJobEventInfo extends RunJobBaseEventInfo implements
    RunGenericJobEvent
{

  public RunGenericJobEventInfo()
  {
    m_type = UsageEventType.RUN_GENERIC_JOB_EVENT;
  }

}
