/*
 * SQR job run event; it only sets its type and inherits the scheduled id from the job base.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.RunSQRJobEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

public class RunSQRJobEventInfo extends RunJobBaseEventInfo implements RunSQRJobEvent
{

  public RunSQRJobEventInfo()
  {
    m_type = UsageEventType.RUN_SQR_JOB_EVENT;
  }

}
