/*
 * Wraps a DatabaseLoginEventInfo with only the timing, originator and session accessors of
 * UsageEventImpl.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.DatabaseLoginEventInfo;

public class DatabaseLoginEventImpl extends UsageEventImpl
{
    public DatabaseLoginEventImpl(DatabaseLoginEventInfo info)
    {
        super(info);
    }
}
