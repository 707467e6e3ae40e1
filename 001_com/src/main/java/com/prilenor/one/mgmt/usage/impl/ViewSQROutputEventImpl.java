/*
 * Wraps a ViewSQROutputEventInfo and takes its accessors from ViewOutputCollectionImpl, adding
 * nothing.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.ViewSQROutputEventInfo;

public class ViewSQROutputEventImpl extends ViewOutputCollectionImpl
{
    public ViewSQROutputEventImpl(ViewSQROutputEventInfo info)
    {
        super(info);
    }
}
