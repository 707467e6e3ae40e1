/*
 * Wraps an OpenBQYDocumentEventInfo, taking the iHTML and Insight flags and object accessors from
 * BQYViewerTypeImpl.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.OpenBQYDocumentEventInfo;

public class OpenBQYDocumentEventImpl extends BQYViewerTypeImpl
{
    public OpenBQYDocumentEventImpl(OpenBQYDocumentEventInfo info)
    {
        super(info);
    }
}
