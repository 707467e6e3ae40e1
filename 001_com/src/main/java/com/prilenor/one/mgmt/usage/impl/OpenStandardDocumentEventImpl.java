/*
 * Binds an OpenStandardDocumentEventInfo to the object accessors of UsageObjectImpl and adds
 * nothing else.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.OpenStandardDocumentEventInfo;

public class OpenStandardDocumentEventImpl extends UsageObjectImpl
{
    public OpenStandardDocumentEventImpl(OpenStandardDocumentEventInfo info)
    {
        super(info);
    }
}
