/*
 * Adds the Uuid type and id of the object acted on to the access events, forwarded to the
 * UsageObjectInfo cast from the shared info. The document, query, job and output event wrappers
 * here build on it.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.usage.info.UsageObjectInfo;

public class UsageObjectImpl extends UsageAccessImpl
{
    public UsageObjectImpl(UsageObjectInfo info)
    {
        super(info);
    }

    public Uuid getObjectType()
    {
        return getUsageObjectInfo().getObjectType();
    }

    public void setObjectType(Uuid type)
    {
        getUsageObjectInfo().setObjectType(type);
    }

    public Uuid getObjectId()
    {
        return getUsageObjectInfo().getObjectId();
    }

    public void setObjectId(Uuid id)
    {
        getUsageObjectInfo().setObjectId(id);
    }

    private UsageObjectInfo getUsageObjectInfo()
    {
        return (UsageObjectInfo)getInfo();
    }
}
