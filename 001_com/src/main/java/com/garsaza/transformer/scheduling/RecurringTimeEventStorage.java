/*
 * Stores recurring time events in the database and reads them back, using named prepared
 * operations that the Storage base class supplies. Every read passes this object as the
 * JDBCConstructor, so construct turns each row into a RecurringTimeEvent and loads its externally
 * triggered event and its schedule times through the same transaction. Create and update write the
 * event row and then rewrite its schedule times in one DBTransaction. Create registers the event
 * with the authorization service, and delete unregisters it. The prepared operations are shared
 * instance fields, so a parameter set by one call stays bound until the next execution; update and
 * both deletes are synchronized on this instance. Garbage collection fetches the due events and
 * deletes them one by one, committing each on a reused transaction.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DatabaseException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.BatchDBOperationSet;
import com.garsaza.transformer.storage.BatchUpdateDBOperation;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

/**
  * <code>RecurringTimeEventStorage</code> class provides the database operations for retrieving,
  * creating, updating, and deleting RecurringTimeEvent objects.
  */

public class RecurringTimeEventStorage extends Storage
                        implements JDBCConstructor {

    //////////////////////////////////////////////
    // members
    //////////////////////////////////////////////

    /**    QueryPreparedDBOperation used to retrieve a single recurring time event from the rte table  */
    QueryPreparedDBOperation m_Get = null;
    /**    QueryPreparedDBOperation used to retrieve all recurring time events */
    QueryPreparedDBOperation m_Fetch = null;
    /**    QueryPreparedDBOperation used to retrieve recurring time events by CustomCalendar */
    QueryPreparedDBOperation m_FetchByCustCal = null;
    /**    QueryPreparedDBOperation used to retrieve recurring time events by ETE */
    QueryPreparedDBOperation m_FetchByETE = null;

    /**    QueryPreparedDBOperation used to retrieve recurring time events that need to be processed */
    QueryPreparedDBOperation m_FetchBefore = null;

    /**    QueryPreparedDBOperation used to retrieve recurring time events for clean up from db */
    QueryPreparedDBOperation m_fetchRTEsByGC = null;

    /**    UpdatePreparedDBOperation used to create a recurring time event in the rte table  */
    UpdatePreparedDBOperation m_Create = null;
    /**    UpdatePreparedDBOperation used to update a recurring time event from the rte table  */
    UpdatePreparedDBOperation m_Update = null;

    /**    UpdatePreparedDBOperation used to update the next run time, last run time, last runtime mode
    * and runtime mode of a recurring time event from the rte table
    */
    UpdatePreparedDBOperation m_UpdateInternal = null;


    /**    UpdatePreparedDBOperation used to delete a recurring time event from the rte table  */
    UpdatePreparedDBOperation m_Delete = null;
    /**    QueryPreparedDBOperation used to retrieve recurring time events of a given owner */
    QueryPreparedDBOperation m_FetchByUser = null;
    /**    QueryPreparedDBOperation used to retrieve recurring time events by ETE and owner */
    QueryPreparedDBOperation m_FetchByETEAndOwner = null;
    /**    QueryPreparedDBOperation used to retrieve recurring time events by CustomCalendar and owner */
    QueryPreparedDBOperation m_FetchByCustCalAndOwner = null;

    /* Database configuration and common services */
    private DBConfig m_dbconfig;
    /**
     * Used for logging, and its group's name is written into the group column on both create and
     * update; with the one-argument constructor it is set only when the constructing thread is a
     * TThread.
     */
    private CommonServices m_cs;

    /////////////////////////////////////////////
    // construction
    /////////////////////////////////////////////

    /**
      * Constructor.
      *
      * @param DBConfig - Database configuration object
      * @param CommonServices - common services object that clients use to log messages
      */
    public RecurringTimeEventStorage( DBConfig dbconfig, CommonServices cs) {
        // Java requires the base Storage to be built first, and getDBOperation below depends on
        // it; each cast throws ClassCastException if a name resolves to an operation of the other
        // kind.
        super(dbconfig);
        //Get the prepared DB operations
        m_Get =     (QueryPreparedDBOperation) super.getDBOperation("sched.GetRecurringTimeEvent");
        m_Fetch  =  (QueryPreparedDBOperation) super.getDBOperation("sched.FetchRecurringTimeEvents");
        m_FetchByCustCal =  (QueryPreparedDBOperation) super.getDBOperation("sched.FetchRecurringTimeEventsByCustomCalendar");
        m_FetchByETE =  (QueryPreparedDBOperation) super.getDBOperation("sched.FetchRecurringTimeEventsByETE");
        m_FetchByUser =  (QueryPreparedDBOperation) super.getDBOperation("sched.FetchRTEByUser");
        m_FetchByETEAndOwner =  (QueryPreparedDBOperation) super.getDBOperation("sched.FetchRTEByETEAndOwner");
        m_FetchByCustCalAndOwner =  (QueryPreparedDBOperation) super.getDBOperation("sched.FetchRTEByCustCalAndOwner");


        // Used only by fetchEventsBefore; m_UpdateInternal and m_fetchRTEsByGC are not looked up
        // here but on first use.
        m_FetchBefore =  (QueryPreparedDBOperation) super.getDBOperation("sched.FetchRecurringTimeEventsBefore");
        // Create, update and delete bind their parameters by position, and create's positions 1 to
        // 16 follow the same column order that construct reads.
        m_Create =  (UpdatePreparedDBOperation) super.getDBOperation("sched.CreateRecurringTimeEvent");
        m_Update =  (UpdatePreparedDBOperation) super.getDBOperation("sched.UpdateRecurringTimeEvent");
        m_Delete =  (UpdatePreparedDBOperation) super.getDBOperation("sched.DeleteRecurringTimeEvent");

        // Kept so that construct and the write paths can build ScheduleTimeStorage and
        // ExternallyTriggeredEventStorage objects against the same configuration.
        m_dbconfig = dbconfig;
        m_cs = cs;
    }


    /////////////////////////////////////////////
    // public methods
    /////////////////////////////////////////////


    /**
      * Constructor
      *
      * If the current thread is a TThread, its implementation of the CommonServices
      * interface is used for logging.
      *
      * @param DBConfig - Database configuration object
      */
    public RecurringTimeEventStorage(DBConfig dbconfig) {
        // Does the same operation lookups as the two-argument constructor; only the source of m_cs
        // differs.
        super(dbconfig);
        //Get the prepared DB operations
        m_Get =     (QueryPreparedDBOperation) super.getDBOperation("sched.GetRecurringTimeEvent");
        m_Fetch  =  (QueryPreparedDBOperation) super.getDBOperation("sched.FetchRecurringTimeEvents");
        m_FetchByCustCal =  (QueryPreparedDBOperation) super.getDBOperation("sched.FetchRecurringTimeEventsByCustomCalendar");

        m_FetchByETE =  (QueryPreparedDBOperation) super.getDBOperation("sched.FetchRecurringTimeEventsByETE");
        m_FetchByUser =  (QueryPreparedDBOperation) super.getDBOperation("sched.FetchRTEByUser");
        m_FetchByETEAndOwner =  (QueryPreparedDBOperation) super.getDBOperation("sched.FetchRTEByETEAndOwner");
        m_FetchByCustCalAndOwner =  (QueryPreparedDBOperation) super.getDBOperation("sched.FetchRTEByCustCalAndOwner");

        m_FetchBefore =  (QueryPreparedDBOperation) super.getDBOperation("sched.FetchRecurringTimeEventsBefore");
        m_Create =  (UpdatePreparedDBOperation) super.getDBOperation("sched.CreateRecurringTimeEvent");
        m_Update =  (UpdatePreparedDBOperation) super.getDBOperation("sched.UpdateRecurringTimeEvent");
        m_Delete =  (UpdatePreparedDBOperation) super.getDBOperation("sched.DeleteRecurringTimeEvent");

        m_dbconfig = dbconfig;
        try {
            // The cast throws when the current thread is not a TThread; the empty catch swallows
            // that, and m_cs then stays null.
            m_cs = ((TThread)Thread.currentThread()).getCommonServices();
        }catch(Throwable t){}   // no errors either way
    }



    //retrieves list of time events from the database that need to be run
    Vector fetchEventsBefore(Date date) throws TransformerException {
        // Binds the cut-off date to the only parameter and returns every matching row, each built
        // by construct; no transaction is passed, so the base class supplies one.
        try {
            m_FetchBefore.setDate( 1, date);
            return(super.fetch( m_FetchBefore, this, FETCH_ALL).getResult());
        } catch (SQLException sqle) {
            // The SQL error is logged and then rethrown as a DatabaseException that carries only
            // its message.
            m_cs.log(sqle);
            throw new DatabaseException(sqle.getMessage());
        }
    }


    /**
      * JDBCConstructor interface implementation
      */
    public Object construct( ResultSet rs ,DBTransaction dbtran ) throws SQLException, TransformerException {

        // retrieve the attributes from the result set
        //first get atributes belonging to Event object
        Identifier id = new Identifier(rs.getString(1));
        // Column positions 1 to 16 must match the select list of every query operation used with
        // this constructor: id, owner, hold, description, name, creation, last modified, begin,
        // group, next run, last run, end, ETE id, last runtime mode, runtime mode, view type.
        Uuid owner_id = new Uuid(rs.getString(2));
        // Hold is stored as an int, so any non-zero value reads as true.
        boolean hold  = intToboolean(rs.getInt(3));
        String description = rs.getString(4);
        String name        = rs.getString(5);

        // A nullable timestamp is turned into a java.util.Date only when it is present; a SQL NULL
        // stays null in the object.
        Timestamp ts        = rs.getTimestamp(6);

        java.util.Date creation_date = null;

        if (ts != null) {
            creation_date  = new java.util.Date( ts.getTime());
        }

        ts = rs.getTimestamp(7);

        java.util.Date last_modified_date = null;

        if (ts != null) {
            last_modified_date  = new java.util.Date( ts.getTime());
        }

        ts = rs.getTimestamp(8);

        // Unlike the other timestamps, the begin date is converted without a null check, so this
        // column has to be non-null for construct to succeed.
        java.util.Date begin_date = new java.util.Date( ts.getTime());

        // The group is rebuilt from the name that create and update store from m_cs.
        Group  gr = new Group(rs.getString(9));

        java.util.Date next_run_time = null;
        ts = rs.getTimestamp(10);
        if (ts != null) {
            next_run_time  = new java.util.Date( ts.getTime());
        }

        java.util.Date last_run_time = null;
        ts = rs.getTimestamp(11);
        if (ts != null) {
            last_run_time  = new java.util.Date( ts.getTime());
        }

        java.util.Date end_date = null;
        ts = rs.getTimestamp(12);
        if (ts != null) {
            end_date  = new java.util.Date( ts.getTime());
        }

        // A null ETE id means the event has no externally triggered event, and no lookup is made.
        String e_t_id  = rs.getString(13);
        ExternallyTriggeredEvent ete = null;
        try {
            if (e_t_id != null) {
                ExternallyTriggeredEventStorage etestorage =
                                    new ExternallyTriggeredEventStorage(m_dbconfig, m_cs);
                // Loads the ETE through the caller's transaction, so the lookup sees rows written
                // earlier in that transaction.
                ete =  etestorage.getExternallyTriggeredEvent(e_t_id, m_cs, dbtran);
            }
        }catch(TransformerException te) {
            m_cs.log(te);
            // Any failure to load the ETE is logged and reported only as an invalid recurring time
            // event.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
        }

        // By the JDBC contract getInt returns 0 for SQL NULL, so these three modes default to 0.
        int last_runtime_mode =  rs.getInt(14);
        int runtime_mode =  rs.getInt(15);
        int view_type =  rs.getInt(16);

        ScheduleTime[] schedTimes = null;

        // uses a ScheduleTimeStorage object to retrieve the schedule times
        ScheduleTimeStorage  schedtimestorage = null;
        // A new ScheduleTimeStorage is created per row and given this configuration and services
        // through refresh before it is queried.
        schedtimestorage = new ScheduleTimeStorage();

        schedtimestorage.refresh(m_dbconfig,m_cs);

        try {
            // Fetches the schedule times that belong to this event's id, using the same
            // transaction as the row read.
            schedTimes = schedtimestorage.getScheduleTimeObjects(id,m_cs, dbtran);
        }catch(TransformerException te) {
            m_cs.log(te);
            throw new TransformerException(ErrorMessages.m_INVALID_RTE);
        }

        // The constructor takes the defining fields; the audit dates and run state are applied
        // afterwards through setters.
        RecurringTimeEvent obj = new RecurringTimeEvent(  id,
                                                          name,
                                                          schedTimes,
                                                          hold,
                                                          description,
                                                          begin_date,
                                                          end_date,
                                                          owner_id,
                                                          gr,
                                                          ete);

        obj.setCreationDate(creation_date);
        obj.setLastModifiedDate(last_modified_date);
        obj.setLastRuntimeMode(last_runtime_mode);
        obj.setLastRunTime(last_run_time);
        obj.setRuntimeMode(runtime_mode);
        obj.setNextRunTime(next_run_time);
        obj.setViewType(view_type);

        return(obj);
    }


    /**
      * Method to create a RecurringTimeEvent and its ScheduleTimes in the database
      *
      * @param    rte a  <code> RecurringTimeEvent </code> object
      * @return Void
      */
    public void createRecurringTimeEvent(RecurringTimeEvent rte,
                                         CommonServices cs)
                                                   throws TransformerException,
                                                            SQLException {
        // Becomes true only after the authorization registration has succeeded, so the catch
        // undoes only a registration that actually happened.
        boolean doRollback = false;
        DBTransaction dbtran = null;
        dbtran = super.getTransaction(false);
        String  exttriggeredid  = null;
        try {

            //generate the identifier and set it on the identifiable
            Identifier newid = cs.generateIdentifier();
            // The new id is set before binding so that the event row and every schedule time row
            // share it; a failure resets it to null further down.
            rte.setID(newid);

            // Check if the call has a externally triggered event associated with it
            if (rte.getExternallyTriggeredEvent() != null) {
                // Column 13 receives the ETE's identifier, or null when the event has none.
                exttriggeredid = rte.getExternallyTriggeredEvent().getIdentifier().toString();
            }
            m_Create.setString(1, newid.toString());
            m_Create.setString(2, rte.getOwnerId().toString());
            m_Create.setInt(3, booleanToint(rte.getHold()));
            m_Create.setString(4, rte.getDescription());
            m_Create.setString(5, rte.getName());


            // A missing creation date is stored as the current time; the rte object itself is not
            // given that date.
            java.util.Date creation_date  = rte.getCreationDate();
            if ( creation_date != null )
                m_Create.setTimestamp(6, new java.sql.Timestamp(creation_date.getTime()));
            else
                {
                  creation_date = new java.util.Date();
                  m_Create.setTimestamp(6, new java.sql.Timestamp(creation_date.getTime()));
                }

            // A missing last-modified date likewise defaults to now in the row only.
            java.util.Date last_modified_date  = rte.getLastModifiedDate();
            if ( last_modified_date != null )
                m_Create.setTimestamp(7, new java.sql.Timestamp(last_modified_date.getTime()));
            else
                {
                    last_modified_date =  new java.util.Date();
                    m_Create.setTimestamp(7, new java.sql.Timestamp(last_modified_date.getTime()));
                }

            // A null begin date is bound as null; construct later reads this column without a null
            // check.
            java.util.Date begin_date  = rte.getBeginDate();
            if ( begin_date != null )
                m_Create.setTimestamp(8, new java.sql.Timestamp(begin_date.getTime()));
            else
                m_Create.setTimestamp(8, begin_date);


            // The group name comes from m_cs, not from the cs argument.
            m_Create.setString(9, m_cs.getGroup().getName());

            java.util.Date next_run_time = null;

            next_run_time  = rte.getNextRunTime();
            if (next_run_time != null)
                m_Create.setTimestamp( 10, new java.sql.Timestamp(next_run_time.getTime()));
            else
                m_Create.setTimestamp(10, next_run_time);

            java.util.Date last_run_time = null;

            last_run_time  = rte.getLastRunTime();
            if (last_run_time != null)
                m_Create.setTimestamp( 11, new java.sql.Timestamp(last_run_time.getTime()));
            else
                m_Create.setTimestamp(11, last_run_time);

            java.util.Date end_date  = rte.getEndDate();
            if (end_date != null)
                m_Create.setTimestamp(12, new java.sql.Timestamp(end_date.getTime()));
            else
                m_Create.setTimestamp(12, end_date);

            m_Create.setString( 13, exttriggeredid);
            m_Create.setInt( 14, rte.getLastRuntimeMode());
            m_Create.setInt( 15, rte.getRuntimeMode());
            m_Create.setInt( 16, rte.getViewType());

            // The event row is inserted first, then its schedule times are created under the same
            // id, all inside one uncommitted transaction.
            super.update(m_Create, dbtran);

            //gets the array of ScheduleTimes for this RTE
            ScheduleTime[] schedTimes = rte.getScheduleTime();

            //loops through the ScheduleTimes and creates them in the database
            for( int i=0; i < schedTimes.length; i++ ) {
                // Each schedule time gets its storage through StorageUtil using the caller's cs,
                // so a schedule time subtype can bring its own storage.
                ScheduleTimeStorage  tmp = (ScheduleTimeStorage)  StorageUtil.getStorage( schedTimes[i],cs);
                // The loop index is stored as the position; for three schedule times the positions
                // are 0, 1 and 2, in array order.
                tmp.createScheduleTime(newid,schedTimes[i], i, dbtran);
            }

            // Registration happens before commit, so a commit failure has to undo it, which the
            // flag set next makes possible.
            Event.registerWithAuthorizationService(rte,m_cs);
            // registration must be undone if the commit fails
            doRollback = true;
            dbtran.commit();

        } catch (Exception dbe) {
            // If registration itself threw, the flag is still false and nothing is unregistered.
            if(doRollback) {
                Event.unregisterFromAuthorizationService(rte,m_cs);
            }
            // Clearing the id makes eventExists false again, so a later saveRecurringTimeEvent
            // attempts a create rather than an update of a row that was never committed.
            rte.setID(null);
            dbtran.rollback();
            dbe.printStackTrace();
            // Any exception, including a NullPointerException from a null schedule time array,
            // ends here after rollback and is reported as an invalid recurring time event.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
        } finally {
            // Returns the transaction to the base class on both success and failure.
            super.returnTransaction(dbtran);
        }
    }


    /**
      * Method to update a RTE's internal fields in the database
      *
      * @param    rte a  <code> RecurringTimeEvent </code> object
      * @return Void
      */
    public void updateRecurringTimeEventInternal(RecurringTimeEvent rte)
                                                   throws TransformerException,
                                                            SQLException {

        if(m_UpdateInternal == null) {
            // Looked up on first call and cached in the field for later calls.
            m_UpdateInternal = ( UpdatePreparedDBOperation ) super.getDBOperation(SQLResources.m_SCHED_UPDATE_RECURRING_TIME_EVENT_INTERNAL);
        }

        DBTransaction dbtran = null;
        dbtran = super.getTransaction(false);
        try {


            java.util.Date next_run_time = null;
            next_run_time  = rte.getNextRunTime();
            // Only the run-state fields are written: next run time, last run time and both runtime
            // modes, keyed by the event's id.
            m_UpdateInternal.setTimestamp(1, next_run_time);

            java.util.Date last_run_time = null;
            last_run_time  = rte.getLastRunTime();
            m_UpdateInternal.setTimestamp(2, last_run_time);

            m_UpdateInternal.setInt(3, rte.getLastRuntimeMode());
            m_UpdateInternal.setInt(4,rte.getRuntimeMode());
            // The identifier is the WHERE parameter, so the event must already have one.
            m_UpdateInternal.setString(5, rte.getIdentifier().toString());

            super.update(m_UpdateInternal, dbtran);
            dbtran.commit();
        } catch (SQLException sqle) {
            // An SQL failure is logged and not rethrown, so the caller sees a normal return.
            m_cs.log(sqle);
        } finally {
            super.returnTransaction(dbtran);
        }
    }


    /**
      * Method to update a RecurringTimeEvent in the database
      *
      * @param    rte a  <code> RecurringTimeEvent </code> object
      * @return Void
      */
    public synchronized void updateRecurringTimeEvent(RecurringTimeEvent rte)

                                                   throws TransformerException,
                                                           SQLException {

        DBTransaction dbtran = null;
        dbtran = super.getTransaction(false);

        // The identifier must be non-null; it is used both as the update key and to delete the old
        // schedule times.
        Identifier id = rte.getIdentifier();
        String  identifier      = id.toString();
        String  exttriggeredid  = null;

        // Check if the call has a externally triggered event associated with it
        if (rte.getExternallyTriggeredEvent() != null) {
            exttriggeredid = rte.getExternallyTriggeredEvent().getIdentifier().toString();
        }
        try {
            m_Update.setString( 1, rte.getOwnerId().toString());
            m_Update.setInt( 2, booleanToint(rte.getHold()));
            m_Update.setString( 3, rte.getDescription());
            m_Update.setString( 4, rte.getName());

            java.util.Date creation_date  = rte.getCreationDate();
            if ( creation_date != null )
                m_Update.setTimestamp( 5, new java.sql.Timestamp(creation_date.getTime()));
            else
                m_Update.setTimestamp( 5, creation_date);

            java.util.Date last_modified_date  = rte.getLastModifiedDate();
            if ( last_modified_date != null )
                m_Update.setTimestamp( 6, new java.sql.Timestamp(last_modified_date.getTime()));
            else
                m_Update.setTimestamp( 6, last_modified_date);

            java.util.Date begin_date  = rte.getBeginDate();
            if ( begin_date != null )
                m_Update.setTimestamp( 7, new java.sql.Timestamp(begin_date.getTime()));
            else
                m_Update.setTimestamp( 7, begin_date);

            m_Update.setString( 8, m_cs.getGroup().getName());

            java.util.Date next_run_time = null;

            next_run_time  = rte.getNextRunTime();
            if (next_run_time != null)
                m_Update.setTimestamp( 9, new java.sql.Timestamp(next_run_time.getTime()));
            else
                m_Update.setTimestamp(9, next_run_time);

            java.util.Date last_run_time = null;

            last_run_time  = rte.getLastRunTime();
            if (last_run_time != null)
                m_Update.setTimestamp(10, new java.sql.Timestamp(last_run_time.getTime()));
            else
                m_Update.setTimestamp(10, last_run_time);

            java.util.Date end_date  = rte.getEndDate();
            if (end_date != null)
                m_Update.setTimestamp(11, new java.sql.Timestamp(end_date.getTime()));
            else
                m_Update.setTimestamp(11, end_date);

            m_Update.setString( 12, exttriggeredid);
            m_Update.setInt( 13, rte.getLastRuntimeMode());
            m_Update.setInt( 14,rte.getRuntimeMode());
            m_Update.setInt(15,rte.getViewType());
            // Parameters shift by one compared with create, because the id is bound last as the
            // key rather than first.
            m_Update.setString( 16, identifier);

            // The batch deletes the existing schedule times and then updates the event row, both
            // on dbtran, before the new schedule times are created.
            BatchDBOperationSet ops          = new BatchDBOperationSet();

            ScheduleTimeStorage storage = new ScheduleTimeStorage();
            storage.refresh(m_dbconfig,m_cs);
            storage.addToBatchForDelete( identifier, ops);

            ops.addBatchDBOperation( new BatchUpdateDBOperation( m_Update));
            super.batch( ops, dbtran);

            // Schedule times are replaced wholesale; each current entry is created again with its
            // array index as its position.
            ScheduleTime[] schedTimes = rte.getScheduleTime();

            for( int i=0; i < schedTimes.length; i++ ) {
                ScheduleTime tmptime     = schedTimes[i];
                ScheduleTimeStorage  tmp = (ScheduleTimeStorage)  StorageUtil.getStorage( tmptime,m_cs);

                tmp.createScheduleTime(id,tmptime, i, dbtran);
            }
            dbtran.commit();
        } catch (SQLException sqle) {
            // Only an SQLException causes the rollback and the m_INVALID_RTE_UPDATE translation
            // here.
            dbtran.rollback();
            sqle.printStackTrace();
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE_UPDATE);
        } finally {
            // The transaction is returned whether or not the update succeeded.
            super.returnTransaction(dbtran);
        }
    }

    // Removes all RTE's selected for garbage collection.
    public void deleteRTEsByGC() {
        DBTransaction dbtran = null;
        RecurringTimeEvent rte = null;
        try {
            // One transaction serves the whole collection run: the fetch and every delete.
            dbtran = super.getTransaction(false);
            // The events due for collection are read within this transaction.
            Vector rteList = fetchRTEsForGC(dbtran);
            int list_size = rteList.size();
            if (DebugLog.GARBAGE_COLLECTOR.isDebugEnabled()) {
                DebugLog.GARBAGE_COLLECTOR.debug(
                    "Event Service garbage collector deleteing " +
                    list_size + " number of RTE's");
            }

            for(int i =0; i<list_size; i++) {
                // Each commit closes the transaction, so it is reopened before every delete after
                // the first; with three events the sequence is delete, commit, reopen, delete,
                // commit, reopen, delete, commit.
                if (i != 0) { // reopen transaction used by previous loop
                    dbtran.reOpen();
                }
                rte = (RecurringTimeEvent) rteList.get(i);
                if (DebugLog.GARBAGE_COLLECTOR.isDebugEnabled()) {
                    DebugLog.GARBAGE_COLLECTOR.debug(
                    "Event Service garbage collector deleteing RTE name/viewtype " +
                    rte.getName() + "/" + rte.getViewType());
                }
                // Passing dbtran makes the two-argument delete leave commit and return to this
                // loop.
                deleteRecurringTimeEvent(rte, dbtran);
                dbtran.commit();
            }
        }catch (Exception dbe) {
            // The first failure stops the loop; events whose deletes already committed stay
            // deleted, and only the current one is rolled back.
            m_cs.log(dbe);
            // rolls back and logs any exception of the rollback
            dbtran.rollbackLogExecption(m_cs);
        } finally {
            super.returnTransaction(dbtran);
        }
    }

    // Fetch RTE's from RTE table that are due for garbage collection.

    Vector fetchRTEsForGC(DBTransaction dbtran) throws TransformerException {
        try {
            // This debug line is written without first checking isDebugEnabled, unlike the other
            // collector messages.
            DebugLog.GARBAGE_COLLECTOR.debug(
              "Event Service garbage collector fetching recurring time events to delete");
            // Looked up lazily on first use and then cached.
            if(m_fetchRTEsByGC == null) {
                m_fetchRTEsByGC =
                    (QueryPreparedDBOperation)
                        super.getDBOperation(SQLResources.m_FETCH_RTE_FOR_GC);
            }
            // Runs on the caller's transaction, so the rows are read within the collection run's
            // transaction.
            return(super.fetch( m_fetchRTEsByGC, this, FETCH_ALL, dbtran).getResult());
        } catch (SQLException sqle) {
            // The SQL error is translated without being logged.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
        }
    }

    // Permanently deletes a RTE and its associated ScheduleTimes.
    protected synchronized void deleteRecurringTimeEvent(RecurringTimeEvent rte) throws TransformerException {

        if (rte == null) {
            m_cs.logDebug("Null RecurringTimeEvent passed to RecurringTimeEventStorage.deleteRecurringTimeEvent");
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE_DELETE);
        }
        // Existence is checked by a separate read that uses no transaction, before anything is
        // deleted.
        if (settingExists(rte)) {
            try {
                String id = rte.getIdentifier().toString();
                m_Delete.setString( 1, id);
                BatchDBOperationSet ops          = new BatchDBOperationSet();
                ScheduleTimeStorage storage = new ScheduleTimeStorage();
                storage.refresh(m_dbconfig,m_cs);
                // The schedule time deletes go into the batch ahead of the event row delete, so
                // the children are removed first.
                storage.addToBatchForDelete( id, ops);
                ops.addBatchDBOperation( new BatchUpdateDBOperation( m_Delete));
                // Runs without a transaction argument, so the base class decides how the batch is
                // committed.
                super.batch( ops);
            }
            catch (SQLException sqle) {
                m_cs.log(sqle);
                throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE_DELETE);
            } catch (TransformerException te) {
                m_cs.log(te);
                throw new TransformerException(ErrorMessages.m_INVALID_RTE_DELETE);
            }
            // Unregistration happens only after the batch has succeeded; any failure above throws
            // before it is reached.
            Event.unregisterFromAuthorizationService(rte,m_cs);
        }
        else {
            // An event that cannot be read back is treated as an error, not as already deleted.
            m_cs.logDebug("RecurringTimeEvent passed to RecurringTimeEventStorage.deleteRecurringTimeEvent does not exist in database");
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE_DELETE);
        }
    }

    // Permanently deletes a RTE and its associated ScheduleTimes.  If a transaction
    // is passed in it uses it, else it creates its own.
    public synchronized void deleteRecurringTimeEvent(RecurringTimeEvent rte, DBTransaction dbtran) throws TransformerException {
        // Records whether this call owns the transaction; only an owned transaction is committed,
        // rolled back or returned here, and a caller's transaction is left to the caller.
        boolean isTransactionLocal = false;

        if (rte == null) {
            m_cs.logDebug("Null RecurringTimeEvent passed to RecurringTimeEventStorage.deleteRecurringTimeEvent");
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE_DELETE);
        }
        if(dbtran == null) {
            dbtran = super.getTransaction(false);
            isTransactionLocal = true;
        }
        // The existence check uses its own lookup with no transaction, not dbtran.
        if (settingExists(rte)) {
            try {
                String id = rte.getIdentifier().toString();
                m_Delete.setString( 1, id);
                BatchDBOperationSet ops          = new BatchDBOperationSet();
                ScheduleTimeStorage storage = new ScheduleTimeStorage();
                storage.refresh(m_dbconfig,m_cs);
                storage.addToBatchForDelete( id, ops);
                ops.addBatchDBOperation( new BatchUpdateDBOperation( m_Delete));
                super.batch( ops,dbtran);
                // With a caller's transaction the deletes stay uncommitted until the caller
                // commits, as the garbage collection loop does.
                if(isTransactionLocal) {
                    dbtran.commit();
                }
            }catch (SQLException sqle) {
                m_cs.log(sqle);
                // A failed rollback is only logged, so the caller still receives the delete error.
                try {
                    if(isTransactionLocal) {
                        dbtran.rollback();
                    }
                }catch(SQLException se) {
                        m_cs.log(se);
                }
                throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE_DELETE);
            } catch (TransformerException te) {
                m_cs.log(te);
                try {
                    if(isTransactionLocal) {
                        dbtran.rollback();
                    }
                }catch(SQLException se) {
                        m_cs.log(se);
                }
                throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE_DELETE);
            } finally {
                // Returns the transaction only if this call obtained it, on both success and
                // failure.
                if(isTransactionLocal) {
                    super.returnTransaction(dbtran);
                }
            }

            // When the caller supplied the transaction, unregistration happens before the caller
            // commits.
            Event.unregisterFromAuthorizationService(rte,m_cs);
        }
        else {
            // The finally block above does not cover this branch, so an owned transaction has to
            // be returned here before throwing.
            if(isTransactionLocal) {
                super.returnTransaction(dbtran);
            }
            m_cs.logDebug("RecurringTimeEvent passed to RecurringTimeEventStorage.deleteRecurringTimeEvent does not exist in database");
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE_DELETE);
        }
    }


    /**
     * Chooses between update and create only by whether the event already has an identifier; the
     * database is not queried.
     */
    void saveRecurringTimeEvent( RecurringTimeEvent rte, CommonServices cs )
                                                       throws TransformerException,
                                                               SQLException {
        if (eventExists(rte)) {
            // Update uses m_cs throughout; the cs argument reaches only the create path.
            updateRecurringTimeEvent(rte);
        }
        else {
            createRecurringTimeEvent(rte,cs);
        }
    }

    /*
      *This method will query the database to determine if the RecurringTimeEvent
      * object already exists in the database
      *
      *@param     rte    a <code>RecurringTimeEvent</code> object
      *
      *@return    true   if the RecurringTimeEvent object already exists, false otherwise
      */

    protected boolean settingExists(RecurringTimeEvent rte) throws TransformerException {

        boolean rteExists = false;
        if (rte == null) {
            m_cs.logDebug("RecurringTimeEvent passed to RecurringTimeEvent.settingExists is null");
            // A null event is reported with the m_INVALID_SUBS_DELETE message.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_SUBS_DELETE);
        }
        RecurringTimeEvent tmprte = null;
        try {
            // Reads with a null transaction; an SQLException is swallowed, so a failed read counts
            // as not existing.
            tmprte = getRecurringTimeEvent(rte.getIdentifier().toString(), m_cs,null);
        }
        catch (SQLException sqle) {
        }
        // getRecurringTimeEvent also returns null when construct fails, so an unreadable row
        // counts as absent too.
        if (tmprte != null) {
            rteExists = true;
        }
        return(rteExists);
    }




    /**
      * Method to retrieve a recurring time event from the database
      *
      * @param id a  <code> String </code> String object corresponding to the event identifier
      * @return RecurringTimeEvent
      */

    public RecurringTimeEvent getRecurringTimeEvent(String id,
                                            CommonServices cs,
                                            DBTransaction dbtran)
                                                   throws SQLException,
                                                            TransformerException {
        // Error checking
        if (id  == null) {
            // A null id is logged through m_cs, not through the cs argument.
            m_cs.logDebug("Null String passed to RecurringTimeEventStorage.getRecurringTimeEvent");
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
        }
        RecurringTimeEvent rte = null;

        try {
            // Binds the id as the only parameter of the single-row lookup.
            m_Get.setString(1, id);

            // The base class runs the query on the given transaction, or on one of its own when
            // dbtran is null, and construct builds the result.
            rte =  (RecurringTimeEvent) super.get(m_Get,this,dbtran).getResult();

        }  catch (SQLException sqle) {
            m_cs.log(sqle);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
        } catch (TransformerException te) {
            // A TransformerException, for example from construct failing to load the ETE or
            // schedule times, is printed and swallowed, so null is returned.
            te.printStackTrace();
        }
        return(rte);
    }

    //
    //  Return list of all recurring time events
    //
    protected Vector fetchRecurringTimeEvents() throws SQLException, TransformerException {
        // A null owner selects every event, not just those of one owner.
        return(fetchRecurringTimeEvents(null));
    }

    //
    //  Return list of all recurring time events by viewer
    //
    protected Vector fetchRecurringTimeEvents(String ownerId) throws SQLException, TransformerException {
        Vector result = null;
        try {
            if (ownerId == null) {
                // Without an owner the unfiltered query is used; otherwise the owner id is bound
                // as the only parameter.
                result = super.fetch(m_Fetch,this,FETCH_ALL).getResult();
            } else {
                m_FetchByUser.setString( 1, ownerId );
                result = super.fetch(m_FetchByUser,this,FETCH_ALL).getResult();
            }
        }  catch (SQLException sqle) {
            m_cs.log(sqle);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
        } catch (TransformerException e) {
            // The error is printed to standard output and to the stack trace, then rethrown as an
            // invalid recurring time event.
            System.out.println("transformer exception e = " + e.toString() );
            e.printStackTrace();
            throw new TransformerException(ErrorMessages.m_INVALID_RTE);
        }

        return(result);
    }

    //
    //  Return list of recurring time events by CustomCalendar
    //
    protected Vector fetchRecurringTimeEventsByCustomCalendar(CustomCalendar cc)
        throws SQLException, TransformerException {
        return(fetchRecurringTimeEventsByCustomCalendar(cc, null));
    }

    //
    //  Return list of recurring time events by CustomCalendar by viewer
    //
    protected Vector fetchRecurringTimeEventsByCustomCalendar(CustomCalendar cc, String ownerId)
        throws SQLException, TransformerException {

        Vector result = null;
        // A null calendar returns null, not an empty Vector, so callers have to check for null.
        if (cc == null) {
            return null;
        }
        try {
            if (ownerId == null) {
                m_FetchByCustCal.setString( 1, cc.getIdentifier().toString() );
                result = super.fetch(m_FetchByCustCal,this,FETCH_ALL).getResult();
            } else {
                // The owner variant binds the calendar id first and the owner id second.
                m_FetchByCustCalAndOwner.setString( 1, cc.getIdentifier().toString() );
                m_FetchByCustCalAndOwner.setString( 2, ownerId );
                result = super.fetch(m_FetchByCustCalAndOwner,this,FETCH_ALL).getResult();
            }
        }  catch (SQLException sqle) {
            m_cs.log(sqle);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
        } catch (TransformerException e) {
            System.out.println("transformer exception e = " + e.toString() );
            e.printStackTrace();
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
        }

        return(result);
    }


    //
    //  Return list of all recurring time events by ETE
    //


    protected Vector fetchRecurringTimeEventsByETE(ExternallyTriggeredEvent e)
        throws SQLException, TransformerException {
         return fetchRecurringTimeEventsByETE(e, null);
    }
    
    /**
     * Has the same shape as the calendar lookup: a null owner selects all events linked to the
     * ETE, and otherwise the owner filter is added.
     */
    protected Vector fetchRecurringTimeEventsByETE(ExternallyTriggeredEvent e, String ownerId)
        throws SQLException, TransformerException {

        Vector result = null;
        // A null ETE returns null, not an empty Vector.
        if (e == null) {
            return null;
        }
        try {
            if (ownerId == null) {
                m_FetchByETE.setString( 1, e.getIdentifier().toString() );
                result = super.fetch(m_FetchByETE,this,FETCH_ALL).getResult();
            } else {
                // Binds the ETE id first and the owner id second.
                m_FetchByETEAndOwner.setString( 1, e.getIdentifier().toString() );
                m_FetchByETEAndOwner.setString( 2, ownerId );
                result = super.fetch(m_FetchByETEAndOwner,this,FETCH_ALL).getResult();
            }
        }  catch (SQLException sqle) {
            m_cs.log(sqle);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
        } catch (TransformerException e1) {
            // Unlike the other fetch methods, a TransformerException here is logged through m_cs
            // before being rethrown.
            m_cs.log(e1);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
        }

        return(result);
    }


    /*
      *Check for non-null identifier, if the event has one, it has one in the DB
      */

    private boolean eventExists(RecurringTimeEvent rte) {
        // Any set identifier counts as stored; create clears the identifier on failure so that
        // this stays accurate.
        if ( rte.getIdentifier()!=null ) {
            return( true );
        }
        return(false);
    }
    /*
      * Convert an int to a boolean
      */
    private boolean intToboolean( int integer) {
        // Only 0 maps to false; 1, -1 and 2 all map to true.
        if (integer == 0) {
            return (false);
        }
        else {
            return (true);
        }
    }
    /*
      * Convert a boolean to an int
      */
    private int booleanToint( boolean b) {
        // Writes true as 1 and false as 0, so a stored 2 is read as true and written back as 1.
        if (b) {
            return (1);
        }
        else {
            return (0);
        }
    }


}
