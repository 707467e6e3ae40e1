/*
 * Wraps a RunGenericJobEventInfo and takes the scheduled-id accessors from RunJobBaseEventImpl.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.RunGenericJobEventInfo;

public class RunGenericJobEventImpl extends RunJobBaseEventImpl
{
    public RunGenericJobEventImpl(RunGenericJobEventInfo info)
    {
        super(info);
    }
}
