/*
 * Serves as the root of the usage wrappers. It holds one UsageEventInfo and forwards start and end
 * times, duration, originator type and session id to it. Subclasses cast getInfo() to their own
 * info type, so the object passed to the constructor decides which subclass accessors work.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.usage.info.UsageEventInfo;

public class UsageEventImpl
{
    /**
     * Assigned only by the constructor in this class, and read here only through getInfo().
     */
    protected UsageEventInfo m_info;

    public UsageEventImpl(UsageEventInfo info)
    {
        m_info = info;
    }

    public long getStartTime()
    {
        return getInfo().getStartTime();
    }

    public void setStartTime(long time)
    {
        getInfo().setStartTime(time);
    }

    /**
     * The no-argument forms let the info object choose the timestamp itself.
     */
    public void setStartTime()
    {
        getInfo().setStartTime();
    }

    public void setEndTime(long time)
    {
        getInfo().setEndTime(time);
    }

    public void setEndTime()
    {
        getInfo().setEndTime();
    }

    public long getEndTime()
    {
        return getInfo().getEndTime();
    }

    /**
     * Computed by the info object, not by this class from the two stored times.
     */
    public long getDuration()
    {
        return getInfo().getDuration();
    }

    public Uuid getOriginatorType()
    {
        return getInfo().getOriginatorType();
    }

    public void setOriginatorType(Uuid type)
    {
        getInfo().setOriginatorType(type);
    }

    public Uuid getSessionId()
    {
        return getInfo().getSessionId();
    }

    public void setSessionId(Uuid sessionId)
    {
        getInfo().setSessionId(sessionId);
    }

    public UsageEventInfo getInfo()
    {
        return m_info;
    }
}
