/*
 * Job run event that only sets its type; the scheduled id comes from the job base.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.RunBQYJobEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

public class RunBQYJobEventInfo extends RunJobBaseEventInfo implements
    RunBQYJobEvent
{

  public RunBQYJobEventInfo()
  {
    m_type = UsageEventType.RUN_BQY_JOB_EVENT;
  }

}
