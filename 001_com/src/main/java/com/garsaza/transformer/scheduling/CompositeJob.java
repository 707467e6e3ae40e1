/*
 * Builds combined records for a list of job and schedule identifier pairs, joining a job's name,
 * owner and type with its schedule and event state, last and next run and status, and carries them
 * over TRCP. list(cs, rl) fetches job details from the repository with one GetMicroJobsCommand and
 * schedule details from the database in blocks, both keyed by UUID. It then merges each
 * identifier's pair into a new CompositeJob. A pair whose schedule or job was not found still gets
 * an entry, marked invalid when a schedule UUID was given. Instances are plain data holders whose
 * marshal and unmarshal must keep the same field order.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.utils.Performance;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.DatabaseException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.GetMicroJobsCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MicroJob;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.SAConfig;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.ResultList;
import com.garsaza.transformer.utils.ScheduleTaskUtil;
import com.garsaza.transformer.utils.StorageUtil;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

/**
 * Supporting class used to represent composite objects needed for making event related requests.
 */
public class CompositeJob extends Transferable
{
	private static Log log = Log.getLog(SAConfig.EVENT_SERVICE_PKG + "CompositeJob");
    /**
     * Job type codes held in m_jobType; JOB_GENERIC is the default.
     */
    public static final int JOB_GENERIC = 0;
    public static final int JOB_SQR     = 1;
    public static final int JOB_BQY     = 2;

    /**
     * Event type codes. ATE, ETE and RTE match the literals '1', '2' and '3' returned by the three
     * UNION branches of the query, which fill m_eventType.
     */
    public static final int EVENT_NONE  = 0;
    public static final int EVENT_ATE   = 1;
    public static final int EVENT_ETE   = 2;
    public static final int EVENT_RTE   = 3;

    /**
     * Returns null for a null or empty list, and also when no entries result. Otherwise it returns
     * one entry per identifier, in input order. Every element of rl must be a
     * CompositeJobIdentifier.
     */
    public static ArrayList list(CommonServices cs, ResultList rl)
    throws TransformerException
    {
        if (rl == null || rl.size() == 0)
         return null;
        log.debug("list", 
                "Listing composite jobs for " + rl.size());
        // Both lookups run in bulk before the loop, so the loop itself does only hash lookups.
        Hashtable mjHash = getMatchingMicroJobs(cs, rl);
        Hashtable cjHash = getMatchingCompositeJobs(cs, rl);
        if (mjHash != null) 
         log.debug("list", 
                "Matching micro jobs: " + mjHash.size());
        if (cjHash != null) 
         log.debug("list", 
                "Matching composite jobs: " + cjHash.size());
        ArrayList array = new ArrayList(rl.size());
        for (int i = 0; i < rl.size(); i++)
        {
            CompositeJobIdentifier identifier = 
                    (CompositeJobIdentifier)rl.elementAt(i);
            // mjHash is never null here, because getMatchingMicroJobs always returns a table.
            MicroJob mj = (MicroJob)mjHash.get(identifier.getJobUUID());
            String  scheduleUUID = identifier.getScheduleUUID();
            // A null schedule UUID skips the lookup and leaves cj null.
            CompositeJob cj = 
                    (scheduleUUID == null) ? null : (CompositeJob)cjHash.get(scheduleUUID);
            // Example: job J with schedule S, where S is not in cjHash. cj is null, so the entry
            // gets J and S and is marked invalid because a schedule UUID was given. With no
            // schedule UUID the entry stays valid.
            if (cj == null || mj == null)
            {
                // Either the schedule task associated with this job has been
                // deleted or this job has never been scheduled.
                CompositeJob entry = new CompositeJob();
                entry.setJobUUID(identifier.getJobUUID());
                // When the schedule was found but the job was not, the schedule and event fields
                // are copied from cj; otherwise only the schedule UUID is kept.
                if (cj != null)
                 entry.init(cj);
                else
                 entry.setScheduleUUID(scheduleUUID);
                if (mj != null)
                {
                    entry.setJobUUID(mj.getJobUUID());
                    entry.setJobName(mj.getJobName());
                    entry.setJobOwner(mj.getOwnerLogin());
                    entry.setJobType(mj.getJobType());
                }
                else
                 entry.setJobUUID(identifier.getJobUUID());
                // Valid only when no schedule UUID was supplied. A supplied UUID that did not
                // resolve, or a found schedule whose job is missing, marks the entry invalid.
                entry.setValid(scheduleUUID == null);
                array.add(entry);
            }
            else
            {
                // Both found: schedule and event fields come from the database row and job fields
                // from the repository. m_valid keeps cj's value, which is true by default.
                CompositeJob entry = new CompositeJob();
                entry.init(cj);
                entry.setJobUUID(mj.getJobUUID());
                entry.setJobName(mj.getJobName());
                entry.setJobOwner(mj.getOwnerLogin());
                entry.setJobType(mj.getJobType());
                array.add(entry);
            }
        }
        return (array.size() == 0) ? null : array;
    }

    /**
     * Collects the non-empty schedule UUIDs and queries them in blocks of getBlockSize(). It maps
     * each schedule UUID to a CompositeJob that holds only schedule and event fields. If several
     * rows share a schedule UUID, the last row read replaces the earlier ones in the hash.
     */
    private static Hashtable getMatchingCompositeJobs(CommonServices cs, 
            ResultList rl)
    throws TransformerException
    {
        Hashtable hash = new Hashtable(rl.size());
        ArrayList scheduleUUIDList = new ArrayList(rl.size());
        for (int i = 0; i < rl.size(); i++)
        {
            CompositeJobIdentifier identifier = 
                    (CompositeJobIdentifier)rl.elementAt(i);
            String scheduleUUID = identifier.getScheduleUUID();
            if (scheduleUUID != null && scheduleUUID.length() != 0)
                 scheduleUUIDList.add(scheduleUUID);
        }
        int numUUIDs = scheduleUUIDList.size();
        int blockSize = getBlockSize();

        // The statement is prepared once for full blocks and rebuilt only for a shorter last
        // block.
        String statement = constructStatementForUUIDList(blockSize);
        DBConnection conn = Persistent.getDBConnection(cs);
        try
        {
            // Used only for reads; the finally block below returns the connection whether or not
            // the query succeeds.
            Persistent.setReadOnlyConnection(cs, conn, true, "getMatchngCompositeJobs");

            DBPreparedStatement ps = conn.createPreparedStatement(statement);
            try
            {
                for (int index = 0; index < numUUIDs; index += blockSize)
                {
                    // Example: with 7 UUIDs and a block size of 3, blocks start at 0 and 3 with
                    // three placeholders each. At 6 the end would be 9, past 7, so blockSize
                    // becomes 1 and a one-placeholder statement replaces ps. index then steps to 7
                    // and the loop stops.
                    int endIndex = index + blockSize;
                    if (endIndex > numUUIDs)
                    {
                        blockSize = numUUIDs - index;
                        // The old statement is closed before it is replaced, leaving only the
                        // current one for the outer finally to close.
                        ps.close();
                        statement = constructStatementForUUIDList(blockSize);
                        ps = conn.createPreparedStatement(statement);
                    }
                    // The WHERE clause appears once in each of the three UNION branches, so each
                    // UUID is bound three times, at offsets 0, blockSize and 2*blockSize. With
                    // blockSize 3, the second UUID goes to parameters 2, 5 and 8.
                    for (int i = 0; i < blockSize; i++)
                    {
                        String uuid = (String)scheduleUUIDList.get(index + i);
                        ps.setStringParameter(i + 1, uuid);
                        ps.setStringParameter(i + 1 + blockSize, uuid);
                        ps.setStringParameter(i + 1 + (2*blockSize), uuid);
                    }
                    log.debug("getMatchingCompositeJobs", 
                                    "Executing SQL => " + statement);

                    ResultSet rs = ps.execute();
                    try
                    {
                        while (rs != null && rs.next())
                        {
                            // Columns are read in SELECT order: schedule UUID, name, owner, HOLD,
                            // last run and status, then event UUID, HOLD, run time, event name and
                            // the branch's type literal.
                            int idx = 1;
                            CompositeJob cj = new CompositeJob();
                            cj.setScheduleUUID(rs.getString(idx++));
                            cj.setScheduleName(rs.getString(idx++));
                            cj.setScheduleOwner(rs.getString(idx++));
                            // A HOLD value of 0 counts as active; any other value counts as held.
                            cj.setScheduleActive((rs.getInt(idx++) == 0));
                            cj.setLastRunDate(StorageUtil.getDate(rs.getTimestamp(idx++)));
                            cj.setLastStatus(ScheduleTaskUtil.getStatusString(
                                                rs.getString(idx++)));
                            cj.setEventUUID(rs.getString(idx++));
                            cj.setEventActive((rs.getInt(idx++) == 0));
                            cj.setNextRunDate(StorageUtil.getDate(rs.getTimestamp(idx++)));
                            cj.setEventName(rs.getString(idx++));
                            // The literal '1', '2' or '3' from the matching UNION branch becomes
                            // EVENT_ATE, EVENT_ETE or EVENT_RTE.
                            cj.setEventType(rs.getInt(idx++));
                            hash.put(cj.getScheduleUUID(), cj);
                        }
                    }
                    finally
                    {
                        DBPreparedStatement.close(rs);
                    }
                }
            }
            finally
            {
                ps.close();
            }
        }
        catch (SQLException e)
        {
            // The SQL error is first passed to Persistent.handleSQLError, then rethrown as a
            // DatabaseException that carries the driver's message.
            Persistent.handleSQLError(conn, e, "getMatchingCompositeJobs", log);
            throw new DatabaseException("ErrorMessages", 
                          ErrorMessages.m_DATABASE_MSG, new Object[]{e.getMessage()});
        }
        finally
        {
            Persistent.returnConnection(conn);
        }
        return hash;
    }

    /**
     * Asks the repository for the MicroJobs of all job UUIDs in one submitted command and indexes
     * the reply by job UUID. Null identifiers are skipped, and jobs the repository does not return
     * are simply absent. A null reply gives an empty table.
     */
    private static Hashtable getMatchingMicroJobs(CommonServices cs, ResultList rl)
    throws TransformerException
    {
        Hashtable mjHash = new Hashtable();
        ResultList rl1 = new ResultList(rl.size());
        for (int i = 0; i < rl.size(); i++)
        {
            CompositeJobIdentifier id = 
                    (CompositeJobIdentifier)rl.elementAt(i);
            if (id != null)
                rl1.addElement(new Identifier(id.getJobUUID()));
        }
        GetMicroJobsCommand cmd = new GetMicroJobsCommand();
        cmd.setUUIDList(rl1);
        rl1 = (ResultList)cs.submit(cmd, cs.getConfig().getRepositoryInstance());
        if (rl1 != null)
        {
            for (int i = 0; i < rl1.size(); i++)
            {
                MicroJob mj = (MicroJob)rl1.elementAt(i);
                mjHash.put(mj.getJobUUID(), mj);
            }
        }
        return mjHash;
    }
    /**
     * Builds a three-branch UNION that joins V8_SCHEDULEDTASK to V8_ABSTIMEEVENT, V8_EXTTRIGEVENT
     * and V8_RECURTIMEEVENT through ABS_EVENT_UUID, WF_EVENT_UUID and EVENT_UUID respectively.
     * Each branch carries numItems placeholders, so the statement takes 3*numItems parameters. The
     * V8_ABSTIMEEVENT branch has no name column and returns an empty string in its place.
     */
    private static String constructStatementForUUIDList(int numItems)
    {
        StringBuffer where = new StringBuffer("WHERE (ST.SCHEDTASK_UUID IN (?");
        // Example: numItems 3 yields IN (?, ?, ?).
        for (int i = 1; i < numItems; i++)
         where.append(", ?");
        where.append(")) ");
        StringBuffer buff = new StringBuffer(1024);
        buff.append("SELECT ");
        buff.append("ST.SCHEDTASK_UUID, ST.NAME, ST.OWNER_LOGIN, ST.HOLD, ST.LASTRUN, ST.STATUS, ");
        buff.append("ATE.EVENT_UUID, ATE.HOLD, ATE.RUNDATE, '', '1' ");
        buff.append("FROM V8_SCHEDULEDTASK ST, V8_ABSTIMEEVENT ATE ");
        buff.append(where);
        buff.append(" AND (ST.ABS_EVENT_UUID = ATE.EVENT_UUID) ");
        buff.append(" UNION ");
        buff.append("SELECT ");
        buff.append("ST.SCHEDTASK_UUID, ST.NAME, ST.OWNER_LOGIN, ST.HOLD, ST.LASTRUN, ST.STATUS, ");
        buff.append("ETE.EVENT_UUID, ETE.HOLD, ETE.NEXTRUNTIME, ETE.NAME, '2' ");
        buff.append("FROM V8_SCHEDULEDTASK ST, V8_EXTTRIGEVENT ETE ");
        buff.append(where);
        buff.append(" AND (ST.WF_EVENT_UUID = ETE.EVENT_UUID) ");
        buff.append(" UNION ");
        buff.append("SELECT ");
        buff.append("ST.SCHEDTASK_UUID, ST.NAME, ST.OWNER_LOGIN, ST.HOLD, ST.LASTRUN, ST.STATUS, ");
        buff.append("RTE.EVENT_UUID, RTE.HOLD, RTE.NEXTRUNTIME, RTE.NAME, '3' ");
        buff.append("FROM V8_SCHEDULEDTASK ST, V8_RECURTIMEEVENT RTE ");
        buff.append(where);
        buff.append(" AND (ST.EVENT_UUID = RTE.EVENT_UUID) ");
        return buff.toString();
    }
    /**
     * The block size comes from a Performance setting and caps the placeholders in each IN list.
     */
    private static int getBlockSize()
    {
        return Performance.GET_COMPOSITE_JOB_BLOCK_SIZE;
    }


    /**
     * False marks an entry whose named schedule could not be fully resolved; list sets it.
     */
    private boolean m_valid = true;

    private String  m_jobName = null;
    private String  m_jobOwner = null;
    private String  m_jobUUID = null;
    private int     m_jobType = JOB_GENERIC;

    private boolean m_eventActive = true;
    private boolean m_scheduleActive = true;
    private String  m_scheduleName = null;
    private String  m_scheduleOwner = null;
    private String  m_scheduleUUID = null;
    private String  m_eventName = null;
    private String  m_eventUUID = null;
    /**
     * Defaults to EVENT_ETE until a database row supplies the type.
     */
    private int     m_eventType = EVENT_ETE;
    private Date    m_lastRunDate = null;
    private String  m_lastStatus = null;
    private Date    m_nextRunDate = null;

    public CompositeJob()
    {
    }

    public CompositeJob(CompositeJob cj)
    {
        init(cj);
    }

    /**
     * Copies every field from cj, including m_valid and m_lastStatus; a null argument leaves this
     * object unchanged. The Date fields end up shared by reference with cj.
     */
    public void init(CompositeJob cj)
    {
        if (cj != null)
        {
            m_jobUUID = cj.m_jobUUID;
            m_jobName = cj.m_jobName;
            m_jobOwner = cj.m_jobOwner;
            m_jobType = cj.m_jobType;

            m_scheduleUUID = cj.m_scheduleUUID;
            m_scheduleName = cj.m_scheduleName;
            m_scheduleOwner = cj.m_scheduleOwner;
            m_scheduleActive = cj.m_scheduleActive;

            m_eventUUID = cj.m_eventUUID;
            m_eventName = cj.m_eventName;
            m_eventActive = cj.m_eventActive;
            m_eventType = cj.m_eventType;
            m_lastRunDate = cj.m_lastRunDate;
            m_nextRunDate = cj.m_nextRunDate;

            m_valid = cj.m_valid;
            m_lastStatus = cj.m_lastStatus;

        }
    }

    public boolean isValid() { return m_valid; }
    public void setValid(boolean b) { m_valid = b; }

    public void setJobName(String name) { m_jobName = name; }
    public void setJobOwner(String owner) { m_jobOwner = owner; }
    public void setJobUUID(String uuid) { m_jobUUID = uuid; }
    public void setJobType(int type) { m_jobType = type; }

    public void setScheduleName(String name) { m_scheduleName = name; }
    public void setScheduleOwner(String owner) { m_scheduleOwner = owner; }
    public void setScheduleUUID(String uuid) { m_scheduleUUID = uuid; }

    public void setEventName(String name) { m_eventName = name; }
    public void setEventUUID(String uuid) { m_eventUUID = uuid; }
    public void setEventType(int type) { m_eventType = type; }
    public void setLastRunDate(Date date) { m_lastRunDate = date; }
    public void setLastStatus(String status) { m_lastStatus = status; }
    public void setNextRunDate(Date date) { m_nextRunDate = date; }

    public void setEventActive(boolean state) { m_eventActive = state; }
    public void setScheduleActive(boolean state) { m_scheduleActive = state; }

    public String getJobName() { return m_jobName; }
    public String getJobOwner() { return m_jobOwner; }
    public String getJobUUID() { return m_jobUUID; }
    public int getJobType() { return m_jobType; }

    public String getScheduleName() { return m_scheduleName; }
    public String getScheduleOwner() { return m_scheduleOwner; }
    public String getScheduleUUID() { return m_scheduleUUID; }

    public String getEventName() { return m_eventName; }
    public String getEventUUID() { return m_eventUUID; }
    public int getEventType() { return m_eventType; }
    public Date getLastRunDate() { return m_lastRunDate; }
    public String getLastStatus() { return m_lastStatus; }
    public Date getNextRunDate() { return m_nextRunDate; }

    public boolean isEventActive() { return m_eventActive; }
    public boolean isScheduleActive() { return m_scheduleActive; }

    /**
     * Sends the superclass state and then each field in a fixed order. unmarshal reads them back
     * in exactly this order, so a new field must be added at the same point in both.
     */
    public void marshal(TRCP trcp)
    throws Exception
    {
        super.marshal(trcp);
        trcp.sendboolean(m_valid);
        trcp.sendString(m_jobName);
        trcp.sendString(m_jobOwner);
        trcp.sendString(m_jobUUID);
        trcp.sendinteger(m_jobType);
        trcp.sendboolean(m_eventActive);
        trcp.sendboolean(m_scheduleActive);
        trcp.sendString(m_scheduleName);
        trcp.sendString(m_scheduleOwner);
        trcp.sendString(m_scheduleUUID);
        trcp.sendString(m_eventName);
        trcp.sendString(m_eventUUID);
        trcp.sendinteger(m_eventType);
        trcp.sendDate(m_lastRunDate);
        trcp.sendString(m_lastStatus);
        trcp.sendDate(m_nextRunDate);
    }

    public void unmarshal(TRCP trcp, File tmpdir)
    throws Exception
    {
        super.unmarshal(trcp, tmpdir);
        m_valid = trcp.receiveboolean();
        m_jobName = trcp.receiveString();
        m_jobOwner = trcp.receiveString();
        m_jobUUID = trcp.receiveString();
        m_jobType = trcp.receiveinteger();
        m_eventActive = trcp.receiveboolean();
        m_scheduleActive = trcp.receiveboolean();
        m_scheduleName = trcp.receiveString();
        m_scheduleOwner = trcp.receiveString();
        m_scheduleUUID = trcp.receiveString();
        m_eventName = trcp.receiveString();
        m_eventUUID = trcp.receiveString();
        m_eventType = trcp.receiveinteger();
        m_lastRunDate = trcp.receiveDate();
        m_lastStatus = trcp.receiveString();
        m_nextRunDate = trcp.receiveDate();
    }

    /**
     * Job name, owner and UUID are skipped when null; every other field is printed even when it is
     * null.
     */
    public void print(int level)
    {
        super.print(level);
        Transferable.printLine(level, "m_valid: ", String.valueOf(m_valid));
        if (m_jobName != null)
            Transferable.printLine(level, "m_jobName: ", m_jobName);
        if (m_jobOwner != null)
            Transferable.printLine(level, "m_jobOwner: ", m_jobOwner);
        if (m_jobUUID != null)
            Transferable.printLine(level, "m_jobUUID: ", m_jobUUID);
        Transferable.printLine(level, "m_jobType: ", String.valueOf(m_jobType));
        Transferable.printLine(level, "m_eventActive: ", String.valueOf(m_eventActive));
        Transferable.printLine(level, "m_scheduleActive: ", String.valueOf(m_scheduleActive));
        Transferable.printLine(level, "m_scheduleName: ", m_scheduleName);
        Transferable.printLine(level, "m_scheduleOwner: ", m_scheduleOwner);
        Transferable.printLine(level, "m_scheduleUUID: ", m_scheduleUUID);
        Transferable.printLine(level, "m_eventName: ", m_eventName);
        Transferable.printLine(level, "m_eventUUID: ", m_eventUUID);
        Transferable.printLine(level, "m_eventType: ", String.valueOf(m_eventType));
        printDate(level, "m_lastRunDate: ", m_lastRunDate);
        Transferable.printLine(level, "m_lastStatus: ", m_lastStatus);
        printDate(level, "m_nextRunDate: ", m_nextRunDate);
    }
}
