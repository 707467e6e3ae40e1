package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.FoundationCopyCommandEventInfo;

/**
 * Implementation of the {@link com.prilenor.one.mgmt.usage.FoundationCopyCommandEvent}
 * interface.
 * 
 * @see com.prilenor.one.mgmt.usage.FoundationCopyCommandEvent
 */
public class FoundationCopyCommandEventImpl extends UsageAccessImpl
{

    /**
     * Constructor. Creates new object based on the provided informational
     * object.
     * 
     * @param info Informational object corresponding to the <i>this</i> event
     */
    public FoundationCopyCommandEventImpl(FoundationCopyCommandEventInfo info)
    {
        // Taking the concrete info type lets getCopyCommandInfo cast getInfo() back to it.
        super(info);
    }

    /**
     * @see FoundationCopyCommandEvent#getNumberOfCopiedItems()
     */
    public long getNumberOfCopiedItems()
    {
        // Zero until a count has been set on the info object.
        return getCopyCommandInfo().getNumberOfCopiedItems();
    }

    /**
     * @see FoundationCopyCommandEvent#setNumberOfCopiedItems(long)
     */
    public void setNumberOfCopiedItems(long count)
    {
        getCopyCommandInfo().setNumberOfCopiedItems(count);
    }

    private FoundationCopyCommandEventInfo getCopyCommandInfo()
    {
        return (FoundationCopyCommandEventInfo) getInfo();
    }

}
