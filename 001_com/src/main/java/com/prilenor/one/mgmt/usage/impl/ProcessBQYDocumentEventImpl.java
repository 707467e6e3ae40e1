/*
 * Binds a ProcessBQYDocumentEventInfo to the object accessors of UsageObjectImpl and adds nothing
 * else.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.ProcessBQYDocumentEventInfo;

public class ProcessBQYDocumentEventImpl extends UsageObjectImpl
{
    public ProcessBQYDocumentEventImpl(ProcessBQYDocumentEventInfo info)
    {
        super(info);
    }

}
