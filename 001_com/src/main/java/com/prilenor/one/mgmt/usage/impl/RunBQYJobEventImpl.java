/*
 * Wraps a RunBQYJobEventInfo and takes the scheduled-id accessors from RunJobBaseEventImpl.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.RunBQYJobEventInfo;

public class RunBQYJobEventImpl extends RunJobBaseEventImpl
{
    public RunBQYJobEventImpl(RunBQYJobEventInfo info)
    {
        super(info);
    }
}
