/*
 * Adds the number of items copied by a foundation copy command to the inherited usage access data.
 * print appends this count to the parent's text dump.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.FoundationCopyCommandEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

/**
 * Informational object corresponding to {@link com.prilenor.one.mgmt.usage.FoundationCopyCommandEvent}.
 *
 * @see com.prilenor.one.mgmt.usage.FoundationCopyCommandEvent
 */
public class FoundationCopyCommandEventInfo extends UsageAccessInfo
        implements FoundationCopyCommandEvent {

    /**
     * Starts at 0, so an event whose count is never set reports and prints zero.
     */
    private long m_Count = 0;

    /**
     * Default constructor for <code>FoundationCopyCommandEventInfo</code>.
     */
    public FoundationCopyCommandEventInfo() {
        // Sets the inherited type field so readers can identify a copy command event.
        m_type = UsageEventType.FOUNDATION_COPY_COMMAND_EVENT;
    }

    /**
     * @see FoundationCopyCommandEvent#getNumberOfCopiedItems()
     */
    public long getNumberOfCopiedItems() {
        return m_Count;
    }

    /**
     * @see FoundationCopyCommandEvent#setNumberOfCopiedItems(long)
     */
    public void setNumberOfCopiedItems(long Count) {
        m_Count = Count;
    }

    /**
     * @see com.prilenor.one.mgmt.usage.info.UsageAccessInfo#print(StringBuffer,int)
     */
    public void print(StringBuffer stringBuffer, int pos) {
        // Parent fields print first, so the copy count line follows them at the same position,
        // pos.
        super.print(stringBuffer, pos);
        addPrintLine(stringBuffer, pos, "copy count", new Long(m_Count).toString());
    }
}
