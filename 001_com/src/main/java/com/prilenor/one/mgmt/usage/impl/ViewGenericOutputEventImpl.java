/*
 * Wraps a ViewGenericOutputEventInfo and takes its accessors from ViewOutputCollectionImpl, adding
 * nothing.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.ViewGenericOutputEventInfo;

public class ViewGenericOutputEventImpl extends ViewOutputCollectionImpl
{
    public ViewGenericOutputEventImpl(ViewGenericOutputEventInfo info)
    {
        super(info);
    }
}
