/*
 * Binds a ViewOutputCollectionInfo to the object accessors of UsageObjectImpl, adding nothing.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.ViewOutputCollectionInfo;

public class ViewOutputCollectionImpl extends UsageObjectImpl
{
    public ViewOutputCollectionImpl(ViewOutputCollectionInfo info)
    {
        super(info);
    }
}
