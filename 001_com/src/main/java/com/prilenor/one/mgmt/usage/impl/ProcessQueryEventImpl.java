/*
 * Binds a ProcessQueryEventInfo to the object accessors of UsageObjectImpl and adds nothing else.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.ProcessQueryEventInfo;

public class ProcessQueryEventImpl extends UsageObjectImpl
{
    public ProcessQueryEventImpl(ProcessQueryEventInfo info)
    {
        super(info);
    }
}
