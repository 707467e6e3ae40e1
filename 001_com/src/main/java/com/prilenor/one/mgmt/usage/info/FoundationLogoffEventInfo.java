/*
 * Holds a foundation logoff usage event's subject name and connection data on top of the inherited
 * usage access fields. Both values are plain strings that are stored and returned as given, and
 * print writes them after the parent's output.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.FoundationLogoffEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

/**
 * Informational object corresponding to {@link com.prilenor.one.mgmt.usage.FoundationLogoffEvent}.
 *
 * @see com.prilenor.one.mgmt.usage.FoundationLogoffEvent
 */
public class FoundationLogoffEventInfo extends UsageAccessInfo
        implements FoundationLogoffEvent {

    private String m_subjectName;
    private String m_conndata;
    private String m_errorMessage;

    /**
     * Default constructor for <code>FoundationLogoffEventInfo</code>.
     */
    public FoundationLogoffEventInfo() {
        // Sets the inherited type field so readers can identify a logoff event.
        m_type = UsageEventType.FOUNDATION_LOGOFF_EVENT;
    }

    /**
     * @see com.prilenor.one.mgmt.usage.FoundationLogoffEvent#getSubjectName()
     */
    public String getSubjectName() {
        return m_subjectName;
    }

    /**
     * @see com.prilenor.one.mgmt.usage.FoundationLogoffEvent#setAuthInfo(String)
     */
    public void setAuthInfo(String subjectName) {
        // setAuthInfo stores its argument as the subject name, so getSubjectName returns whatever
        // was last passed here, or null if this was never called.
        m_subjectName = subjectName;
    }

    /**
     * {@inheritDoc}
     */
    public void setConnectionData(String connDat) {
        m_conndata = connDat;
    }

    /**
     * {@inheritDoc}
     */
    public String getConnectionData() {
        return m_conndata;
    }

    /**
     * @see com.prilenor.one.mgmt.usage.info.UsageAccessInfo#print(StringBuffer,int)
     */
    public void print(StringBuffer stringBuffer, int pos) {
        // Parent fields come first, then the subject name and connection data lines. Either value
        // may still be null when it is passed to addPrintLine.
        super.print(stringBuffer, pos);
        addPrintLine(stringBuffer, pos, "subject name", getSubjectName());
        addPrintLine(stringBuffer, pos, "connection data", getConnectionData());
    }

}
