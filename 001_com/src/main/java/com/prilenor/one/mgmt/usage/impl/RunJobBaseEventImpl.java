/*
 * Serves as the base for job-run events. It adds a scheduled id to the object accessors of
 * UsageObjectImpl, storing and reading it through the RunJobBaseEventInfo cast from the shared
 * info.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.usage.info.RunJobBaseEventInfo;

public class RunJobBaseEventImpl extends UsageObjectImpl
{
    public RunJobBaseEventImpl(RunJobBaseEventInfo info)
    {
        super(info);
    }

    public void setScheduledId(Uuid id)
    {
        getRunBaseEvent().setScheduledId(id);
    }

    public Uuid getScheduledId()
    {
        return getRunBaseEvent().getScheduledId();
    }

    private RunJobBaseEventInfo getRunBaseEvent()
    {
        return (RunJobBaseEventInfo)getInfo();
    }
}
