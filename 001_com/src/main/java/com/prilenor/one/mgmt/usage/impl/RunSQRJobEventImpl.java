/*
 * Wraps a RunSQRJobEventInfo and takes the scheduled-id accessors from RunJobBaseEventImpl.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.RunSQRJobEventInfo;

public class RunSQRJobEventImpl extends RunJobBaseEventImpl
{
    public RunSQRJobEventImpl(RunSQRJobEventInfo info)
    {
        super(info);
    }
}
