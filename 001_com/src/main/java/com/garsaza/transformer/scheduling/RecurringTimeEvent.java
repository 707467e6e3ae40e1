package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.Permissions;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.CalendarUtil;

import java.io.File;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

/**
 * A recurring scheduled event driven by one or more ScheduleTime entries. The next run is the
 * earliest time any entry yields, searched from no earlier than the begin date, and it becomes
 * null once that time falls after the end date. When an ExternallyTriggeredEvent is attached, the
 * next run time is kept null instead.
 */
public class RecurringTimeEvent extends TimeEvent {
    private Group m_group;
    private String m_desc;
    private String m_name;
    private ScheduleTime[] m_time;
    private Date m_next_run = null;
    private boolean m_stime_update;
    private String m_ETE_UUID;
    private int m_last_runtime_mode;
    private int m_runtime_mode;
    private ExternallyTriggeredEvent m_ete;

    public RecurringTimeEvent() {
    }

    public RecurringTimeEvent(Identifier id, String name, ScheduleTime[] times,
                              boolean immutable, Permissions perms,
                              String deschash, Date begindate, Date enddate, MiniUser owner,
                              Group group) throws TransformerException {
        super(id, immutable, perms, deschash, owner, group);
        try {
            // setViewType(2) may throw BadParameterException here; it is ignored and construction
            // carries on.
            super.setViewType(PERSONAL_EVENT);
        } catch (BadParameterException bpe) {
        }
        m_name = name;

        m_time = times;
        setBeginDate(begindate);
        setEndDate(enddate);
        // Immutable events do not compute a next run at construction, so it stays null.
        if (!immutable) {
            m_next_run = CalculateNextRunTime();
        } else {
            m_next_run = null;
        }
    }

    /**
     * Constructor for an event restored from stored state: the last run, creation date, next run
     * and ETE UUID are taken as given, and the next run time is not recalculated.
     */
    public RecurringTimeEvent(ScheduleTime[] times, Identifier id, MiniUser owner,
                              boolean immutable, String deschash, Permissions perms,
                              String name, Date creation_date, Date last_run_time,
                              Date begindate, Date enddate, Group group,
                              Date next_run, String ete_uuid)
            throws TransformerException {
        super(id, immutable, perms, deschash, owner, group);
        super.setLastRunTime(last_run_time);
        super.setCreationDate(creation_date);
        super.setViewType(PERSONAL_EVENT);
        m_name = name;

        m_time = times;
        setBeginDate(begindate);
        setEndDate(enddate);
        m_next_run = next_run;
        m_ETE_UUID = ete_uuid;
    }

    public RecurringTimeEvent(Identifier id, String name, ScheduleTime[] times,
                              boolean immutable, Permissions perms,
                              String deschash, Date begindate, Date enddate, MiniUser owner,
                              Group group, String groupName) throws TransformerException {
        super(id, immutable, perms, deschash, owner, group);
        super.setViewType(PERSONAL_EVENT);
        m_name = name;

        m_time = times;
        setBeginDate(begindate);
        setEndDate(enddate);
        if (m_ETE_UUID != null) {
            m_next_run = null;
        } else {
            if (!immutable) {
                m_next_run = CalculateNextRunTime();
            } else {
                m_next_run = null;
            }
        }
    }

    public RecurringTimeEvent(Identifier id, String name, ScheduleTime[] times,
                              boolean immutable, String deschash, Date begindate,
                              Date enddate, Group group, String groupName)
            throws TransformerException {
        super(id, deschash, group, immutable);
        super.setViewType(PERSONAL_EVENT);
        m_name = name;

        m_time = times;
        setBeginDate(begindate);
        setEndDate(enddate);
        if (m_ETE_UUID != null) {
            m_next_run = null;
        } else {
            if (!immutable) {
                m_next_run = CalculateNextRunTime();
            } else {
                m_next_run = null;
            }
        }
    }

    /**
     * get the name of the schedule ( user assigned )
     *
     * @return a String containing the name of this schedule.
     */
    public String getName() {
        return m_name;
    }

    public String toString() {
        return m_name;
    }

    /**
     * set the name of the schedule
     *
     * @param name String representing the name to assign this schedule.
     */
    public void setName(String name) {
        m_name = name;
    }

    /**
     * set an identifier on this instance
     *
     * @param id Identifier representing this schedule
     */
    void setID(Identifier id) {
        super.setIdentifier(id);
    }
    
    /**
     * Called after the event has run. The search for the next run starts one minute ahead so the
     * run that just fired is not chosen again. For example, an event fired at 20:00 searches from
     * 20:01. Externally triggered events get a null next run instead.
     */
    public void fired() throws TransformerException {
        // This must come before the recalculation, which overwrites m_runtime_mode with the mode
        // of the next run.
        m_last_runtime_mode = m_runtime_mode; 
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, 1);
        Date today = new Date();
        if (m_ete == null) {
            CalculateNextRunTime(cal.getTime());
        } else {
            m_next_run = null;
        }
            
        // This is set after the recalculation, so the calculation still sees the previous last run
        // time through getLastRunTime.
        setLastRunTime(new Date());
    }
    
    /**
     * Stores through updateRecurringTimeEventInternal rather than updateRecurringTimeEvent. An
     * SQLException is logged and rethrown as a TransformerException carrying the database error
     * message.
     */
    public void storeInternal(CommonServices cs) throws TransformerException {
        DBConfig dbc = (DBConfig) cs.getConfig();
        RecurringTimeEventStorage rete_storage = new RecurringTimeEventStorage(dbc, cs);
        try {
            rete_storage.updateRecurringTimeEventInternal(this);
        } catch (SQLException se) {
            cs.log(se);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_DATABASE);
        }
    }

    /**
     * Store this object to the database.
     *
     * @param cs CommonServices object
     * @throws TransformerException General Transformer Exception
     */
    public void store(CommonServices cs) throws TransformerException {
        DBConfig dbc = (DBConfig) cs.getConfig();
        RecurringTimeEventStorage rete_storage = new RecurringTimeEventStorage(dbc, cs);
        try {
            rete_storage.updateRecurringTimeEvent(this);
        } catch (SQLException se) {
            cs.log(se);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_DATABASE);
        }
    }

    /**
     * Sets the scheduling time for the RTE
     *
     * @param times Schedule time
     */
    public void setScheduleTime(ScheduleTime[] times) {
        // Flags the times as changed. The flag is marshalled with the event and can be reset
        // through setScheduleTimeUpdate.
        m_time = times;
        m_stime_update = true;
    }
    
    public void setETE_UUID(String uuid) {
        m_ETE_UUID = uuid; 
    }
    
    public String getETE_UUID() {
        return m_ETE_UUID;
    }
    
    /**
     * Attaching a non-null event clears the next run time. Passing null detaches it but leaves the
     * next run time unchanged.
     */
    public void setExternallyTriggeredEvent(ExternallyTriggeredEvent ete) {
        m_ete = ete;
        if (m_ete != null) {
            setNextRunTime(null);
        }
    }
    
    public ExternallyTriggeredEvent getExternallyTriggeredEvent() {
        return m_ete; 
    }
    
    protected void setScheduleTimeUpdate(boolean b) {
        m_stime_update = b;
    }

    protected boolean getScheduleTimeUpdate() {
        return m_stime_update;
    }

    /**
     * gets the scheduling time of the RTE
     *
     * @return Array of schedule times
     */
    public ScheduleTime[] getScheduleTime() {
        return m_time;
    }

    /**
     * gets the next time to run the associated job
     *
     * @return a Date object
     */
    public Date getNextRunTime() {
        return m_next_run;
    }

    public void setNextRunTime(Date nextRunTime) {
        m_next_run = nextRunTime;
    }
    
    public void setLastRuntimeMode(int lastRuntimeMode) {
        m_last_runtime_mode = lastRuntimeMode;
    }
    
    public int getLastRuntimeMode() {
        return m_last_runtime_mode;
    }
    
    public void setRuntimeMode(int runtimeMode) {
        m_runtime_mode = runtimeMode;
    }
    
    public int getRuntimeMode() {
        return m_runtime_mode;
    }
    
    /**
     * calculates the next time this schedule should run after "date"
     *
     * @param date a Date object
     * @throws TransformerException General Transformer Exception
     * @return A Date object
     */
    public Date CalculateNextRunAfter(Date date) throws TransformerException {
        // Not synchronized itself, but it delegates to the synchronized method. Like every
        // calculation, it overwrites the stored next run time and runtime mode.
        return CalculateNextRunTime(date);
    }

    /**
     * calculates the next time this schedule should run
     *
     * @throws TransformerException General Transformer Exception
     * @return A Date object
     */
    synchronized public Date CalculateNextRunTime() throws TransformerException {
        return CalculateNextRunTime(new Date());
    }

    /**
     * This function returns the next run time for this recurring time event.
     * It also keeps track of the runtime mode.  Lets say that the current time
     * is 7/6 8 PM.  One of the users wants the event to execute every other minute
     * for 3 minutes and the event is actually run.  Then, the other users decide to
     * have the timer run every 3 hours for 3 minutes.  A user looking to see when
     * the event will next be run would be interested in:
     * 7/6/06 8PM (run the event yet one last time in the every other minute time mode
     * 7/6/06 11PM (run the event in the every 3 hours mode)
     * 7/7/06 12AM (run the event in the every other minute mode again)
     * etc
     * 
     * From a functional point of view, if we don't keep track of the fact that a run
     * has occured for a this run time, then (lets say we are calculating the next run time
     * again one minute later, the schedule time that would be used to execute the schedule would
     * be the every 3 hours schedule with a next run time of 7/6/06 11PM and the actual next schedule 
     * time of 7/6/06 9PM would be lost) 
     *
     * @param date a Date object
     * @throws TransformerException General Transformer Exception
     * @return A Date object
     */
    synchronized public Date CalculateNextRunTime(Date date) throws TransformerException {
        Date begin_date = m_begindate;
        Date d = date;
        // For an externally triggered event, the search starts at midnight of the begin date and
        // the date passed in is ignored.
        if (m_ete != null) {
            begin_date = CalendarUtil.clearTimePart(begin_date);
            d = begin_date;
        }
        ScheduleTimeDataObject dataObject = new ScheduleTimeDataObject(begin_date, m_enddate);
        dataObject.setLastRuntimeMode(m_last_runtime_mode);
        dataObject.setLastRuntime(getLastRunTime());
        dataObject.setLastModifiedDate(getLastModifiedDate());
        // The search never starts before the begin date.
        if (d.before(begin_date)) {
            d = begin_date;
        }
        Date date1 = null;
        int mode = -1;
        // Keeps the earliest non-null time and the mode of the entry that produced it. Only a
        // strictly earlier time replaces the current one, so on a tie the entry earlier in the
        // array wins. If no entry yields a time, the mode stays -1.
        for (int i = 0; i < m_time.length; i++) {
            ScheduleTime st = m_time[i];
            Date nextrun = st.calculateNextRunTime(d, dataObject);
            if (nextrun != null) {
                if (date1 == null) {
                    date1 = nextrun;
                    mode = st.getScheduleMode();
                } else if (nextrun.before(date1)) {
                    date1 = nextrun;
                    mode = st.getScheduleMode();
                }
            }
        }

        // A result past the end date means the schedule has ended, so the next run becomes null.
        if (m_enddate != null && date1 != null && date1.after(m_enddate)) {
            date1 = null;
        }

        // The result is stored on this instance as well as returned, together with its mode.
        m_next_run = date1;
        m_runtime_mode = mode; 
        return m_next_run;
    }

    public Date getDate() {
        return m_next_run;
    }

    public RecurringTimeEvent(Identifier id, String name, ScheduleTime[] times,
                              boolean immutable, String deschash, Date begindate,
                              Date enddate,
                              Group group)
            throws TransformerException {
        super(id, deschash, group, immutable);
        try {
            super.setViewType(PERSONAL_EVENT);
        } catch (BadParameterException bpe) {
        }
        m_name = name;
        m_time = times;
        setBeginDate(begindate);
        setEndDate(enddate);
        if (!immutable) {
            m_next_run = CalculateNextRunTime();
        } else {
            m_next_run = null;
        }
    }

    public RecurringTimeEvent(Identifier id, String name, ScheduleTime[] times,
                              boolean immutable, String deschash, Date begindate,
                              Date enddate,
                              Group group, ExternallyTriggeredEvent ete)
            throws TransformerException {
        super(id, deschash, group, immutable);
        super.setViewType(PERSONAL_EVENT);
        m_name = name;
        m_time = times;
        setBeginDate(begindate);
        setEndDate(enddate);
        // With an externally triggered event the next run starts null, whatever the value of
        // immutable.
        m_ete = ete;
        if (m_ete != null) {
            m_next_run = null;
        } else {
            if (!immutable) {
                m_next_run = CalculateNextRunTime();
            } else {
                m_next_run = null;
            }
        }
    }
    
    public RecurringTimeEvent(Identifier id, String name, ScheduleTime[] times,
            boolean immutable, String deschash, Date begindate,
            Date enddate, Uuid u,
            Group group, ExternallyTriggeredEvent ete)
throws TransformerException {
        // This constructor computes no next run time, so m_next_run keeps its initial null.
        super(id, deschash, u, group, immutable);
        super.setViewType(PERSONAL_EVENT);
        m_name = name;
        m_time = times;
        setBeginDate(begindate);
        setEndDate(enddate);
        m_ete = ete;
    }

    /**
     * The field order here must match unmarshal: update flag, name, time count and entries, next
     * run, externally triggered event. A null time array is sent as a count of 0.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);

        trcp.sendboolean(m_stime_update);
        trcp.sendString(m_name);

        if (m_time != null) {
            trcp.sendinteger(m_time.length);
            for (int i = 0; i < m_time.length; i++) {
                trcp.sendTransferable(m_time[i]);
            }
        } else {
            trcp.sendinteger(0);
        }

        trcp.sendDate(m_next_run);
        trcp.sendTransferable(m_ete);

    }

    public void unmarshal(TRCP trcp, File scratch) throws Exception {
        super.unmarshal(trcp, scratch);

        m_stime_update = trcp.receiveboolean();
        m_name = trcp.receiveString();

        int length = trcp.receiveinteger();
        // A count of 0 leaves m_time unchanged. On a new instance it stays null, so an empty array
        // sent out arrives as null.
        if (length != 0) {
            m_time = new ScheduleTime[length];
            for (int i = 0; i < length; i++) {
                m_time[i] = (ScheduleTime) trcp.receiveTransferable(scratch);
            }
        }

        m_next_run = trcp.receiveDate();
        m_ete = (ExternallyTriggeredEvent) trcp.receiveTransferable(scratch);

    }

    public void print(int indentLevel) {
        super.print(indentLevel);

        printLine(indentLevel, "m_name", m_name);
        printLine(indentLevel, "m_stime_update", new Boolean(m_stime_update).toString());
        printDate(indentLevel, "m_next_run", m_next_run);
        for (int i = 0; i < m_time.length; i++) {
            printTransferable((indentLevel + 1), m_time[i], "m_time");
        }
        printTransferable((indentLevel + 1), m_ete, "m_ete");

    }

    /**
     * Prints each element with its index between a header line and a footer line. A null array
     * prints a single NULL marker line instead.
     */
    static void printIntArray(int indentLevel, String name, int[] values) {
        String s1 = "~~~~~~~~~~~~~~ Array ";
        printLine(indentLevel, s1 + name + " ~~~~~~~~~~~~~~~", "null = valid values");
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                String s = Integer.toString(i);
                printLine(indentLevel + 1, name + "[" + s + "]", Integer.toString(values[i]));
            }
        } else {
            printLine(indentLevel, "THIS IS", "NULL");
        }
        String s2 = "~~~~~~~~~~~~ End Array ";
        printLine(indentLevel, s2 + name + " ~~~~~~~~~~~~~", "");

    }

    public RecurringTimeEvent(Identifier id, String name, ScheduleTime[] times,
                              boolean immutable, String deschash, Date begindate,
                              Date enddate,
                              ExternallyTriggeredEvent ete)
            throws TransformerException {
        super(id, deschash, immutable);
        super.setViewType(PERSONAL_EVENT);
        m_name = name;
        m_time = times;
        setBeginDate(begindate);
        setEndDate(enddate);
        m_ete = ete;
        if (m_ete != null) {
            m_next_run = null;
        } else {
            if (!immutable) {
                m_next_run = CalculateNextRunTime();
            } else {
                m_next_run = null;
            }
        }
    }
    
    public RecurringTimeEvent(Identifier id, String name, ScheduleTime[] times,
            boolean immutable, String deschash, Date begindate,
            Date enddate, Uuid u, 
            ExternallyTriggeredEvent ete)
throws TransformerException {
        super(id, deschash, u, immutable);
        super.setViewType(PERSONAL_EVENT);
        m_name = name;
        m_time = times;
        setBeginDate(begindate);
        setEndDate(enddate);
        m_ete = ete;
        if (m_ete != null) {
            m_next_run = null;
        } else {
            if (!immutable) {
                m_next_run = CalculateNextRunTime();
            } else {
                m_next_run = null;
            }
        }
    }
}
