/*
 * Records a login as an access event. It keeps the subject, success and error accessors of
 * UsageAccessImpl and adds the authentication system, subject name and connection data, each
 * forwarded to the FoundationLoginEventInfo cast from the shared info.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.usage.info.FoundationLoginEventInfo;

public class FoundationLoginEventImpl extends UsageAccessImpl
{
    public FoundationLoginEventImpl(FoundationLoginEventInfo info)
    {
        super(info);
    }

    public Uuid getAuthenticationSystem()
    {
        return getLoginInfo().getAuthenticationSystem();
    }

    public String getSubjectName()
    {
        return getLoginInfo().getSubjectName();
    }

    /**
     * Subject name and authentication system are set together in one call, because there is no
     * setter for either one alone.
     */
    public void setAuthInfo(String subject, Uuid authSystem)
    {
        getLoginInfo().setAuthInfo(subject, authSystem);
    }

    public void setConnectionData(String data)
    {
        getLoginInfo().setConnectionData(data);
    }

    public String getConnectionData()
    {
        return getLoginInfo().getConnectionData();
    }

    private FoundationLoginEventInfo getLoginInfo()
    {
        return (FoundationLoginEventInfo)getInfo();
    }
}
