/*
 * Wraps a ViewBQYOutputEventInfo and takes the viewer flags from BQYViewerTypeImpl.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.ViewBQYOutputEventInfo;

public class ViewBQYOutputEventImpl extends BQYViewerTypeImpl
{
    public ViewBQYOutputEventImpl(ViewBQYOutputEventInfo info)
    {
        super(info);
    }
}
