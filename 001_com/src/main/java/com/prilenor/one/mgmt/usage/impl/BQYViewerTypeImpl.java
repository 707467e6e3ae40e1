/*
 * Forwards the iHTML and Insight viewer-type flags to the BQYViewerTypeInfo behind this object,
 * adding them to the object-level accessors of UsageObjectImpl.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.BQYViewerTypeInfo;

public class BQYViewerTypeImpl extends UsageObjectImpl
{
    public BQYViewerTypeImpl(BQYViewerTypeInfo info)
    {
        super(info);
    }

    public void setTypeiHTML(boolean bool)
    {
        getBQYTypeInfo().setTypeiHTML(bool);
    }

    public boolean isTypeiHTML()
    {
        return getBQYTypeInfo().isTypeiHTML();
    }

    public void setTypeInsight(boolean bool)
    {
        getBQYTypeInfo().setTypeInsight(bool);
    }

    public boolean isTypeInsight()
    {
        return getBQYTypeInfo().isTypeInsight();
    }

    /**
     * The cast assumes m_info is still the BQYViewerTypeInfo given to the constructor.
     */
    private BQYViewerTypeInfo getBQYTypeInfo()
    {
        return (BQYViewerTypeInfo)getInfo();
    }

    
}
