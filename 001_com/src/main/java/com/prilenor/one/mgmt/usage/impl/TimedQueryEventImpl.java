/*
 * Describes a timed query on an object. It adds a query string and a row count to the
 * UsageObjectImpl accessors, and both are forwarded to the TimedQueryEventInfo cast from the
 * shared info.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.TimedQueryEventInfo;

public class TimedQueryEventImpl extends UsageObjectImpl
{
    public TimedQueryEventImpl(TimedQueryEventInfo info)
    {
        super(info);
    }

    public String getQueryString()
    {
        return getTimedQueryInfo().getQueryString();
    }

    public void setQueryString(String str)
    {
        getTimedQueryInfo().setQueryString(str);
    }

    public int getRowCount()
    {
        return getTimedQueryInfo().getRowCount();
    }

    public void setRowCount(int count)
    {
        getTimedQueryInfo().setRowCount(count);
    }

    private TimedQueryEventInfo getTimedQueryInfo()
    {
        return (TimedQueryEventInfo)getInfo();
    }
}
