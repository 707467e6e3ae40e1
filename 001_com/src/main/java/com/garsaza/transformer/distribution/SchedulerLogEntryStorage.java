/*
 * Persists scheduler log entries through database operations looked up by key from the
 * configuration, and rebuilds entries from result rows through construct, which the fetch call in
 * querySchedulerLogEntry receives as its row constructor. Entries are written one at a time
 * through a shared insert operation or many at a time in a committed batch, and they are changed
 * through a shared update operation. Queries pick one of twelve prepared operations according to
 * which filters the caller supplied. The prepared operations live in fields and are rebound on
 * every call, so parameters set by one call are overwritten by the next.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.BatchDBOperationSet;
import com.garsaza.transformer.storage.BatchUpdateDBOperation;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Implementing JDBCConstructor lets this object be passed to fetch, so each result row is turned
 * into a SchedulerLogEntry by construct.
 */
public class SchedulerLogEntryStorage extends Storage
        implements  JDBCConstructor {
    /**
     * Supplies new identifiers for entries that lack one, and logs every caught exception.
     */
    private CommonServices m_cs;

    /**
     * Bound by updateSchedulerLogEntry, with the entry identifier as its last parameter (15).
     */
    UpdatePreparedDBOperation m_dopUpdateSchedulerLogEntry = null;

    /**
     * Holds whichever numbered query querySchedulerLogEntry chose last; that method sets it before
     * every fetch.
     */
    QueryPreparedDBOperation m_dopQuerySchedulerLogEntry_X = null;
    /**
     * Queries 1 to 12 differ only in which filters they bind: start date, shifted end date, read
     * value and user name.
     */
    QueryPreparedDBOperation m_dopQuerySchedulerLogEntry_1 = null;
    QueryPreparedDBOperation m_dopQuerySchedulerLogEntry_2 = null;
    QueryPreparedDBOperation m_dopQuerySchedulerLogEntry_3 = null;
    QueryPreparedDBOperation m_dopQuerySchedulerLogEntry_4 = null;
    QueryPreparedDBOperation m_dopQuerySchedulerLogEntry_5 = null;
    QueryPreparedDBOperation m_dopQuerySchedulerLogEntry_6 = null;
    QueryPreparedDBOperation m_dopQuerySchedulerLogEntry_7 = null;
    QueryPreparedDBOperation m_dopQuerySchedulerLogEntry_8 = null;
    QueryPreparedDBOperation m_dopQuerySchedulerLogEntry_9 = null;
    QueryPreparedDBOperation m_dopQuerySchedulerLogEntry_10 = null;
    QueryPreparedDBOperation m_dopQuerySchedulerLogEntry_11 = null;
    QueryPreparedDBOperation m_dopQuerySchedulerLogEntry_12 = null;

    /**
     * Shared by createLogEntry; the batch path fetches its own operation per entry instead of
     * binding this one.
     */
    UpdateDBOperation m_dopCreateScheduleEntry = null;

    /**
     * Every operation is fetched once here by its configuration key and cast to the expected kind,
     * so a key bound to a different operation kind fails at construction, not at first use.
     */
    public SchedulerLogEntryStorage(CommonServices cs, DBConfig propFile) {
        super(propFile);
        m_cs = cs;
        m_dopUpdateSchedulerLogEntry = (UpdatePreparedDBOperation)
                super.getDBOperation("log.schedlUS1");
        m_dopQuerySchedulerLogEntry_1 = (QueryPreparedDBOperation)
                super.getDBOperation("log.schedlQS1");
        m_dopQuerySchedulerLogEntry_2 = (QueryPreparedDBOperation)
                super.getDBOperation("log.schedlQS2");
        m_dopQuerySchedulerLogEntry_3 = (QueryPreparedDBOperation)
                super.getDBOperation("log.schedlQS3");
        m_dopQuerySchedulerLogEntry_4 = (QueryPreparedDBOperation)
                super.getDBOperation("log.schedlQS4");
        m_dopQuerySchedulerLogEntry_5 = (QueryPreparedDBOperation)
                super.getDBOperation("log.schedlQS5");
        m_dopQuerySchedulerLogEntry_6 = (QueryPreparedDBOperation)
                super.getDBOperation("log.schedlQS6");
        m_dopQuerySchedulerLogEntry_7 = (QueryPreparedDBOperation)
                super.getDBOperation("log.schedlQS7");
        m_dopQuerySchedulerLogEntry_8 = (QueryPreparedDBOperation)
                super.getDBOperation("log.schedlQS8");
        m_dopQuerySchedulerLogEntry_9 = (QueryPreparedDBOperation)
                super.getDBOperation("log.schedlQS9");
        m_dopQuerySchedulerLogEntry_10 = (QueryPreparedDBOperation)
                super.getDBOperation("log.schedlQS10");
        m_dopQuerySchedulerLogEntry_11 = (QueryPreparedDBOperation)
                super.getDBOperation("log.schedlQS11");
        m_dopQuerySchedulerLogEntry_12 = (QueryPreparedDBOperation)
                super.getDBOperation("log.schedlQS12");

        m_dopCreateScheduleEntry = (UpdateDBOperation)
                super.getDBOperation("log.CreateScheduleEntry");
    }

    /**
     * Maps one result row to a SchedulerLogEntry by column position; the queries must return
     * columns in this order. Column 9 is not read.
     */
    public Object construct(ResultSet results,DBTransaction trans)
        throws SQLException {

        String id = results.getString(1);
        Timestamp startTime = results.getTimestamp(2);
        Timestamp stopTime  = results.getTimestamp(3);

        // Columns 7, 8 and 16 hold integer flags that toBool turns into booleans, so any non-zero
        // value, for example 2, reads as true.
        int recurCount = results.getInt(4);
        String userName = results.getString(5);
        int event = results.getInt(6);
        int read = results.getInt(7);
        int delete = results.getInt(8);

        String eventUUID = results.getString(10);
        String outputContainerUUID = results.getString(11);
        String eventName = results.getString(12);
        String outputContainerName = results.getString(13);
        String scheduledJobName = results.getString(14);
        String errorMessage = results.getString(15);
        int failureStatus = results.getInt(16);

        // A null stop time stays null, while the start time is always converted; the user is
        // rebuilt from the stored name alone.
        SchedulerLogEntry sle = new SchedulerLogEntry(id,
                                new java.util.Date(startTime.getTime()),
                                stopTime != null ?
                                new java.util.Date(stopTime.getTime()) : null,
                                recurCount, new MiniUser(userName), event,
                                toBool(read), toBool(delete), eventUUID,
                                outputContainerUUID, eventName,
                                outputContainerName, scheduledJobName,
                                errorMessage, toBool(failureStatus));


        return sle;

    }

    /**
     * Inserts one entry using the shared create operation. The caller's entry object gains a
     * generated identifier when it had none.
     */
    public void createLogEntry(SchedulerLogEntry logEntry)
        throws TransformerException {
        try {
            // The identifier is assigned before binding because populateCreateInterestLogEntry
            // calls toString on it as parameter 1.
            if (logEntry.getIdentifier() == null) {
                    logEntry.setIdentifier(m_cs.generateIdentifier());
            }

            populateCreateInterestLogEntry(m_dopCreateScheduleEntry,
                    logEntry, new java.util.Date());

            super.update(m_dopCreateScheduleEntry);
        } catch (SQLException e) {
            // SQL failures are reported as a storing error, while TransformerExceptions from
            // update are reported as a batch execution error; both keep only the method name as a
            // message argument.
            m_cs.log(e);
            throw new TransformerException("ErrorMessages",
                ErrorMessages.m_ERROR_STORING_SCHEDLOG_NOTIF_IN_DB,
                new Object[] {"ScheduleLogEntry:createLogEntry()"});
        }
        catch (TransformerException e) {
            m_cs.log(e);
            throw new TransformerException("ErrorMessages",
                  ErrorMessages.m_ERROR_EXECUTING_BATCH,
                  new Object[] {"ScheduleLogEntry:createLogEntry()"});
        }
    }

    /**
     * Binds all 17 insert parameters from the entry, in the order the create statement expects.
     * The nowDate argument is not read; parameter 15 gets its own current time.
     */
    private void populateCreateInterestLogEntry(
                    UpdateDBOperation m_dopCreateScheduleEntry,
                    SchedulerLogEntry logEntry, java.util.Date nowDate)
                    throws SQLException {

        // The identifier must already be set, since toString is called on it.
        m_dopCreateScheduleEntry.setString(1,
                logEntry.getIdentifier().toString());
        m_dopCreateScheduleEntry.setTimestamp(2, logEntry.getStartTime());
        m_dopCreateScheduleEntry.setTimestamp(3, logEntry.getStopTime());
        m_dopCreateScheduleEntry.setInt(4, logEntry.getRecurCount());
        m_dopCreateScheduleEntry.setString(5, logEntry.getUser().getName());
        m_dopCreateScheduleEntry.setInt(6, logEntry.getEvent());

        // Booleans are stored as 1 or 0, matching what toBool reads back in construct.
        if(logEntry.getRead()) {
           m_dopCreateScheduleEntry.setInt(7, 1);
        } else {
           m_dopCreateScheduleEntry.setInt(7, 0);
        }

        if(logEntry.getDelete()) {
           m_dopCreateScheduleEntry.setInt(8, 1);
        } else {
           m_dopCreateScheduleEntry.setInt(8, 0);
        }

        // Parameter 9 is always bound to the constant 1, independent of the entry.
        m_dopCreateScheduleEntry.setInt(9, 1);

        m_dopCreateScheduleEntry.setString(10, logEntry.getEventUUID());
        m_dopCreateScheduleEntry.setString(11,
                logEntry.getOutputContainerUUID());
        m_dopCreateScheduleEntry.setString(12, logEntry.getEventName());
        m_dopCreateScheduleEntry.setString(13,
                logEntry.getOutputContainerName());
        m_dopCreateScheduleEntry.setString(14,
                logEntry.getScheduledJobName());
        // Stamps the insert with the time of binding, so entries in one batch can get slightly
        // different values.
        m_dopCreateScheduleEntry.setDate(15, new java.util.Date());
        // The error message is cut to at most 250 characters: a 300-character message keeps its
        // first 250 characters, a message of exactly 250 passes through substring unchanged, and
        // null is bound as null.
        String errMsg = logEntry.getErrorMessage();
        if(errMsg == null) {
            m_dopCreateScheduleEntry.setString(16, errMsg);
        } else if(errMsg.length() < 250) {
            m_dopCreateScheduleEntry.setString(16, errMsg);
        } else {
            m_dopCreateScheduleEntry.setString(16, errMsg.substring(0, 250));
        }

        if(logEntry.getFailureStatus()) {
           m_dopCreateScheduleEntry.setInt(17, 1);
        } else {
           m_dopCreateScheduleEntry.setInt(17, 0);
        }
    }

    /**
     * Public: Store all given schedule log entries in one batch.
     *
     * @param legList The list of log entries to store.
     * @exception TransformerException Thrown on any error.
     */
    public void createBatchInterestLogEntry(ArrayList legList)
        throws TransformerException {
        DBTransaction trans = null;
        try {
            // An empty list still opens a transaction, runs an empty batch and commits.
            int legListSize = legList.size();
            m_cs.logDebugScheduler("SchedulerLogEntryStorage: " +
                    "createBatchInterestLogEntry(), Have to create " +
                    legListSize + " schedule log entries");

            BatchDBOperationSet queries = new BatchDBOperationSet();
            java.util.Date nowDate = new java.util.Date();
            // All entries share one nowDate, but populateCreateInterestLogEntry does not use it.
            for (int i=0; i<legListSize; i++) {
		SchedulerLogEntry logEntry = (SchedulerLogEntry) legList.get(i);
		// Like createLogEntry, this changes the caller's entries by filling in missing
		// identifiers.
		if(logEntry.getIdentifier() == null) {
                    logEntry.setIdentifier(m_cs.generateIdentifier());
                }

                // The operation is requested once per entry and wrapped in its own
                // BatchUpdateDBOperation, so each batch element carries the parameters bound for
                // its entry.
                UpdateDBOperation dopCreateSchedLogEntry =
                    (UpdateDBOperation) super.getDBOperation(
                                   "log.CreateScheduleEntry");
                populateCreateInterestLogEntry(dopCreateSchedLogEntry,
                        logEntry, nowDate);

                BatchUpdateDBOperation dop = new BatchUpdateDBOperation(
                                                dopCreateSchedLogEntry);

                queries.addBatchDBOperation(dop);
            }

            // The transaction is taken only after every entry has been bound, so a binding failure
            // never opens one.
            trans = getTransaction(false);
            super.batch(queries, trans);
            // Commit runs only after the whole batch succeeds; if the batch throws, control skips
            // the commit and goes straight to the catch blocks and finally.
            trans.commit();
            m_cs.logDebugScheduler("SchedulerLogEntryStorage: " +
                    "createBatchInterestLogEntry(), " +
                    "Finished creating schedule log entries");
        } catch (SQLException e) {
            m_cs.log(e);
            throw new TransformerException("ErrorMessages",
                       ErrorMessages.m_ERROR_STORING_SCHEDLOG_NOTIF_IN_DB,
                       new Object[] {"ScheduleLogEntry:" +
                                        "createBatchInterestLogEntry()"});
        } catch (TransformerException e) {
            m_cs.log(e);
            throw new TransformerException("ErrorMessages",
            ErrorMessages.m_ERROR_EXECUTING_BATCH,
            new Object[] {"ScheduleLogEntry:createBatchInterestLogEntry()"});
        } finally {
            // The transaction is handed back whether the batch succeeded or failed; the null check
            // covers failures raised before getTransaction ran.
            if (trans != null) {
                returnTransaction(trans);
            }
        }
    }

    /**
     * Each call builds a new storage object, with its own set of operations fetched from the
     * configuration.
     */
    public static SchedulerLogEntryStorage
        getSchedulerLogEntryStorage(CommonServices cs, DBConfig propFile) {

        return new SchedulerLogEntryStorage(cs, propFile);
    }

    /**
     * Returns null for query types other than 4 and 7, and also when nothing matches. Filters are
     * tried from most to least specific, and the first branch whose conditions hold picks the
     * query.
     */
    public InterestLogEntryVector querySchedulerLogEntry(InterestLogQuery ilq)
        throws TransformerException {

        int type = ilq.getType();
        Date start_Date = ilq.getStart_Date();
        // The end date is moved one day later before any query uses it; nextDay keeps null as
        // null.
        Date end_Date = nextDay(ilq.getEnd_Date());
        int qRead = ilq.getqRead();
        MiniUser mu = ilq.getUser();

        // Without a user, every branch that needs a user name is skipped, which leaves queries 9
        // to 12.
        String userName = null;
        if(mu != null) {
            userName = mu.getName();
        }

        // Only query types 4 and 7 are answered here
        if (type != 4 &&
                type != 7) {
            return null;
        }

        // A qRead value of 12 leaves the read value unbound, so only queries 5 to 12 can match.
        if(start_Date != null && end_Date != null &&
                qRead != 12 &&
                userName != null) {
            m_dopQuerySchedulerLogEntry_1.setDate(1, start_Date);
            m_dopQuerySchedulerLogEntry_1.setDate(2, end_Date);
            m_dopQuerySchedulerLogEntry_1.setInt(3, qRead);
            m_dopQuerySchedulerLogEntry_1.setString(4, userName);
            m_dopQuerySchedulerLogEntry_X = m_dopQuerySchedulerLogEntry_1;
        } else if(start_Date != null &&
                    qRead != 12 &&
                    userName != null) {
            m_dopQuerySchedulerLogEntry_2.setDate(1, start_Date);
            m_dopQuerySchedulerLogEntry_2.setInt(2, qRead);
            m_dopQuerySchedulerLogEntry_2.setString(3, userName);
            m_dopQuerySchedulerLogEntry_X = m_dopQuerySchedulerLogEntry_2;
        } else if(end_Date != null &&
            qRead != 12 &&
            userName != null) {
            m_dopQuerySchedulerLogEntry_3.setDate(1, end_Date);
            m_dopQuerySchedulerLogEntry_3.setInt(2, qRead);
            m_dopQuerySchedulerLogEntry_3.setString(3, userName);
            m_dopQuerySchedulerLogEntry_X = m_dopQuerySchedulerLogEntry_3;
        } else if(qRead != 12 &&
            userName != null) {
            m_dopQuerySchedulerLogEntry_4.setInt(1, qRead);
            m_dopQuerySchedulerLogEntry_4.setString(2, userName);
            m_dopQuerySchedulerLogEntry_X = m_dopQuerySchedulerLogEntry_4;
        } else if(start_Date != null && end_Date != null &&
                userName != null) {
            m_dopQuerySchedulerLogEntry_5.setDate(1, start_Date);
            m_dopQuerySchedulerLogEntry_5.setDate(2, end_Date);
            m_dopQuerySchedulerLogEntry_5.setString(3, userName);
            m_dopQuerySchedulerLogEntry_X = m_dopQuerySchedulerLogEntry_5;
        } else if(start_Date != null && userName != null) {
            m_dopQuerySchedulerLogEntry_6.setDate(1, start_Date);
            m_dopQuerySchedulerLogEntry_6.setString(2, userName);
            m_dopQuerySchedulerLogEntry_X = m_dopQuerySchedulerLogEntry_6;
        } else if(end_Date != null && userName != null) {
            m_dopQuerySchedulerLogEntry_7.setDate(1, end_Date);
            m_dopQuerySchedulerLogEntry_7.setString(2, userName);
            m_dopQuerySchedulerLogEntry_X = m_dopQuerySchedulerLogEntry_7;
        } else if(userName != null) {
            m_dopQuerySchedulerLogEntry_8.setString(1, userName);
            m_dopQuerySchedulerLogEntry_X = m_dopQuerySchedulerLogEntry_8;
        } else if(start_Date != null && end_Date != null &&
                userName == null) {
            m_dopQuerySchedulerLogEntry_9.setDate(1, start_Date);
            m_dopQuerySchedulerLogEntry_9.setDate(2, end_Date);
            m_dopQuerySchedulerLogEntry_X = m_dopQuerySchedulerLogEntry_9;
        } else if(start_Date != null && userName == null) {
            m_dopQuerySchedulerLogEntry_10.setDate(1, start_Date);
            m_dopQuerySchedulerLogEntry_X = m_dopQuerySchedulerLogEntry_10;
        } else if(end_Date != null && userName == null) {
            m_dopQuerySchedulerLogEntry_11.setDate(1, end_Date);
            m_dopQuerySchedulerLogEntry_X = m_dopQuerySchedulerLogEntry_11;
        } else if(userName == null) {
            // With no user and no dates, query 12 runs with no parameters bound.
            m_dopQuerySchedulerLogEntry_X = m_dopQuerySchedulerLogEntry_12;
        } else {
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_MISSING_QUERY_PARAMETERS);
        }

        // Starts as an empty vector, so a SQL failure during fetch returns an empty vector rather
        // than null.
        InterestLogEntryVector ileVect = new InterestLogEntryVector();
        try {
            // FETCH_ALL makes fetch read every row, each built by construct, before the result
            // vector is returned.
            Vector vect =
                super.fetch(m_dopQuerySchedulerLogEntry_X,this,
                FETCH_ALL).getResult();

            // An empty or missing result yields null instead of an empty vector, so callers must
            // check for null.
            if ((vect == null) || (vect.size() == 0)) ileVect = null;
            else {
                Enumeration elements = vect.elements();
                while (elements.hasMoreElements()) {
                    ileVect.addElement(
                        (InterestLogEntry) elements.nextElement());
                }
            }
        } catch (SQLException e) {
            // The exception is logged and not rethrown.
            m_cs.log(e);

        }
            return ileVect;
    }

      /**
       * Adds one calendar day while keeping the time of day. Calendar.add normalizes the fields,
       * so the last day of a month rolls into the first day of the next month.
       */
      static java.util.Date nextDay(java.util.Date d) {
          if(d == null) {
              return null;
          }

          Calendar c = Calendar.getInstance();
      c.setTime(d);
      c.add(Calendar.DAY_OF_MONTH, 1);

      return c.getTime();
      }

    /**
     * Rebinds all 15 parameters of the shared update operation. The scheduled job name and the
     * insert timestamp are not part of this update.
     */
    public void updateSchedulerLogEntry(SchedulerLogEntry logEntry)
        throws TransformerException {
        m_dopUpdateSchedulerLogEntry.setDate(1, logEntry.getStartTime());
        m_dopUpdateSchedulerLogEntry.setDate(2, logEntry.getStopTime());
        m_dopUpdateSchedulerLogEntry.setInt(3, logEntry.getRecurCount());
        // Parameter 4 is always bound to the constant 1, just as the insert binds parameter 9.
        m_dopUpdateSchedulerLogEntry.setInt(4, 1);
        m_dopUpdateSchedulerLogEntry.setString(5, logEntry.getUser().getName());
        m_dopUpdateSchedulerLogEntry.setInt(6, logEntry.getEvent());
        m_dopUpdateSchedulerLogEntry.setInt(7, toInt(logEntry.getRead()));
        m_dopUpdateSchedulerLogEntry.setInt(8, toInt(logEntry.getDelete()));
        m_dopUpdateSchedulerLogEntry.setString(9, logEntry.getEventUUID());
        m_dopUpdateSchedulerLogEntry.setString(10,
                        logEntry.getOutputContainerUUID());
        m_dopUpdateSchedulerLogEntry.setString(11, logEntry.getEventName());
        m_dopUpdateSchedulerLogEntry.setString(12,
                        logEntry.getOutputContainerName());
        // The error message is trimmed to 250 characters by the same rule as on insert.
        String errMsg = logEntry.getErrorMessage();
        if(errMsg == null) {
            m_dopUpdateSchedulerLogEntry.setString(13, errMsg);
        } else if(errMsg.length() < 250) {
            m_dopUpdateSchedulerLogEntry.setString(13, errMsg);
        } else {
            m_dopUpdateSchedulerLogEntry.setString(13, errMsg.substring(0,250));
        }
        m_dopUpdateSchedulerLogEntry.setInt(14,
                toInt(logEntry.getFailureStatus()));
        // The identifier is bound last; a null identifier fails here on toString, before any
        // database call.
        m_dopUpdateSchedulerLogEntry.setString(15,
                logEntry.getIdentifier().toString());

        // A SQL failure is logged and reported to the caller as a TransformerException.
        try {
            super.update(m_dopUpdateSchedulerLogEntry);
        } catch (SQLException e) {
            m_cs.log(e);
            throw new TransformerException("ErrorMessages",
                ErrorMessages.m_ERROR_STORING_SCHEDLOG_NOTIF_IN_DB,
                new Object[] {"ScheduleLogEntry:updateSchedulerLogEntry()"});
        }
    }

    /**
     * Encodes flags as 1 for true and 0 for false, the form that toBool decodes.
     */
    public final int toInt(boolean b) {
        return b ? 1 : 0;
    }

    /**
     * Any non-zero integer is true, and only 0 is false.
     */
    public final boolean toBool(int i) {
        return i == 0 ? false : true;
    }
}
