package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.FoundationLogoffEventInfo;

/**
 * Implementation of the {@link com.prilenor.one.mgmt.usage.FoundationLogoffEvent} interface.
 *
 * @see com.prilenor.one.mgmt.usage.FoundationLogoffEvent
 */
public class FoundationLogoffEventImpl extends UsageAccessImpl {

    /**
     * Constructor. Creates new object based on the provided informational object.
     *
     * @param info Informational object corresponding to the <i>this</i> event
     */
    public FoundationLogoffEventImpl(FoundationLogoffEventInfo info) {
        super(info);
    }

    /**
     * @see FoundationLogoffEvent#getSubjectName()
     */
    public String getSubjectName() {
        return getLoginInfo().getSubjectName();
    }

    /**
     * @see FoundationLogoffEvent#setAuthInfo(String)
     */
    public void setAuthInfo(String authInfo) {
        // The info object stores this value as the subject name, so getSubjectName returns
        // whatever was last passed here.
        getLoginInfo().setAuthInfo(authInfo);
    }

    /**
     * @see com.prilenor.one.mgmt.usage.FoundationLogoffEvent#setConnectionData(String)
     */
    public void setConnectionData(String connDat) {
        getLoginInfo().setConnectionData(connDat);
    }

    /**
     * @see com.prilenor.one.mgmt.usage.FoundationLogoffEvent#getConnectionData()
     */
    public String getConnectionData() {
        return getLoginInfo().getConnectionData();
    }

    /**
     * Relies on the constructor accepting only FoundationLogoffEventInfo.
     */
    private FoundationLogoffEventInfo getLoginInfo() {
        return (FoundationLogoffEventInfo) getInfo();
    }

}
