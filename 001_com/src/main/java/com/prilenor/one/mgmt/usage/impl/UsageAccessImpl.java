/*
 * Adds the outcome of an access to UsageEventImpl: the subject id, a success flag and error text.
 * All of these are forwarded to the UsageAccessInfo cast from the shared info, and both login and
 * object events build on this class.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.usage.info.UsageAccessInfo;

public class UsageAccessImpl extends UsageEventImpl
{
    public UsageAccessImpl(UsageAccessInfo info)
    {
        super(info);
    }

    public Uuid getSubjectId()
    {
        return getAccessInfo().getSubjectId();
    }

    public void setSubjectId(Uuid id)
    {
        getAccessInfo().setSubjectId(id);
    }

    public void setSuccessful(boolean bool)
    {
        getAccessInfo().setSuccessful(bool);
    }

    public boolean isSuccessful()
    {
        return getAccessInfo().isSuccessful();
    }

    public void setErrorInfo(String error)
    {
        getAccessInfo().setErrorInfo(error);
    }

    /**
     * This overload hands the Throwable to UsageAccessInfo along with the message. That info class
     * decides how the two are combined.
     */
    public void setErrorInfo(String error, Throwable t)
    {
        getAccessInfo().setErrorInfo(error, t);
    }

    public String getErrorInfo()
    {
        return getAccessInfo().getErrorInfo();
    }

    private UsageAccessInfo getAccessInfo()
    {
        return (UsageAccessInfo)getInfo();
    }
}
