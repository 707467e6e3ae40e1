/*
 * Stores scheduled tasks in the database and rebuilds them from result rows. construct maps one
 * row of 25 columns into a ScheduledTask, loading its task, distribution message, event and
 * servlet, and for full fetches its run-as environment, through other storage classes. Instance
 * methods run named prepared operations loaded in the constructor, mostly inside a transaction
 * taken from Storage and handed back in a finally block. The m_list_st flag is set by each fetch
 * method just before it queries and read by construct for every row, so a fetch and the objects it
 * builds share that state. Static methods work on a pooled connection instead, returning schedule
 * identifiers or deleting many schedules in batches.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.des.DES;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ContainerNotFoundException;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionInfo;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetWebsqribeServletCommand;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.NameServerInstance;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.RepositoryInstance;
import com.garsaza.transformer.SAConfig;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionMessageStorage;
import com.garsaza.transformer.storage.BatchDBOperationSet;
import com.garsaza.transformer.storage.BatchFetchDBOperation;
import com.garsaza.transformer.storage.BatchResultSet;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.FetchResult;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.SQLStatements;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;
import com.garsaza.transformer.utils.ScheduleTaskUtil;
import com.garsaza.transformer.utils.StorageUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Storage for Scheduled Task Objects
 */
public class ScheduledTaskStorage extends Storage implements JDBCConstructor {

  /**
   * Static logger handed to Persistent.handleSQLError by the static methods, which have no
   * instance state to log through.
   */
  private static Log log  = Log.getLog(SAConfig.EVENT_SERVICE_PKG+  "ScheduledTaskStorage");
  /**
   * Each prepared operation is one object per storage instance, held from construction on. A
   * method binds its parameters and then runs it, so calls on one instance that use the same
   * operation must not interleave between those two steps.
   */
  QueryPreparedDBOperation	m_stGet						= null;
  QueryPreparedDBOperation	m_stFetch					= null;
	QueryPreparedDBOperation	m_stFetchByOwner			= null;
  QueryPreparedDBOperation	m_stFetchByCC				= null;
  QueryPreparedDBOperation	m_stFetchByATE				= null;
  QueryPreparedDBOperation	m_stFetchByRTE				= null;
  QueryPreparedDBOperation	m_stFetchByETE				= null;
  QueryPreparedDBOperation	m_stFetchByTask				= null;
  QueryPreparedDBOperation	m_stSuperFetchByCC			= null;
  QueryPreparedDBOperation	m_stSuperFetchByATE			= null;
  QueryPreparedDBOperation	m_stSuperFetchByRTE			= null;
  QueryPreparedDBOperation	m_stSuperFetchByETE			= null;
  QueryPreparedDBOperation	m_stSuperFetchByTask		= null;
  QueryPreparedDBOperation	m_stFetchToRunByATE	        = null;
  QueryPreparedDBOperation	m_stFetchToSweepATE 	    = null;
  QueryPreparedDBOperation	m_stFetchToSweepRTE 	    = null;
  QueryPreparedDBOperation	m_stFetchToSweepETE 	    = null;
  QueryPreparedDBOperation	m_stFetchToRunByRTE	        = null;
  /**
   * Loaded on the first call to fetchSchedulesForGC rather than in the constructors, and reused
   * after that.
   */
  QueryPreparedDBOperation  m_stFetchForGC              = null;
  UpdatePreparedDBOperation	m_stCreate					= null;
  UpdatePreparedDBOperation	m_stUpdate					= null;
  /**
   * Loaded on the first call to updateScheduledTaskInternal and reused after that.
   */
  UpdatePreparedDBOperation	m_stUpdateInternal			= null;
  UpdatePreparedDBOperation	m_stDelete					= null;	
  UpdatePreparedDBOperation	m_stLogInsert				= null;
  /**
   * Loaded on the first call to updateScheduleStatus and reused after that.
   */
  UpdatePreparedDBOperation	m_stUpdateStatus			= null;

  /**
   * Kept so that the task, event, distribution message and database-connection storages this class
   * creates use the same configuration.
   */
  private	DBConfig 		        m_db_config 		= null;
  /**
   * Used to make identifiers, to log, to submit commands and to read the current user. After the
   * one-argument constructor it stays null when the current thread is not a TThread.
   */
  private   CommonServices	      m_cs		    	= null;
  /**
   * Key for DES.encrypt of the database password in column 20 on create and update, and for
   * DES.decrypt of it in construct. Passwords already stored can be read back only with the same
   * key.
   */
  private	static final String	m_key				= "YOUR_KEY";
    
   /**
    * When true, construct skips columns 17 to 21 and the connection list and leaves the execution
    * environment null, which gives lighter objects for listings. Every fetch method sets it before
    * querying, except fetchSchedulesForGC, which uses whatever value the last call left.
    */
   private boolean	m_list_st;
	static AbsoluteTimeEventStorage	m_ates		= null;
	static RecurringTimeEventStorage	m_rtes	= null;

	/**
	 * Takes the CommonServices from the current thread, then loads every prepared operation by its
	 * name through Storage.getDBOperation. That call can throw the declared FileNotFoundException
	 * or IOException, which then escape the constructor.
	 */
	public
	ScheduledTaskStorage(DBConfig db_config) throws FileNotFoundException, IOException
	{
		super (db_config);
		m_db_config = db_config;
  		try {
			// The cast fails when the current thread is not a TThread. The Throwable is swallowed,
			// so construction goes on with m_cs left null.
			m_cs = (( TThread ) Thread.currentThread( )).getCommonServices();
		} catch (Throwable t) {}

		// load the SQL Prepared Statements
		// READ
		m_stGet	= 
			(QueryPreparedDBOperation)super.getDBOperation("scheduler.GetScheduledTask");
		m_stFetch =
			(QueryPreparedDBOperation)super.getDBOperation("scheduler.FetchScheduledTask");
		m_stFetchByOwner =
				(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByOwner" );				
		m_stFetchByCC =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByCC" );
		m_stFetchByATE =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByATE" );
		m_stFetchByRTE =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByRTE" );
		m_stFetchByETE =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByETE" );
    m_stFetchByTask =
      (QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByTask" );
		m_stSuperFetchByCC =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.SuperFetchScheduledTaskByCC" );
		m_stSuperFetchByATE =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.SuperFetchScheduledTaskByATE" );
		m_stSuperFetchByRTE =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.SuperFetchScheduledTaskByRTE" );
		m_stSuperFetchByETE =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.SuperFetchScheduledTaskByETE" );
		m_stSuperFetchByTask =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.SuperFetchScheduledTaskByTask" );
			
		// CREATE and UPDATE
		m_stCreate = 
			(UpdatePreparedDBOperation)super.getDBOperation("scheduler.CreateScheduledTask");
		m_stUpdate = 
			(UpdatePreparedDBOperation)super.getDBOperation("scheduler.UpdateScheduledTask");
		// DELETE
		m_stDelete = 
			(UpdatePreparedDBOperation)super.getDBOperation("scheduler.DeleteScheduledTask");
		// Log Message
		m_stLogInsert = 
			(UpdatePreparedDBOperation)super.getDBOperation("scheduler.CreateScheduleLogEntry");
		// The ByAbsolute and ByRecur operations take the current time as their only parameter in
		// fetchScheduledTasksToBeExecuted. The three Occurred operations take none and serve
		// fetchScheduledTasksToBeExecutedBySweeper.
		m_stFetchToRunByATE = 
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByAbsolute" );
		m_stFetchToSweepATE = 
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchToRunATEOccurred" );
		m_stFetchToSweepRTE = 
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchToRunRTEOccurred" );
		m_stFetchToSweepETE = 
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchToRunETEOccurred" );
		m_stFetchToRunByRTE = 
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByRecur" );

	}
	
	/**
	 * Loads the same set of operations as the other constructor, but with services given by the
	 * caller. Every storage object that construct and the delete and update paths create inherits
	 * this m_cs.
	 */
	public
	ScheduledTaskStorage(DBConfig db_config, CommonServices cs) throws FileNotFoundException, IOException
	{
		super (db_config);
		m_cs = cs;
		m_db_config = db_config;

		// load the SQL Prepared Statements
		// READ
		m_stGet	= 
			(QueryPreparedDBOperation)super.getDBOperation("scheduler.GetScheduledTask");
		m_stFetch =
			(QueryPreparedDBOperation)super.getDBOperation("scheduler.FetchScheduledTask");
		m_stFetchByOwner =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByOwner" );
		m_stFetchByCC =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByCC" );
		m_stFetchByATE =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByATE" );
		m_stFetchByRTE =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByRTE" );
		m_stFetchByETE =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByETE" );
    m_stFetchByTask =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByTask" );
		m_stSuperFetchByCC =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.SuperFetchScheduledTaskByCC" );
		m_stSuperFetchByATE =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.SuperFetchScheduledTaskByATE" );
		m_stSuperFetchByRTE =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.SuperFetchScheduledTaskByRTE" );
		m_stSuperFetchByETE =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.SuperFetchScheduledTaskByETE" );
		m_stSuperFetchByTask =
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.SuperFetchScheduledTaskByTask" );

    // CREATE and UPDATE
		m_stCreate = 
			(UpdatePreparedDBOperation)super.getDBOperation("scheduler.CreateScheduledTask");
		m_stUpdate = 
			(UpdatePreparedDBOperation)super.getDBOperation("scheduler.UpdateScheduledTask");
		// DELETE
		m_stDelete = 
			(UpdatePreparedDBOperation)super.getDBOperation("scheduler.DeleteScheduledTask");
		// Log Message
		m_stLogInsert = 
			(UpdatePreparedDBOperation)super.getDBOperation("scheduler.CreateScheduleLogEntry");
		m_stFetchToRunByATE = 
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByAbsolute" );
		m_stFetchToSweepATE = 
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchToRunATEOccurred" );
		m_stFetchToSweepRTE = 
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchToRunRTEOccurred" );
		m_stFetchToSweepETE = 
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchToRunETEOccurred" );
		m_stSuperFetchByETE = 
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.SuperFetchScheduledTaskByETE" );
		m_stFetchToRunByRTE = 
			(QueryPreparedDBOperation)super.getDBOperation( "scheduler.FetchScheduledTaskByRecur" );

	}
	/**
	 * Gives a new storage object on every call, built with this instance's configuration and
	 * services. It is used to load absolute events in construct and to delete them in
	 * deleteScheduledTask.
	 */
	AbsoluteTimeEventStorage absoluteTimeEventStorageFactory() 
		throws FileNotFoundException, IOException
	{
		return new AbsoluteTimeEventStorage(m_db_config, m_cs);
	}
	
	/**
	 * Turns hold and run-always flags into the 1 or 0 stored in the integer columns. construct
	 * turns them back with StorageUtil.intToboolean.
	 */
	private
	int  
	booleanToint(boolean f)
	{	
		if(f)
			return 1;
		else 
			return 0;
	}
	//check the fetched vector for duplicate schedules and remove the dupes
	private Vector
	checkForDupes(Vector fetchedSchedules)
	{
		Hashtable hash = null; 
		int vectlen = fetchedSchedules.size();
		hash = new Hashtable(vectlen);
		for(int j =0;j < vectlen; j++){
			ScheduledTask scheduledTask = (ScheduledTask)fetchedSchedules.elementAt(j);
			String scheduleId = scheduledTask.getIdentifier().toString();
			// The Hashtable maps an identifier string to its Identifier. A hit means an earlier
			// element had the same identifier, so this element is removed in place and the first
			// occurrence stays. Example: identifiers A, B, A lose the element at index 2 and leave
			// A, B. The vector passed in is changed and then returned; it is not copied.
			Identifier id = (Identifier)hash.get(scheduleId);
			if(id != null){
				fetchedSchedules.removeElementAt(j);
				vectlen = fetchedSchedules.size();
			}
			else
				hash.put(scheduleId,scheduledTask.getIdentifier());
		}
		return fetchedSchedules;

	}
	/**
	 * Called by Storage for each row of every fetch and get in this class, so every statement must
	 * return columns in this order: 1 id, 2 task, 3 distribution message, 4 to 6 recurring,
	 * absolute and externally triggered event ids, 7 owner, 8 name, 9 hold, 10 run always, 11
	 * output log TTL, 12 status, 13 description, 14 times run, 15 last run, 16 servlet, 17 to 21
	 * environment, 22 priority, 23 grace period, 24 max runs, 25 creation date.
	 */
	public Object
	construct(final java.sql.ResultSet rs, final DBTransaction trans)
	throws SQLException, TransformerException
	{	
		// get the columns from the result set and assign to appropriate variables
		Identifier  uuid	 = new Identifier(rs.getString(1));
		try
		{
			// A new TaskStorage is built for each row, and the task is read inside the caller's
			// transaction.
			Task task	     = taskStorageFactory().getTask(rs.getString(2), trans);
			
			Identifier recipientId = new Identifier(rs.getString(3));
			// The distribution message is looked up by the identifier in column 3 and read with
			// the same transaction.
			DistributionMessageStorage  dms = new DistributionMessageStorage( m_db_config, m_cs );
			DistributionMessage  dist = dms.getDistributionMessage(recipientId, trans );
			Event  evnt		  = null;
			// Columns 4 and 6 are tested in that order, and the first one that is not null chooses
			// the event storage. Example: column 4 null and column 6 set loads an externally
			// triggered event. When both are set, the recurring event wins.
			if(rs.getString(4) != null)
			{
				evnt = 
					recurringTimeEventStorageFactory().getRecurringTimeEvent(rs.getString(4), m_cs, trans );
			}
			else if(rs.getString(6) != null)
			{
				ExternallyTriggeredEventStorage etestorage=new ExternallyTriggeredEventStorage(m_db_config, m_cs);
				evnt = etestorage.getExternallyTriggeredEvent(rs.getString(6), m_cs, trans );
			}
			else
			{
				// Reached only when columns 4 and 6 are both null, so column 5 is taken to hold
				// the absolute event's identifier.
				evnt  =	(Event)absoluteTimeEventStorageFactory().getEvent(rs.getString(5), trans);
			}
			Uuid ownerid     = Uuid.createUuid(rs.getString(7));
			String name      = rs.getString(8);
			boolean hold	 = (StorageUtil.intToboolean(rs.getInt(9)));
			boolean run_n    = (StorageUtil.intToboolean(rs.getInt(10)));
			int outputTTL       = rs.getInt(11);
			String status     = rs.getString(12);
			String description      = rs.getString(13);
			int times_run    = rs.getInt(14);
			java.util.Date last_run = StorageUtil.getDate(rs.getTimestamp(15));
			
			Identifier servletUuid = null;
			// Column 16 is null when no servlet was attached on create or update. The servlet is
			// fetched only for an identifier that is not null, by submitting a command to the name
			// server.
			servletUuid = Identifier.createIdentifier(rs.getString(16));					
			WebsqribeServlet ws = null;
			if(!Identifier.isNullUuid(servletUuid))
			{
				GetWebsqribeServletCommand wsc = new GetWebsqribeServletCommand(servletUuid);
				NameServerInstance ns = CommonServices.getNameServerInstance();
				ws = (WebsqribeServlet)	m_cs.submit(wsc,ns);
			}
		
			ExecutionEnvironment exe_env = null;
			// For list fetches m_list_st is true, so this block is skipped: no password
			// decryption, no folder lookup and no connection list for each row.
			if (!m_list_st) //grab the environment information
			{
				Uuid subjectId=new Uuid(rs.getString(17));
				Group grp  = new Group( rs.getString( 18 ) );
				String user =       rs.getString(19);
				// Reverses the DES.encrypt that createScheduledTask and updateScheduledTask apply
				// to the password with the same m_key.
				String passwd = DES.decrypt(rs.getString(20), m_key);
				String folderUuid = rs.getString(21);
				GetContainerCommand gfc = new GetContainerCommand(folderUuid);
				RepositoryInstance ri = m_db_config.getRepositoryInstance();
				Folder containerFolder = null;

                                try {
                                    containerFolder = (Folder)m_cs.submit(gfc, ri);
                                } catch(ContainerNotFoundException cne) {
                                    //the folder container may not exist yet;
                                    //the containerFolder is left null in such cases
				}
				// The environment is built even when the folder lookup failed. Saving such a task
				// through create or update calls getFolder().getIdentifier(), so a folder must be
				// set before it is saved again.
				exe_env = new ExecutionEnvironment(grp, containerFolder, user, passwd);
				exe_env.setSubjectId(subjectId);
				SchedTaskDbConnStorage stdbconnstore = new SchedTaskDbConnStorage(m_cs);
				// The connection list is keyed by the schedule identifier string, the same key
				// that the insert, update and delete of that list use.
				SchedTaskDBConn[] vsch = stdbconnstore.fetchSchedTaskDbConnList(uuid.toString(),  trans);
				exe_env.setScheduledTaskQueryDBConnectivity(vsch);

			}
			int priority	 = rs.getInt(22);
			int gracePeriod	 = rs.getInt(23);
			int maxTimesRun	 = rs.getInt(24);
			java.util.Date creationDate = StorageUtil.getDate(rs.getTimestamp(25));
			// The constructor takes only part of the row. Last run, times run, TTL, priority,
			// grace period, creation date, status and environment are set afterwards with setters.
			ScheduledTask scheduledTask = new ScheduledTask(uuid, task, evnt, name, true, hold,
													run_n, description, dist, ws, ownerid, maxTimesRun);
			scheduledTask.setExecutionEnvironment(exe_env);
			scheduledTask.setOutputLogTTL(outputTTL);
			scheduledTask.setTimesRan(times_run);
			scheduledTask.setLastRun(last_run);
			scheduledTask.setPriority(priority);
			scheduledTask.setGracePeriod(gracePeriod);
			scheduledTask.setCreationDate(creationDate);
			// Column 12 holds the stored status text: "Not yet run" after create, or the number
			// written by updateScheduleStatus. ScheduleTaskUtil turns it into the status string
			// the task keeps.
			scheduledTask.setLastStatus(ScheduleTaskUtil.getStatusString(status));


			return scheduledTask;
		} 
		catch (FileNotFoundException fnf) 
		{
			m_cs.log(fnf);
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
		} 
		catch (IOException io) 
		{
			m_cs.log(io);
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_SQL_STMNT_NOT_FOUND);
		}
	}

	void 
	createLogEntry(Identifier logId, String message) 
	throws SQLException, TransformerException
	{ 
		
	}
	/**
	 * Writes a new row with a fresh identifier, together with its distribution message and
	 * connection list, in one transaction. The task's identifier is set only after commit.
	 */
	private Identifier 
	createScheduledTask(ScheduledTask sched) 
	throws TransformerException, SQLException
	{
		// generate the new identifier
		Identifier uuid = m_cs.generateIdentifier();
		final DBTransaction trans = super.getTransaction(false);
		try
		{
                        //persist DistributionMessage to DB
                        DistributionMessageStorage dms = new DistributionMessageStorage( m_db_config );
                        // The distribution message is written first in the same transaction, so
                        // the row below can refer to its identifier in column 3 and both are
                        // committed together.
                        dms.createDistributionMessage(sched.getDistributionTarget(), trans );
			m_stCreate.setString(1, uuid.toString());
			m_stCreate.setString(2, sched.getTask().getIdentifier().toString());
			m_stCreate.setString(3, sched.getDistributionTarget().getIdentifier().toString());
			// The event's class name chooses which of columns 4, 5 and 6 gets its identifier, and
			// the other two are set to null. Example: an AbsoluteTimeEvent fills column 5 and
			// leaves columns 4 and 6 null.
			if(sched.getEvent().getClass().getName().endsWith("AbsoluteTimeEvent"))
			{				
				m_stCreate.setString(4, null );	
				m_stCreate.setString(5, sched.getEvent().getIdentifier().toString() );	
				m_stCreate.setString(6, null );
			}
			else
			{
				if(sched.getEvent().getClass().getName().endsWith("ExternallyTriggeredEvent"))
				{				
					m_stCreate.setString(4, null );	
					m_stCreate.setString(5, null );	
					m_stCreate.setString(6, sched.getEvent().getIdentifier().toString());
				}
				else
				{
                                    	// Every other event class, RecurringTimeEvent among them,
                                    	// is stored in column 4, which construct reads as a
                                    	// recurring event.
                                    	m_stCreate.setString(4, sched.getEvent().getIdentifier().toString() );	
					m_stCreate.setString(5, null );	
					m_stCreate.setString(6, null );
				}
			}
			
			m_stCreate.setString(7, sched.getOwnerId().toString());
			m_stCreate.setString(8, sched.getName());
			m_stCreate.setInt(9, booleanToint(sched.getHold()));
			m_stCreate.setInt(10, booleanToint(sched.getRunAlways()));
			m_stCreate.setInt(11, sched.getOutputLogTTL());
			// New rows start with status "Not yet run", zero runs and no last-run time.
			// updateScheduledTaskInternal and updateScheduleStatus change these later.
			m_stCreate.setString(12, "Not yet run");
			m_stCreate.setString(13, sched.getDescription());
			m_stCreate.setInt(14, 0);
			m_stCreate.setTimestamp(15, null);
			WebsqribeServlet ws = sched.getServlet();
			// A schedule with no servlet stores null, and construct then leaves the servlet unset.
			if ( ws == null ) {
				m_stCreate.setString(16, null );
			} else {
				m_stCreate.setString(16, ws.getIdentifier().toString());
			}
			// The environment must not be null. saveScheduledTask checks this before it calls
			// here, and its subject, group, folder and password are all read without further
			// checks.
			ExecutionEnvironment exe_env = sched.getExecutionEnvironment();
			m_stCreate.setString(17, exe_env.getSubjectId().toString());
			m_stCreate.setString(18, exe_env.getGroup().getName());
			m_stCreate.setString(19, exe_env.getDBUsername());			
			//Getting encrypted password
			String encrPasswd = DES.encrypt(exe_env.getDBPassword(), m_key);		
			m_stCreate.setString(20, encrPasswd);
			m_stCreate.setString(21, exe_env.getFolder().getIdentifier().toString());
			int priority = sched.getPriority();
			m_stCreate.setInt(22,priority);
			int grace_period = sched.getGracePeriod();
			m_stCreate.setInt(23,grace_period);
			int maxTimesRun = sched.getMaxTimesRun();
			m_stCreate.setInt(24,maxTimesRun);
                        // A task with no creation date gets the current time, and the same Date is
                        // written back to the task, so the object and the row agree.
                        if (sched.getCreationDate() == null) {
                                java.util.Date now = new java.util.Date();
                                m_stCreate.setTimestamp(25, new java.sql.Timestamp(now.getTime()));
                                sched.setCreationDate(now);
                        } else {
                                m_stCreate.setTimestamp(25, new java.sql.Timestamp(sched.getCreationDate().getTime()));
                        }
			//record the name of the creating user
			m_stCreate.setString(26, m_cs.getUser().getName());
			// The row is written before the connection list, which is keyed by the new identifier,
			// and both go through the same transaction.
			super.update(m_stCreate, trans);

			SchedTaskDbConnStorage stdbconnstore = new SchedTaskDbConnStorage(m_cs);
			stdbconnstore.insertSchedTaskDbConnList(uuid.toString(), exe_env.getScheduledTaskQueryDBConnectivity(), trans);
			// setUUID runs only after commit. If any earlier step throws, the task keeps no
			// identifier, and a later saveScheduledTask creates it again instead of updating it.
			trans.commit();
			sched.setUUID(uuid);
		} 
		finally 
		{
			super.returnTransaction(trans);
		}

		return uuid;
	}


	/**
	 * Stores a schedule that the scheduler makes for itself (CreateScheduleInternalCommand): the
	 * task on the given event (null for a job run at once), the distribution message, stored first,
	 * the run-as environment and the job type (1 foreground, 2 background). Gives its identifier.
	 */
	public Identifier
	createInternalSchedule(Identifier taskUuid, Identifier eventUuid, int jobType,
		DistributionMessage msg, ExecutionEnvironment env)
	throws TransformerException
	{
		Identifier uuid = m_cs.generateIdentifier();
		final DBTransaction trans = super.getTransaction(false);
		try
		{
			DistributionMessageStorage dms = new DistributionMessageStorage( m_db_config );
			dms.createDistributionMessage(msg, trans);
			// Unlike the cached fields, this operation is looked up by name on every call.
			UpdatePreparedDBOperation create =
				(UpdatePreparedDBOperation)super.getDBOperation(SQLResources.m_SCHEDULER_CREATE_INTERNAL_SCHEDULED_TASK);
			create.setString(1, uuid.toString());
			create.setString(2, taskUuid.toString());
			create.setString(3, msg.getIdentifier().toString());
			// A null event identifier is bound as SQL null, which stores a schedule with no event.
			create.setString(4, eventUuid == null ? null : eventUuid.toString());
			// The subject identifier is bound to both parameters 5 and 6.
			create.setString(5, env.getSubjectId().toString());
			create.setString(6, env.getSubjectId().toString());
			create.setString(7, env.getGroup().getName());
			create.setString(8, env.getFolder().getIdentifier().toString());
			create.setTimestamp(9, new java.sql.Timestamp(System.currentTimeMillis()));
			create.setString(10, m_cs.getUser().getName());
			create.setInt(11, jobType);
			super.update(create, trans);
			trans.commit();
		}
		catch (SQLException sqle)
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_STCREATE_FAILURE);
		}
		finally
		{
			super.returnTransaction(trans);
		}
		return uuid;
	}        
        /**
         * Sweeper method to delete the schedules fetched for garbage collection,
         * committing after each deleted schedule
         */
        public void
        deleteSchedulesByGC()
        {
		// Deletes each schedule the garbage-collection query returns, reusing one transaction and
		// committing after every schedule, so a failure part way through keeps the deletions
		// already committed.
		DBTransaction trans = null;
                try {
                trans = super.getTransaction(false);
                Vector allSchedules = fetchSchedulesForGC(trans);
                int sizeOfvect = allSchedules.size();
                if(DebugLog.GARBAGE_COLLECTOR.isDebugEnabled())
                    DebugLog.GARBAGE_COLLECTOR.debug("Event Service garbage collector:- Fetched "+sizeOfvect+" number of schedules");
                for(int i = 0;i<sizeOfvect;i++){
                    // The transaction is reopened before every schedule after the first, because
                    // each loop pass ends with a commit.
                    if(i!=0)
                        trans.reOpen();
                    ScheduledTask sched = (ScheduledTask)allSchedules.get(i);
                    if(DebugLog.GARBAGE_COLLECTOR.isDebugEnabled())
                        DebugLog.GARBAGE_COLLECTOR.debug("Event Service garbage collector:- Deleting schedule "+sched.getName());
                    deleteScheduledTask(sched,trans);
                    trans.commit();
                }
                } catch (Exception e) {
                    m_cs.log(e);
                    trans.rollbackLogExecption(m_cs);
                } finally {
                    super.returnTransaction(trans);
                } 
        }

	Vector
	fetchSchedulesForGC( DBTransaction trans ) throws TransformerException {
                // get the schedules to garbage collect
                try {
                        DebugLog.GARBAGE_COLLECTOR.debug("Event Service garbage collector:- Fetching schedules to delete");
                        // The operation is loaded on first use and kept for later calls.
                        if ( m_stFetchForGC == null )
                                m_stFetchForGC = (( QueryPreparedDBOperation )super.getDBOperation( SQLResources.m_FETCH_SCHEDULES_FOR_GC ));
                        // The rows are built by construct with the current value of m_list_st,
                        // which this method does not set.
                        FetchResult result = super.fetch( m_stFetchForGC, this, FETCH_ALL, trans );
                        Vector tasks = result.getResult( );
                        return tasks;
                } catch ( SQLException sqle ) {
                        throw new TransformerException( "ErrorMessages",
                                ErrorMessages.m_STFETCH_FAILURE );
                }
        }


	/**
	 * Deletes one schedule and what belongs only to it, in this order: connection list, schedule
	 * row, distribution message, the task when its view type is 3, then the event when its view
	 * type is 3. It does not commit; each caller commits or reuses the transaction.
	 */
	private void deleteScheduledTask(ScheduledTask scheduledTask, DBTransaction trans)
	throws SQLException, TransformerException
	{
		DistributionMessage msgToDelete = scheduledTask.getDistributionTarget();
		int task_type =scheduledTask.getTask().getViewType();
		Task localTask = scheduledTask.getTask();
		Identifier uuid = scheduledTask.getIdentifier();
		int ws_type =scheduledTask.getEvent().getViewType();
		Event ev = null;
		//the event is deleted along with the schedule only if its anonymous
		if(ws_type == 3)
			ev = scheduledTask.getEvent();

		// Bound before the try, so later steps in this method rely on this binding being in place
		// when the delete runs.
		m_stDelete.setString(1, uuid.toString());
		try
		{
			//delete the dbconection entries in db for this schedule
			SchedTaskDbConnStorage stdbconnstore = new SchedTaskDbConnStorage(m_cs);
			// The connection entries are removed before the schedule row they belong to.
			stdbconnstore.deleteSchedTaskDbConnList(uuid.toString(),trans);
			super.update(m_stDelete, trans);
			//if there are no exceptions then delete the distribution message
			DistributionMessageStorage  dms = new DistributionMessageStorage( m_db_config );
			// Runs only after the row delete returned without an exception.
			dms.deleteDistributionMessage( msgToDelete, trans );

			//now delete the task if its anonymous
			if(task_type == 3)
			{
				// An IOException from building the task storage leaves the try and becomes
				// m_ERROR_DELETING_UNNAMED_TASK.
				taskStorageFactory().deleteTask(trans, localTask);
				localTask = null;
			}
			// Only absolute and recurring events are deleted here. An event of another class with
			// view type 3 is left in place, and an IOException while deleting the event is only
			// logged.
			try{
				if(ev != null)
				{
					if(ev instanceof AbsoluteTimeEvent)
					{
						absoluteTimeEventStorageFactory().deleteEvent((AbsoluteTimeEvent)ev,trans);
						ev = null;
					}
					else
					{
						if(ev instanceof RecurringTimeEvent)
						{
							recurringTimeEventStorageFactory().deleteRecurringTimeEvent((RecurringTimeEvent)ev,trans);
							ev = null;
						}
						
					}
				}
			}catch(IOException ieo)
			{m_cs.log(ieo);}

		}
		catch (IOException io){
			m_cs.log(io);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_UNNAMED_TASK);
		}
	}

    /**
     * Loads the schedule by identifier inside the transaction used for the delete, so the object
     * read and the rows deleted come from the same transaction. It is synchronized on the storage
     * instance.
     */
    synchronized void deleteScheduledTask( Identifier intStrId )
    throws TransformerException {
        final DBTransaction trans = super.getTransaction(false);
		try {
			ScheduledTask scheduledTask = getScheduledTask(intStrId.toString(), trans);
			deleteScheduledTask(scheduledTask, trans);
			trans.commit();
		} catch (SQLException sqle) {
			m_cs.log(sqle);
			throw new TransformerException( "ErrorMessages", ErrorMessages.m_STDELETE_FAILURE );
		}finally{
			super.returnTransaction(trans);
		}
	}

	/**
	 * Deletes a schedule the caller already holds, in a transaction of its own, and commits once
	 * every dependent row is gone.
	 */
	public void deleteScheduledTask(ScheduledTask scheduledTask) throws TransformerException
	{ 
		final DBTransaction trans = super.getTransaction(false);
		try 
		{
			deleteScheduledTask(scheduledTask, trans);
			trans.commit();
		} 
		catch (SQLException sqle) 
		{ 
			m_cs.log(sqle);

			// something went wrong
			throw new TransformerException( "ErrorMessages",
				ErrorMessages.m_STDELETE_FAILURE );
		} 
		finally 
		{ 
			super.returnTransaction(trans);
		}
	}

	/**
	 * List fetch for one absolute event, limited by the user identifier bound as parameter 2. It
	 * sets m_list_st to true, so no execution environment is loaded.
	 */
	Vector 
	fetchScheduledTaskByATE(AbsoluteTimeEvent ate, Uuid usr_id)
	throws TransformerException
	{
		m_list_st = true;
    	        m_stFetchByATE.setString(1, ate.getIdentifier().toString());
    	        m_stFetchByATE.setString(2, usr_id.toString());
		try
		{
			FetchResult result = super.fetch(m_stFetchByATE, this, FETCH_ALL);

			// return the result
			return result.getResult();
		}
		catch (SQLException sqle)
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ST_NOTFOUND);
		}
	}
    /**
     * Same as the absolute-event fetch, but keyed by an externally triggered event and the user
     * identifier.
     */
    Vector
	fetchScheduledTaskByETE(ExternallyTriggeredEvent ete, Uuid usr_id)
	throws TransformerException
	{
		m_list_st = true;
		m_stFetchByETE.setString(1, ete.getIdentifier().toString());
		m_stFetchByETE.setString(2, usr_id.toString());
		try
		{
			FetchResult result = super.fetch(m_stFetchByETE, this, FETCH_ALL);

			// return the result
			return result.getResult();
		}
		catch (SQLException sqle)
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ST_NOTFOUND);
		}
	}
	
	/**
	 * Same as the absolute-event fetch, but keyed by a recurring event and the user identifier.
	 */
	Vector 
	fetchScheduledTaskByRTE(RecurringTimeEvent rte, Uuid usr_id)
	throws TransformerException
	{
		m_list_st = true;
    	m_stFetchByRTE.setString(1, rte.getIdentifier().toString());
    	m_stFetchByRTE.setString(2, usr_id.toString());
		try
		{
			FetchResult result = super.fetch(m_stFetchByRTE, this, FETCH_ALL);

			// return the result
			return result.getResult();
		}
		catch (SQLException sqle)
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ST_NOTFOUND);
		}
	}
	
    /**
     * List fetch of the schedules using one task, limited to the given user.
     */
    Vector 
	fetchScheduledTaskByTask(Task task, Uuid usr_id)
	throws TransformerException
	{	
		m_list_st = true;
		m_stFetchByTask.setString(1, task.getIdentifier().toString());
		m_stFetchByTask.setString(2, usr_id.toString());
		try
		{
			FetchResult result = super.fetch(m_stFetchByTask, this, FETCH_ALL);
			return result.getResult();
		}
		catch (SQLException sqle)
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ST_NOTFOUND);
		}
	}
	
    /**
     * Full fetch of all schedules. m_list_st is false, so each row gets its decrypted environment
     * and connection list.
     */
    Vector 
    fetchScheduledTasks()
    throws TransformerException
    {
		m_list_st = false;
		try
		{
	    	FetchResult result = super.fetch(m_stFetch, this, FETCH_ALL);
	    	return result.getResult();

		}
		catch (SQLException sqle) 
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_STFETCH_FAILURE);
		}
    }

    /**
     * Both arguments are checked before binding. The TransformerException thrown for a null
     * argument is not caught by the SQLException handler, so it reaches the caller unchanged.
     */
    Vector
	fetchScheduledTasksByCC(Uuid ownerId, Identifier cc)
	throws TransformerException
	{
		m_list_st = true;
		try
		{
			if( (ownerId == null) || ( cc == null ) )
				throw new TransformerException( "ErrorMessages",
					ErrorMessages.m_MISSING_QUERY_PARAMETERS);
			m_stFetchByCC.setString(1, cc.toString());
			m_stFetchByCC.setString(2, ownerId.toString());
			FetchResult result = super.fetch(m_stFetchByCC, this, FETCH_ALL);
			return result.getResult();
		} 
		catch (SQLException sqle)
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_STFETCH_FAILURE);
		}

	}

	/**
	 * List fetch of every schedule whose owner matches the given string. A null owner is rejected
	 * before the query runs.
	 */
	Vector
	fetchScheduledTasksByOwner(String  ownerId)
	throws TransformerException
	{
		m_list_st = true;
		try
		{
			if( ownerId  == null  )
				throw new TransformerException( "ErrorMessages",
					ErrorMessages.m_MISSING_QUERY_PARAMETERS);
			m_stFetchByOwner.setString(1, ownerId);
			FetchResult result = super.fetch(m_stFetchByOwner, this, FETCH_ALL);
			return result.getResult();
		} 
		catch (SQLException sqle)
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_TASK_QUERY_FAILURE);
		}


	}

    /**
     * Finds the schedules due to run now. One timestamp is bound to both queries so they share a
     * single cut-off. Rows from each batch result are appended in the order the enumeration gives
     * them, and a null batch result yields an empty vector. Full environments are loaded.
     */
    Vector
	fetchScheduledTasksToBeExecuted(CommonServices commonServices)
	throws  TransformerException
    {
		BatchResultSet result = null;
		m_list_st = false;
		BatchDBOperationSet batchStmts = new BatchDBOperationSet();
		try
		{
			Timestamp t = new Timestamp((new java.util.Date()).getTime());
			m_stFetchToRunByRTE.setTimestamp(1, t);
			m_stFetchToRunByATE.setTimestamp(1, t);
			
			batchStmts.addBatchDBOperation( new BatchFetchDBOperation(m_stFetchToRunByRTE, this, FETCH_ALL) );
			batchStmts.addBatchDBOperation( new BatchFetchDBOperation(m_stFetchToRunByATE, this, FETCH_ALL) );
			result = super.batch(batchStmts, true);
			batchStmts = null;
			Vector returnResult = new Vector(5);
			if(result != null)
			{
				for (Enumeration enumr = result.getResultEnumeration( );
				enumr.hasMoreElements( );  )
				{
					FetchResult fr = ( FetchResult )( enumr.nextElement( ) );
					Vector batchResult = fr.getResult( );
					for(int i=0; i<batchResult.size(); i++)
						returnResult.addElement( batchResult.elementAt(i) );
				}
				return returnResult;
			}
			else
				return returnResult;
		}
		catch (SQLException sqle) 
		{
			// Errors go to the services passed in, not to m_cs.
			commonServices.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_TASK_QUERY_FAILURE);
		}
    }

	/**
	 * Runs the three Occurred queries, which take no parameters, in one batch for the sweeper and
	 * joins their rows into one vector. A null result gives an empty vector, and SQL errors become
	 * m_DATABASE.
	 */
	Vector
	fetchScheduledTasksToBeExecutedBySweeper(CommonServices commonServices)
	throws  TransformerException
    {
		m_list_st = false;
		BatchResultSet result = null;
		BatchDBOperationSet batchStmts = new BatchDBOperationSet();
		try
		{
			batchStmts.addBatchDBOperation( new BatchFetchDBOperation(m_stFetchToSweepRTE, this, FETCH_ALL) );
			batchStmts.addBatchDBOperation( new BatchFetchDBOperation(m_stFetchToSweepATE, this, FETCH_ALL) );
			batchStmts.addBatchDBOperation( new BatchFetchDBOperation(m_stFetchToSweepETE, this, FETCH_ALL) );
			result = super.batch(batchStmts, true);

			batchStmts = null;
			Vector returnResult = new Vector(5);
			if(result != null)
			{
				for (Enumeration enumr = result.getResultEnumeration( );
				enumr.hasMoreElements( );  )
				{
					FetchResult fr = ( FetchResult )( enumr.nextElement( ) );
					Vector batchResult = fr.getResult( );
					for(int i=0; i<batchResult.size(); i++)
						returnResult.addElement( batchResult.elementAt(i) );
				}
				return returnResult;
			}
			else
				return returnResult;
		}
		catch (SQLException sqle)
		{
			commonServices.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_DATABASE);
		}
    }
    
	/**
	 * Full single-row read inside the caller's transaction. It sets m_list_st to false so the
	 * environment is loaded, and it returns whatever the get result holds.
	 */
	public ScheduledTask
	getScheduledTask(String uuid, DBTransaction trans)
	throws TransformerException
	{
		m_list_st = false;
		m_stGet.setString(1, uuid);
		try
		{
			// get the task
			return (ScheduledTask)super.get(m_stGet, this, trans).getResult();
		}
		catch (SQLException sqle)
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ST_NOTFOUND);
		}
	}
	
	/**
	 * A null identifier returns null at once, without touching the database.
	 */
	public ScheduledTask 
	getScheduledTask(Identifier uuid) 
	throws TransformerException 
	{
		if(Identifier.isNullUuid(uuid))
			return null;
		else	
			return getScheduledTask(uuid.toString());
	}
	/**
	 * Passes no transaction, so the read is left to Storage.get without one.
	 */
	public ScheduledTask 
	getScheduledTask(String uuid) 
	throws TransformerException	
	{
		return getScheduledTask(uuid, null);
	}
    /**
     * A new recurring event storage on every call, sharing this instance's configuration and
     * services.
     */
    RecurringTimeEventStorage recurringTimeEventStorageFactory() 
    {
		return new RecurringTimeEventStorage(m_db_config, m_cs);	
	}
    /**
     * Rejects a task with no environment, then either updates or creates. Which one is decided
     * only by whether the task has an identifier.
     */
    void saveScheduledTask(ScheduledTask task)
    throws TransformerException
    {
		try
		{
			//first check if the ScheduledTask has a valid execution environment associated
	    	if( task.getExecutionEnvironment() == null )
    		{
    			throw new TransformerException( "ErrorMessages",
    				ErrorMessages.m_MISSING_EXECUTION_ENVIRONMENT );
    		}	    	
			if(scheduledTaskExists(task))
			{
				updateScheduledTask(task);
			}
			else
			{
				createScheduledTask(task);
			}
		}
		catch (SQLException sqle)
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_STCREATE_FAILURE);
		}
	}
    
   	// a scheduled task counts as existing once it has an identifier
	private boolean 
	scheduledTaskExists(ScheduledTask task)
	{
		// No database lookup is made, so a task with an identifier whose row is gone still takes
		// the update path.
		if(task.getIdentifier() != null)
			return true;
		else
			return false;		
	}
   	/**
   	 * The one-argument variants pass true, giving list objects. Passing false makes construct load
   	 * full environments.
   	 */
   	Vector 
	superFetchScheduledTaskByATE(AbsoluteTimeEvent ate)
	throws TransformerException
	{ 
		return superFetchScheduledTaskByATE(ate, true);
	}
   	Vector 
	superFetchScheduledTaskByATE(AbsoluteTimeEvent ate, boolean list_st)
	throws TransformerException
	{ 
		m_list_st = list_st;
    	// The super variants bind only the event or task identifier and no user, unlike the fetch
    	// variants, which also bind a user as parameter 2.
    	m_stSuperFetchByATE.setString(1,  ate.getIdentifier().toString());
		try
		{
			FetchResult result = super.fetch(m_stSuperFetchByATE, this, FETCH_ALL);
	
			// return the result
			return result.getResult();
		}
		catch (SQLException sqle)
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ST_NOTFOUND);
		}
	} 
    Vector 
	superFetchScheduledTaskByRTE(RecurringTimeEvent rte)
	throws TransformerException
	{
		return superFetchScheduledTaskByRTE(rte, true);
	}
   	Vector 
	superFetchScheduledTaskByRTE(RecurringTimeEvent rte, boolean list_st)
	throws TransformerException
	{ 
		m_list_st = list_st;
    	m_stSuperFetchByRTE.setString(1,  rte.getIdentifier().toString());
		try
		{
			FetchResult result = super.fetch(m_stSuperFetchByRTE, this, FETCH_ALL);
	
			// return the result
			return result.getResult();
		}
		catch (SQLException sqle)
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ST_NOTFOUND);
		}
	} 
    /**
     * Has no list_st overload, and it always builds list objects without environments.
     */
    Vector 
	superFetchScheduledTaskByTask(Task task)
	throws TransformerException
	{ 
		m_list_st = true;
    	m_stSuperFetchByTask.setString(1, task.getIdentifier().toString());
		try
		{
			FetchResult result = super.fetch(m_stSuperFetchByTask, this, FETCH_ALL);
			return result.getResult();
		}
		catch (SQLException sqle)
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ST_NOTFOUND);
		}
	} 
	Vector 
	superFetchScheduledTaskByETE(ExternallyTriggeredEvent ete)
	throws TransformerException
	{
		return superFetchScheduledTaskByETE(ete, true);
	}
   	Vector 
   	superFetchScheduledTaskByETE(ExternallyTriggeredEvent ete, boolean list_st)
	throws TransformerException
	{ 
		m_list_st = list_st;
    	m_stSuperFetchByETE.setString(1,  ete.getIdentifier().toString());
		try
		{
			FetchResult result = super.fetch(m_stSuperFetchByETE, this, FETCH_ALL);

			// return the result
			return result.getResult();
		}
		catch (SQLException sqle)
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ST_NOTFOUND);
		}
	}    
    /**
     * Fetches by cc for every owner. A null cc is rejected before binding, and that exception
     * passes through the SQLException handler unchanged.
     */
    Vector
	superFetchScheduledTasksByCC(Identifier cc)
	throws TransformerException
	{
		m_list_st = true;
		try
		{
			if(cc == null) 	{
				throw new TransformerException( "ErrorMessages",
					ErrorMessages.m_MISSING_QUERY_PARAMETERS);
			}
			m_stSuperFetchByCC.setString(1, cc.toString());
			FetchResult result = super.fetch(m_stSuperFetchByCC, this, FETCH_ALL);
			return result.getResult();
		}
		catch (SQLException sqle) 
		{
			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_TASK_QUERY_FAILURE );
		}
	}

	/**
	 * A new TaskStorage on every call, used by construct to load the task and by
	 * deleteScheduledTask to remove tasks with view type 3.
	 */
	TaskStorage taskStorageFactory() 
		throws FileNotFoundException, IOException
	{
		return new TaskStorage(m_db_config, m_cs);
	}

	/**
	 * Writes only the run count, the last-run time and the identifier used as key. An SQLException
	 * is logged and not rethrown, so the caller cannot tell a failed update from a successful one.
	 */
	public void
	updateScheduledTaskInternal(ScheduledTask scheduledTask) 
		throws TransformerException, SQLException
	{
		final DBTransaction trans = super.getTransaction(false);
		try 
		{
			if(m_stUpdateInternal == null)
				m_stUpdateInternal = 
					(UpdatePreparedDBOperation)super.getDBOperation(SQLResources.m_SCHEDULER_UPDATE_SCHEDULED_TASK_INTERNAL );

			m_stUpdateInternal.setInt(1, scheduledTask.getTimesRan());
			m_stUpdateInternal.setTimestamp(2, scheduledTask.getLastRun());
			m_stUpdateInternal.setString(3, scheduledTask.getIdentifier().toString());
			super.update(m_stUpdateInternal, trans);				
			trans.commit();
		} 
	   	catch(SQLException sqle) 
	   	{
			m_cs.log(sqle);
	   	}
	   	finally 
	   	{
	   		super.returnTransaction(trans);
    	}
    }

	/**
	 * The int status is stored as its decimal text, for example 3 becomes "3". construct later
	 * maps it through ScheduleTaskUtil.getStatusString. SQL errors are logged only.
	 */
	public void
	updateScheduleStatus(String schedId, int status)
	throws TransformerException, SQLException
	{
		final DBTransaction trans = super.getTransaction(false);
		try 
		{
	    		if(m_stUpdateStatus == null)
	    			m_stUpdateStatus = 
	          (UpdatePreparedDBOperation)super.getDBOperation(SQLResources.m_SCHEDULER_UPDATE_SCHEDULED_TASK_STATUS);

			m_stUpdateStatus.setString(1,String.valueOf(status));
			m_stUpdateStatus.setString(2,schedId);
			super.update(m_stUpdateStatus, trans);				
			trans.commit();
		} 
	   	catch(SQLException sqle) 
	   	{
			m_cs.log(sqle);
	   	}
	   	finally 
	   	{
	   		super.returnTransaction(trans);
    		}
	}

	/**
	 * Rewrites every stored field of an existing schedule under its identifier. It first reads the
	 * old row to find the distribution message being replaced, and that message is deleted only
	 * after the commit.
	 */
	private 
	synchronized void updateScheduledTask(ScheduledTask scheduledTask)
	throws TransformerException, SQLException
	{
		final DBTransaction trans = super.getTransaction(false);
		try 
		{

			// The old message is read before the new one is written, because the update below
			// points column 2 at the new message.
			DistributionMessage oldDmsg = getScheduledTask(scheduledTask.getIdentifier().toString(), trans).getDistributionTarget();
                        //persist DistributionMessage to DB
                        DistributionMessageStorage dms = new DistributionMessageStorage(m_db_config, m_cs );
                        dms.createDistributionMessage( scheduledTask.getDistributionTarget( ), trans );

	    	m_stUpdate.setString(1, scheduledTask.getTask().getIdentifier().toString()); 
			m_stUpdate.setString(2, scheduledTask.getDistributionTarget().getIdentifier().toString());
			// Parameter order is 3 recurring, 4 absolute, 5 externally triggered. Here unmatched
			// classes go to the absolute slot, while createScheduledTask sends them to the
			// recurring slot. Example: a RecurringTimeEvent fills parameter 3 and leaves 4 and 5
			// null.
			if(scheduledTask.getEvent().getClass().getName().endsWith("RecurringTimeEvent"))
			{				
				m_stUpdate.setString(3, scheduledTask.getEvent().getIdentifier().toString()); 
				m_stUpdate.setString(4, null);
				m_stUpdate.setString(5, null);
			}
			else
			{
				if(scheduledTask.getEvent().getClass().getName().endsWith("ExternallyTriggeredEvent"))
				{				
					m_stUpdate.setString(3, null); 
					m_stUpdate.setString(4, null);
					m_stUpdate.setString(5, scheduledTask.getEvent().getIdentifier().toString());
				}
				else
				{
					m_stUpdate.setString(3, null); 
					m_stUpdate.setString(4, scheduledTask.getEvent().getIdentifier().toString());
					m_stUpdate.setString(5, null);
				}
			}

			m_stUpdate.setString(6, scheduledTask.getOwnerId().toString());
			m_stUpdate.setString(7, scheduledTask.getName());
			m_stUpdate.setInt(8, booleanToint(scheduledTask.getHold()));
			m_stUpdate.setInt(9, booleanToint(scheduledTask.getRunAlways()));
			m_stUpdate.setInt(10, scheduledTask.getOutputLogTTL());
			m_stUpdate.setString(11, scheduledTask.getDescription());
			m_stUpdate.setInt(12, scheduledTask.getTimesRan());
			// A null last run is stored as SQL null. Otherwise it is copied into a Timestamp.
			if ( scheduledTask.getLastRun() != null )
				m_stUpdate.setTimestamp(13, new Timestamp (scheduledTask.getLastRun( ).getTime( ) ) );
			else	
				m_stUpdate.setTimestamp(13, null );
			// ws_ID stays null when no servlet is attached, which clears column 16.
			WebsqribeServlet ws = scheduledTask.getServlet();
			String ws_ID = null;
			if(ws != null )
				ws_ID = ws.getIdentifier().toString();
			m_stUpdate.setString(14, ws_ID);
			ExecutionEnvironment exe_env = scheduledTask.getExecutionEnvironment();
			m_stUpdate.setString(15, exe_env.getSubjectId().toString());
			m_stUpdate.setString(16, exe_env.getGroup().getName());
			m_stUpdate.setString(17, exe_env.getDBUsername());			

			//Getting encrypted password
			String encrPasswd = DES.encrypt(exe_env.getDBPassword(), m_key);		
			m_stUpdate.setString(18, encrPasswd);
			m_stUpdate.setString(19, exe_env.getFolder().getIdentifier().toString());
			int priority = scheduledTask.getPriority();
			m_stUpdate.setInt(20,priority);
			int grace_period = scheduledTask.getGracePeriod();
			m_stUpdate.setInt(21,grace_period);
			int maxTimesRun = scheduledTask.getMaxTimesRun();
			m_stUpdate.setInt(22,maxTimesRun);
			// The creation date is written as the task holds it. Unlike create, a null date is not
			// replaced with the current time.
			if (scheduledTask.getCreationDate() != null) {
				m_stUpdate.setTimestamp( 23, new java.sql.Timestamp( scheduledTask.getCreationDate().getTime() ) );
			} else {
				m_stUpdate.setTimestamp( 23, null );
			} 
                        java.util.Date now = new java.util.Date();
			// Parameter 24 gets the time of this update, and parameter 25 is the identifier of the
			// row to change.
			m_stUpdate.setTimestamp(24, new java.sql.Timestamp( now.getTime() ) );
			m_stUpdate.setString(25, scheduledTask.getIdentifier().toString());
			super.update(m_stUpdate, trans);

			SchedTaskDbConnStorage stdbconnstore = new SchedTaskDbConnStorage(m_cs);
			// The connection list is replaced in the same transaction as the row, before commit.
			stdbconnstore.updateSchedTaskDbConnList(scheduledTask.getIdentifier().toString(), exe_env.getScheduledTaskQueryDBConnectivity(), trans);				
			trans.commit();
			//delete the old distribution message, which has been replaced
			dms.deleteDistributionMessage(oldDmsg,null);
			//if the replaced task or event is there, then try to delete it

                        try{
			// Cleanup after commit uses separate storages and no transaction. A failure here is
			// logged and does not undo the update.
			if(scheduledTask.getReplacedTask() != null) {
                                new TaskStorage( m_db_config, m_cs ).deleteTask( scheduledTask.getReplacedTask( ) );
				scheduledTask.setReplacedTaskToNull( );
                                }

			if(scheduledTask.getReplacedEvent() != null)
			{
				Event oldEvent = scheduledTask.getReplacedEvent();
				if ( oldEvent instanceof RecurringTimeEvent )
				{
                                        // Only recurring and absolute replaced events are deleted.
                                        // A replaced event of another class is left in place.
                                        new RecurringTimeEventStorage( m_db_config ).deleteRecurringTimeEvent( ( RecurringTimeEvent )oldEvent );
				}
				else if ( oldEvent instanceof AbsoluteTimeEvent )
				{
                                        new AbsoluteTimeEventStorage( m_db_config ).deleteEvent( ( AbsoluteTimeEvent )oldEvent );
				}
			}
                        }catch(Exception  ioe)
			{m_cs.log(ioe);}
		}
		finally 
		{
    		super.returnTransaction( trans );
		}
	}//end of updateScheduledTask
	

   /**
    * Select on all uuids of scheduled tasks that are based on the given Event
    * @param event The event for which we find scheduled tasks for.
    */

    public static List 
    superFetchAllScheduledTaskIds( CommonServices stContext, Event event ) throws TransformerException {

        // Returns the identifiers of every schedule tied to this event through a pooled
        // connection. On an SQL error it returns the identifiers gathered so far, which may be
        // none.
        String eventId = event.getIdentifier().toString();
        DBConnection conn = null;
        DBPreparedStatement stmt = null;
        ResultSet res = null;
        ArrayList uuids = new ArrayList( );
        try {
            conn = Persistent.getDBConnection( stContext );
            stmt = conn.createPreparedStatement( SQLStatements.m_FETCH_ALL_ST_BY_EVENT );

            // The event identifier is bound to all three placeholders of the statement.
            stmt.setStringParameter( 1, eventId );
            stmt.setStringParameter( 2, eventId );
            stmt.setStringParameter( 3, eventId );
            res = stmt.execute( );
            // A null result set is treated as no rows.
            while ( res != null && res.next( ) ) {
                uuids.add( Identifier.createIdentifier( res.getString( 1 ) ) );
            }
        } catch ( SQLException sqle ) {
            Persistent.handleSQLError( conn, sqle, "superFetchAllScheduledTaskIds", log );
            return uuids;
        } finally {
            // The result set and the statement are closed before the connection goes back to the
            // pool. A close failure is reported and does not stop the return of the connection.
            try {
                DBPreparedStatement.close( res );
                stmt.close( );
            } catch ( SQLException sqle ) {
                Persistent.handleSQLError( conn, sqle, "superFetchAllScheduledTaskIds", log );
            }
            Persistent.returnConnection( conn );
        }
        return uuids;
    }

    /**
     * Select on the uuids of scheduled tasks that are based on the given Event
     * @param event The event for which we find scheduled tasks for.
     */

    public static List 
    superFetchScheduledTaskIds( CommonServices stContext, Event event ) throws TransformerException {

            // Same flow as superFetchAllScheduledTaskIds, but it runs
            // SQLStatements.m_FETCH_ST_ID_BY_EVENT with the event identifier bound three times.
            String eventId = event.getIdentifier().toString();
    	DBConnection conn = null;
    	DBPreparedStatement stmt = null;
    	ResultSet res = null;
    	ArrayList uuids = new ArrayList( );
    	try {
            conn = Persistent.getDBConnection( stContext );
            stmt = conn.createPreparedStatement( SQLStatements.m_FETCH_ST_ID_BY_EVENT );

            stmt.setStringParameter( 1, eventId );
            stmt.setStringParameter( 2, eventId );
            stmt.setStringParameter( 3, eventId );
            res = stmt.execute( );
            while ( res != null && res.next( ) ) {
                uuids.add( Identifier.createIdentifier( res.getString( 1 ) ) );
            }
    	} catch ( SQLException sqle ) {
            Persistent.handleSQLError( conn, sqle, "superFetchScheduledTaskIds", log );
            return uuids;
    	} finally {
            try {
                DBPreparedStatement.close( res );
                stmt.close( );
            } catch ( SQLException sqle ) {
                Persistent.handleSQLError( conn, sqle, "superFetchScheduledTaskIds", log );
            }
            Persistent.returnConnection( conn );
            }
        return uuids;
    }

    /**
     * Select on the uuids of scheduled tasks that are based on the given Task
     * @param task The task for which we find scheduled tasks for.
     */

    public static List 
    superFetchScheduledTaskIds( CommonServices stContext, Task task ) throws TransformerException {

        // Identifiers of the schedules that use one task. The statement takes the task identifier
        // once, and an SQL error returns the partial list.
        String taskId = task.getIdentifier( ).toString();
        DBConnection conn = null;
        DBPreparedStatement stmt = null;
        ResultSet res = null;
        ArrayList uuids = new ArrayList( );
        try {
            conn = Persistent.getDBConnection( stContext );
            stmt = conn.createPreparedStatement( SQLStatements.m_FETCH_ST_ID_BY_TASK );
            stmt.setStringParameter( 1, taskId );
            res = stmt.execute( );
            while ( res != null && res.next( ) ) {
                uuids.add( Identifier.createIdentifier( res.getString( 1 ) ) );
            }
        } 
        catch ( SQLException sqle ) {
            Persistent.handleSQLError( conn, sqle, "superFetchScheduledTaskIds", log );
            return uuids;
            } 
        finally {
            try {
                DBPreparedStatement.close( res );
                stmt.close( );
                } 
            catch ( SQLException sqle ) {
                Persistent.handleSQLError( conn, sqle, "superFetchScheduledTaskIds", log );
                }
            Persistent.returnConnection( conn );
            }
        return uuids;
    }

    /**
     * Mark the unnamed tasks, the unnamed RTEs and the distribution messages
     * of the given scheduled tasks for GC and delete the entries in scheduled
     * tasks. Only schedules the user owns, or any schedule for a super user,
     * are deleted.
     * 
     * @param stContext
     *            The CommonServices object which we wil use to handle events like connecting to the database
     * @param schedIds
     *            The list of scheduled tasks which we want to delete.  
     * @return true if nothing was deleted because no schedule was accessible
     *         or the database does not support batching
     */
    public static boolean
    deleteMultipleScheduledTasks( CommonServices stContext, ArrayList schedIds ) throws TransformerException {
       
        // Superusers skip the ownership check below.
        boolean superuser = false;
        if ( stContext.getUser().getSuperUserFlag() ) {
            superuser = true;
        }
        DBConnection conn = null;
        DBPreparedStatement taskRteInsert = null;
        DBPreparedStatement taskStmt = null;
        DBPreparedStatement distMsgStmt = null;
        DBPreparedStatement schdTaskdelete = null;

        int index;
        int sz = schedIds.size( );
        ArrayList deletable = new ArrayList( sz );
        for ( index = 0; index < sz; ++index ) {
            // Schedules are looked up in ScheduledTaskCache, not the database. Identifiers missing
            // from the cache are logged as a warning and skipped.
            ScheduledTask st = ScheduledTaskCache.get(( Identifier ) schedIds.get( index ));
            if(st == null) {
                stContext.logWarning("schedule uuid-"+((Identifier ) schedIds.get( index )).toString()+" set on the DeleteSchedulesCommand is invalid");
                continue;
            }
            // The owner is compared with the user's identifier string. A schedule owned by someone
            // else is skipped for a non-superuser, with a warning.
            if(!(superuser) && 
                (!st.getOwner().equals(stContext.getUser().getIdentifier().toString()))) {
                stContext.logWarning("Schedule "+st.getName()+" was requested to be delted but the user "+
                                        stContext.getUser().getName()+" does not have access");
                continue;
            }
            else {
                deletable.add(st);
            }
        }

        sz = deletable.size();
        // With nothing left to delete, the method returns true before it takes a connection.
        if(sz <= 0) {
            stContext.logWarning("None of schedules requested to be deleted are accessable to the user "+stContext.getUser().getName());
            return true;
        }
        try {
            conn = Persistent.getDBConnection( stContext );
            DBConnectionInfo info = DBConnectionInfo.getInfo( conn );
            // Without batch support nothing is changed and true is returned, the same answer as
            // having nothing to delete.
            if ( info.supportsBatchUpdates( ) == false ) {
                stContext.logDebug("Scheduled task storage, database does not support batching");
                return true;
            }

            // Autocommit is turned off so that all four batches below are committed once at the
            // end, or rolled back together on an SQL error.
            conn.setAutoCommit( false );

            // collect the unnamed RTEs and tasks to mark for garbage collection.
            ArrayList RtesFogGc = new ArrayList( );
            ArrayList TasksFogGc = new ArrayList( );
            for ( index = 0; index < sz; ++index ) {
                ScheduledTask st = ( ScheduledTask )deletable.get( index );
                // Only unnamed events that are RecurringTimeEvent instances are marked. Unnamed
                // events of other classes are left alone.
                if ( st.getEvent( ).getViewType( ) == Event.UNNAMED_EVENT ){
                    Event et = st.getEvent();
                    if ( et instanceof RecurringTimeEvent ) {
                        RtesFogGc.add( et.getIdentifier( ).toString( ) );
                    }
                }
                if ( st.getTask( ).getViewType( ) == Task.UNNAMED_TASK ){
                    TasksFogGc.add( st.getTask( ).getIdentifier( ).toString( ) );
                }
            }
            sz = RtesFogGc.size( );
            stContext.logDebug("Marking "+sz+" number of unnamed RTE'S for garbage collection");
            if ( sz > 0 ) {
                taskRteInsert = conn.createPreparedStatement( SQLStatements.m_MARK_RTE_FOR_GC );
                for ( index = 0; index < sz; ++index ) {
                    taskRteInsert.setStringParameter( 1, ( String )RtesFogGc.get( index ) );
                    taskRteInsert.addBatch( );
                }
                // A shortfall or a failed entry only logs a warning, and the work goes on to the
                // next batch.
                int ucounts[] = taskRteInsert.executeBatch( );
                if ( processUpdateCounts( ucounts, sz ) ) {
                    stContext.logWarning( "could not mark all unnamed RTE's to auto_delete used by the specifed schedules to auto delete");
                }
            }

            sz = TasksFogGc.size( );
            stContext.logDebug("Marking "+sz+" number of unnmaed tasks for garbage collection");
            if ( sz > 0 ) {
                taskStmt = conn.createPreparedStatement( SQLStatements.m_MARK_TASK_FOR_GC );
                for ( index = 0; index < sz; ++index ) {
                    taskStmt.setStringParameter( 1, ( String )TasksFogGc.get( index ) );
                    taskStmt.addBatch( );
                }
                int ucounts[] = taskStmt.executeBatch( );
                if ( processUpdateCounts( ucounts, sz ) ) {
                    stContext.logWarning( "could not mark all unnamed Task's to auto_delete used by the specifed schedules to auto delete");
                }
            }
            stContext.logDebug("Marking distibution message for garbage collection");
            // Every deletable schedule's distribution message is marked, unnamed or not.
            distMsgStmt = conn.createPreparedStatement( SQLStatements.m_MARK_DIST_MSG_FOR_GC );
            for ( index = 0; index < deletable.size( ); ++index ) {
                ScheduledTask st = ( ScheduledTask )deletable.get( index );
                distMsgStmt.setStringParameter( 1, st.getDistributionTarget().getIdentifier().toString() );
                distMsgStmt.addBatch( );
            }
            int ucounts[] = distMsgStmt.executeBatch( );
            if ( processUpdateCounts( ucounts, deletable.size( ) ) ) {
                stContext.logWarning( "could not mark all Distribution messages to auto_delete used by the specifed schedules to auto delete");
            }

            // The schedule rows are deleted last, after their tasks, events and messages have been
            // marked in the same transaction.
            schdTaskdelete = conn.createPreparedStatement( SQLStatements.m_DELETE_SCHEDULEDTASK );
            for ( index = 0; index < deletable.size( ); ++index ) {
                ScheduledTask st = ( ScheduledTask )deletable.get( index );
                schdTaskdelete.setStringParameter( 1, st.getIdentifier( ).toString( ) );
                schdTaskdelete.addBatch( );
            }
            ucounts = schdTaskdelete.executeBatch( );
            if ( processUpdateCounts( ucounts, deletable.size( ) ) ) {
                stContext.logWarning("could not delete all of the specifed schedules");
            }
            // The cache and RetryThread are updated only after commit, so a rollback leaves them
            // in place.
            conn.commit( );
            for ( index = 0; index < deletable.size( ); ++index ) {
                ScheduledTaskCache.remove( (ScheduledTask)deletable.get(index) );
                RetryThread.deletedScheduledTask((( ScheduledTask )deletable.get(index)).getIdentifier());
            }
            return false;
        } catch ( SQLException sqle ) {
            try {
                if ( conn != null ) {
                    conn.rollback( );
                }
            } catch ( Exception e ) {
                // ignore .
            }
            Persistent.handleSQLError( conn, sqle, "deleteMultipleScheduledTasks", log );
            return false;
        } finally {
            // Each statement is closed only if it was created. Later batches may never have been
            // reached.
            try {
                if ( taskRteInsert != null ) {
                    taskRteInsert.close( );
                }
                if ( taskStmt != null ) {
                    taskStmt.close( );
                }
                if ( distMsgStmt != null ) {
                    distMsgStmt.close( );
                }
                if ( schdTaskdelete != null ) {
                    schdTaskdelete.close( );
                }
            } catch ( SQLException sqle ) {
                Persistent.handleSQLError( conn, sqle, "deleteMultipleScheduledTasks", log );
            }
            Persistent.returnConnection( conn );
        }
    }

    /**
     * Returns true when the batch count differs from the number expected, or when any entry is
     * Statement.EXECUTE_FAILED. Zero or SUCCESS_NO_INFO entries count as success. Examples:
     * expected 3 with counts [1, EXECUTE_FAILED, 1] gives true; expected 3 with counts [1, 1]
     * gives true; expected 2 with counts [0, 1] gives false.
     */
    public static boolean
    processUpdateCounts( int ucounts[], int expectedElements ) {
            int idx = 0;
            if ( ucounts.length != expectedElements ){
                return ( true );
            }
            boolean failed = false;
            for ( idx = 0; idx < ucounts.length; ++idx ) {
                if ( ucounts[ idx ] == java.sql.Statement.EXECUTE_FAILED ) {
                    failed = true;
                }
            }
            return ( failed );
        }
}
