package com.garsaza.transformer.scheduling;

import java.util.Date;

/**
* Class ScheduleTimeDataObject defines an object that is passed to
* the method calculateNextRunTime of the child classes of 
* ScheduleTime. It holds the begin and end dates and the
* last runtime state used by the method calculateNextRunTime.
* @see com.garsaza.transformer.scheduling.ScheduleTime
* @see com.garsaza.transformer.scheduling.ScheduleTimeDOW_WOP
* @see com.garsaza.transformer.scheduling.ScheduleTimeEvery
*/


class ScheduleTimeDataObject
{

    /**
     * The begin and end dates are fixed by the constructor and have no setters.
     */
    private Date    m_begin_date, m_end_date;
    /**
     * The last runtime fields stay 0 and null until their setters are called. calculateNextRunTime
     * in ScheduleTimeEvery treats a null last runtime as no prior run.
     */
    private int     m_last_runtime_mode;
    private Date    m_last_runtime;
    private Date    m_last_modified_date;

    public ScheduleTimeDataObject( Date bDate, Date eDate )
    {
        m_begin_date = bDate;
        m_end_date = eDate;
    }

    public Date getBeginDate()
    {
        return m_begin_date;
    }

    public Date getEndDate()
    {
        return m_end_date;
    }

    public void setLastRuntimeMode( int rtm )
    {
        m_last_runtime_mode = rtm;
    }

    public int getLastRuntimeMode()
    {
        return m_last_runtime_mode;
    }

    public void setLastRuntime( Date rt )
    {
        m_last_runtime = rt;
    }

    public Date getLastRuntime()
    {
        return m_last_runtime;
    }

    public void setLastModifiedDate( Date mdate )
    {
        m_last_modified_date = mdate;
    }

    public Date getLastModifiedDate()
    {
        return m_last_modified_date;
    }
}
