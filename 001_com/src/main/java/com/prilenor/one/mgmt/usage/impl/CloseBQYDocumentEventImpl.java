/*
 * Binds a CloseBQYDocumentEventInfo to the object accessors of UsageObjectImpl and adds nothing
 * else.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.CloseBQYDocumentEventInfo;

public class CloseBQYDocumentEventImpl extends UsageObjectImpl
{
    public CloseBQYDocumentEventImpl(CloseBQYDocumentEventInfo info)
    {
        super(info);
    }
}
