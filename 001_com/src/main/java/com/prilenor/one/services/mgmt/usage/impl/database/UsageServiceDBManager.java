package com.prilenor.one.services.mgmt.usage.impl.database;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.usage.BQYViewerType;
import com.prilenor.one.mgmt.usage.DatabaseLoginEvent;
import com.prilenor.one.mgmt.usage.FoundationLoginEvent;
import com.prilenor.one.mgmt.usage.ProcessQueryEvent;
import com.prilenor.one.mgmt.usage.RunJobBaseEvent;
import com.prilenor.one.mgmt.usage.TimedQueryEvent;
import com.prilenor.one.mgmt.usage.UsageAccess;
import com.prilenor.one.mgmt.usage.UsageEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;
import com.prilenor.one.mgmt.usage.UsageObject;
import com.prilenor.one.mgmt.usage.info.UsageEventInfo;
import com.prilenor.one.mgmt.usage.info.UsageObjectInfo;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.services.impl.database.BaseDBManager;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.DatabaseException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Database access for the usage service.
 */
public class UsageServiceDBManager extends BaseDBManager {
  /**
   * Same values as java.sql.Statement.SUCCESS_NO_INFO and EXECUTE_FAILED, the per-row batch update
   * counts that logUpdateCounts reads.
   */
  private final static int SUCCESS_NO_INFO = -2;
  private final static int EXECUTE_FAILED = -3;
 
  /**
   * Codes written to the VIEWER column of V8_USAGE_EVENT_JOB. Run-job events always get
   * NO_VIEWER_TYPE, and so do BQY events that are neither iHTML nor Insight.
   */
  private final static int IHTML_VIEWER_TYPE = 0;
  private final static int INSIGHT_VIEWER_TYPE = 1;
  private final static int NO_VIEWER_TYPE = -1;
  
  // login event keys - foundation
  public static String FOUNDATION_LOGIN_CONN_DATA_KEY = "connectiondata";
  /**
   * These key strings are the NAME values written to V8_USAGE_EVENT_KEYVAL. Changing one detaches
   * rows already stored under the old name.
   */
  public static String FOUNDATION_LOGIN_AUTH_SYS_KEY = "authsystemuuid";
  
  // login event keys - database
  public static String DATABASE_LOGIN_USERNAME_KEY = "dbusername";
  public static String DATABASE_LOGIN_SUCCESSFUL_KEY = "dbloginsuccessful";
  public static String DATABASE_LOGIN_DATASOURCE_KEY = "dbdatasource";    
  
  // usage object path
  public static String USAGE_OBJECT_PATH_KEY = "usageobjectpath";
  
  // timed query event keys
  public static String TIMED_QUERY_EVENT_QUERY_STRING = "querystring";
  
  /**
   * The list of event types
   */
  private UsageEventType[] m_typeList = UsageEventType.getTypes();
  
  /**
   * handle to the logger object for this class
   */
  private Log m_log = Log.getLog( (usageServiceImplClass == null) ?
      (usageServiceImplClass = loadClass("com.prilenor.one.services.mgmt.usage.impl.UsageServiceImpl")) : 
        usageServiceImplClass);
  /**
   * Caches the class whose logger m_log uses. The m_log initializer fills it on first
   * construction, and later instances reuse it.
   */
  static Class usageServiceImplClass;
  
  /**
   * Constructor.
   *
   * @param dbConfigHolder Database configuration holder
   */
  public UsageServiceDBManager (DBConfigHolder dbConfigHolder) {
    super(dbConfigHolder);
  }
  
  /**
   * Deletes events older than requested time.
   *
   * @param keepDate Date to hold events after
   * @exception DatabaseException
   * @exception BaseException
   */
  public void deleteMessages(long keepDate)
      throws DatabaseException, BaseException  {
        
    // same implementation for now
    deleteEvents(keepDate);
  }

  /**
   * Deletes events older than requested time.
   *
   * @param keepDate Date to hold events after
   * @exception DatabaseException
   * @exception BaseException
   */
  public void deleteEvents(long keepDate)
      throws DatabaseException, BaseException {
        
        // Taken outside the try, so a failure here leaves nothing to roll back or return.
        DBConnection dbConnection = getUpdateableConnection();
        DBPreparedStatement attStmt = null;
        DBPreparedStatement queryStmt = null;
        DBPreparedStatement jobStmt = null;
        DBPreparedStatement eventStmt = null;
        
        // set success check
        boolean success = false;
        
        m_log.debug("Garbage Collectin executing.");
        
        try{
          // Child rows (keyval, timed query, job) go first because their subselects find expired
          // events by V8_USAGE_EVENT.STARTTIME. Deleting the events first would leave those rows
          // unreachable.
          attStmt = dbConnection.createPreparedStatement(UsageSqlStmt.DELETE_USAGE_EVENT_KEYVAL);
          // Only rows with STARTTIME strictly before keepDate (epoch milliseconds) match. An event
          // starting exactly at keepDate is kept.
          attStmt.setDateParameter(1, new java.util.Date(keepDate));
          attStmt.executeUpdate();
          
          queryStmt = dbConnection.createPreparedStatement(UsageSqlStmt.DELETE_USAGE_EVENT_QUERY);
          queryStmt.setDateParameter(1, new java.util.Date(keepDate));
          queryStmt.executeUpdate();
          
          jobStmt = dbConnection.createPreparedStatement(UsageSqlStmt.DELETE_USAGE_EVENT_JOB);
          jobStmt.setDateParameter(1, new java.util.Date(keepDate));
          jobStmt.executeUpdate();
          
          // Parent rows go last, once no child delete needs them for its subselect.
          eventStmt = dbConnection.createPreparedStatement(UsageSqlStmt.DELETE_USAGE_EVENT);
          eventStmt.setDateParameter(1, new java.util.Date(keepDate));
          eventStmt.executeUpdate();
          
          // All four deletes commit together. If anything before success is set throws, the
          // finally block rolls the whole purge back.
          commit(dbConnection);
          success = true;
        }catch( SQLException sqlex ){
          throwDatabaseException( dbConnection, sqlex );
        } finally {
          if ( ! success ) {
            rollback(dbConnection);
          }
          close(attStmt);
          close(queryStmt);
          close(jobStmt);
          close(eventStmt);
          putDBConnection(dbConnection);
        }
      }

    /**
     * Gets all of the events that need to be thrown away by the Garbage Collector
     * @param dbConnection Database Connection
     * @param keepDate Time of date to keep event afterwards
     * @return Uuid list of expired events
     */
    private Uuid[] getExpiredEvents(DBConnection dbConnection, long keepDate) 
      throws DatabaseException, BaseException {
      
      DBPreparedStatement deleteStmt = null;
      ResultSet rs = null;
      
      ArrayList expiredEvents = new ArrayList();
      Uuid[] expiredEventUuids = null;
    
      // set success check
      boolean success = false;
      
      try{
        // Same text as UsageSqlStmt.SELECT_EXPIRED_EVENTS.
        deleteStmt = dbConnection.createPreparedStatement("SELECT EVENT_UUID FROM V8_USAGE_EVENT WHERE STARTTIME < ?");
        deleteStmt.setDateParameter(1, new java.util.Date(keepDate));
        rs = deleteStmt.execute();
  
        // collect the ids of the expired events
        while(rs.next()) {
          expiredEvents.add(Uuid.createUuid(rs.getString(1)));
        }
        success = true;
      }catch( SQLException sqlex ){
        throwDatabaseException( dbConnection, sqlex );
      } finally {
        DBPreparedStatement.close(rs);
        close(deleteStmt);
        putDBConnection(dbConnection);
      }
      
      // if we have some events to return as expired then populate the uuid array
      if (expiredEvents.size() > 0) {
        expiredEventUuids = new Uuid[expiredEvents.size()];
        expiredEvents.toArray(expiredEventUuids);
      }
      
      // Null, not an empty array, when no event starts before keepDate.
      return expiredEventUuids;
    }
  
    /**
     * Returns the CSS identity stored for a subject (V8_SUBJECT), or null when the subject has
     * none. Used by UsageServiceCSSManager to find the subject's user in CSS.
     */
    public String getCSSIdentityForSubjectUuid(DBConnection dbConnection, Uuid subjectUuid)
      throws DatabaseException, BaseException {
      DBPreparedStatement stmt = null;
      ResultSet rs = null;
      String cssIdentity = null;
      try{
        stmt = dbConnection.createPreparedStatement("SELECT CSS_IDENTITY FROM V8_SUBJECT WHERE SUBJECT_ID = ?");
        stmt.setStringParameter(1, subjectUuid.toString());
        rs = stmt.execute();
        if (rs.next()) {
          cssIdentity = rs.getString(1);
        }
      }catch( SQLException sqlex ){
        throwDatabaseException( dbConnection, sqlex );
      } finally {
        DBPreparedStatement.close(rs);
        close(stmt);
      }
      return cssIdentity;
    }

    /**
     * Logging method for status messages from the bulk update statements 
     * for garbage collection.
     */
    private void logUpdateCounts(Uuid[] uuids, int[] updateCounts) {
      
      // uuids[i] must describe the statement that produced updateCounts[i], so uuids needs at
      // least updateCounts.length entries. Negative counts other than the two constants are not
      // logged.
      for (int i = 0; i < updateCounts.length; i++ ) {
        
        if (updateCounts[i] >= 0) {          
          getLogWriter().writeMessage(1, "Successfully deleted event " + uuids[i]);
          
        } else if (updateCounts[i] == SUCCESS_NO_INFO) {
          getLogWriter().writeMessage(1, "No events deleted for " + uuids[i]);
          
        } else if (updateCounts[i] == EXECUTE_FAILED) {
          getLogWriter().writeMessage(1, "No events deleted for " + uuids[i]);
        }
      }
    }
    
    /**
     * Returns a comma-separated string of '?' characters for use in PreparedStatements with
     * 'in lists'. length of the return string will be size+(size -1)
     * @param size The number of '?' characters
     */
    private String createSQLParameterString(int size) {
      
      // Example: size 3 gives "?,?,?", 5 characters (2*3-1). Size 0 or less gives "".
      String paramString = "";
      
      for (int i = 0; i < size; i++) {
        // add the '?' char
        paramString += "?";
        
        // add the comma if necessary
        if (i + 1 < size) {
          paramString += ",";
        }        
      }
      return paramString;
    }
    
    /**
     * Inserts a UsageEvent into the DB
     *
     * @param event The UsageEvent
     * @return The UUID of the UsageEvent
     */
    public Uuid insertUsageEvent(UsageEvent event) throws DatabaseException, BaseException {
      
      Uuid eventUUID = null;
      
      // Every insert below shares this connection, so an event's rows are committed together or
      // rolled back together.
      DBConnection dbConnection = getUpdateableConnection();
      
      boolean success = false;
      try {
      
        // insert basic usage information
        eventUUID = insertBasicUsageEvent(dbConnection, event);
          
        // check what type it is and insert the extra info
        if (event instanceof RunJobBaseEvent) {
          RunJobBaseEvent job = (RunJobBaseEvent)event;
          insertRunJobBaseEvent(eventUUID, dbConnection, job);
        } else if (event instanceof TimedQueryEvent) {
          insertTimedQuery(eventUUID, dbConnection, (TimedQueryEvent)event);
        } else if (event instanceof FoundationLoginEvent) {
          insertFoundationLogin(eventUUID, dbConnection, (FoundationLoginEvent)event);
        } else if (event instanceof BQYViewerType) {
          insertBQYViewerType(eventUUID, dbConnection, (BQYViewerType)event);
        } else if (event instanceof ProcessQueryEvent) {
          insertProcessQuery(eventUUID, dbConnection, (ProcessQueryEvent)event);
        } else if (event instanceof DatabaseLoginEvent) {
          insertDatabaseLogin(eventUUID, dbConnection, (DatabaseLoginEvent)event);
        }          
        
        // Any exception leaves success false, so the finally block rolls back and the caller's
        // exception propagates.
        commit(dbConnection);
        success = true;
        
      } finally {
        if (!success) {
          rollback(dbConnection);
        }
        putDBConnection(dbConnection);
      }
      
      return eventUUID;
    }
    
    /**
     * Inserts the basic information that we can get about UsageEvents
     *
     * @param dbConnection Database Connection
     * @param event The UsageEvent
     * @return The UUID of the UsageEvent
     */
    protected Uuid insertBasicUsageEvent(DBConnection dbConnection, UsageEvent event) 
      throws DatabaseException, BaseException
    {         
      DBPreparedStatement pStmt = null;

      // generate the internal ID for this event
      Uuid eventUUID = new Uuid(true);
      
      m_log.debug("Inserting Basic Usage Event:", event);
      
      try{        
        pStmt = dbConnection.createPreparedStatement(UsageSqlStmt.INSERT_USAGE_EVENT);
        // event UUID
        pStmt.setUuidParameter(1, eventUUID, false);
        // event type UUID
        pStmt.setUuidParameter(2, ((UsageEventInfo)event).getType().getIdentifier(), false);
        // originator UUID
        pStmt.setUuidParameter(3, event.getOriginatorType(), false);
        // start date
        pStmt.setDateParameter(4, new java.sql.Timestamp(event.getStartTime()));
        // finish date
        pStmt.setDateParameter(5, new java.sql.Timestamp(event.getEndTime()));
        // subject UUID
        if (event instanceof UsageAccess) {
          // Only UsageAccess events carry a subject and error info. Other events store NULL in
          // both columns.
          UsageAccess use = (UsageAccess)event;
          
          // subject ID
          pStmt.setUuidParameter(6, use.getSubjectId(), false);
          // error info
          pStmt.setStringParameter(7, use.getErrorInfo());
          
        }else {  
          // no subject ID
          pStmt.setStringParameter(6, null);
          // no error info
          pStmt.setStringParameter(7, null);
        }
        
        // OBJECT_VERSION is 0 for events that name an object and -1 for events that do not.
        if (event instanceof UsageObject) {
          UsageObject uo = (UsageObject)event;
          // object ID
          pStmt.setUuidParameter(8, uo.getObjectId(), false);
          // object type
          pStmt.setUuidParameter(9, uo.getObjectType(), false);
          // object version
          pStmt.setIntParameter(10, 0);
        }else {
          // object ID
          pStmt.setStringParameter(8, null);
          // object type
          pStmt.setStringParameter(9, null);
          // object version
          pStmt.setIntParameter(10, -1);
        }
        
        // session ID
        pStmt.setUuidParameter(11, event.getSessionId(), false);

        // execute the insert
        pStmt.executeUpdate();
        
        // if we have some object path info, then insert
        if (event instanceof UsageObjectInfo) {
          // Runs after the event row is inserted, in the same transaction, because the path
          // attribute is keyed by eventUUID.
          insertFolderPath(eventUUID, (UsageObjectInfo)event, dbConnection);
        }
        
      }catch( SQLException sqlex ){
        throwDatabaseException( dbConnection, sqlex );
      } finally {
        close(pStmt);
      }
    
      return eventUUID;
    }
    
    /**
     * Inserts the FolderPath information for this Usage event. Should be Called after a
     * UsageEventInfo has been set.
     */
    private void insertFolderPath(Uuid usageEventUUID, UsageObjectInfo uoi, DBConnection dbConnection) 
      throws DatabaseException, BaseException {
        
      // check if there is folder path info
      if (uoi.getObjectPath() != null) {
          
          // A null path writes no attribute row.
          m_log.debug("Resolved path is: " + uoi.getObjectPath());
          
          insertAttribute(usageEventUUID, dbConnection, USAGE_OBJECT_PATH_KEY, uoi.getObjectPath());
      }
    }   
    
    /**
     * Inserts a FoundationLogin event
     */
    protected void insertFoundationLogin(Uuid eventUUID, DBConnection dbConnection, FoundationLoginEvent event) 
      throws DatabaseException, BaseException {
      
      DBPreparedStatement pStmt = null;
      DBPreparedStatement kStmt = null;
      Uuid attributeUUID = null;
      
      m_log.debug("Inserting FoundationLoginEvent: ", event);
      
      try {
        pStmt = dbConnection.createPreparedStatement(UsageSqlStmt.INSERT_KEYVAL);
        // Both statements are reused for each attribute. Every parameter is set again before each
        // executeUpdate.
        kStmt = dbConnection.createPreparedStatement(UsageSqlStmt.INSERT_ATTRIBUTE);

        // Connection data attribute entry
        // add the keyval mapping
        attributeUUID = new Uuid(true);
        pStmt.setUuidParameter(1, eventUUID, false);
        pStmt.setStringParameter(2, FOUNDATION_LOGIN_CONN_DATA_KEY);
        pStmt.setUuidParameter(3, attributeUUID, false);
        pStmt.executeUpdate();
          
        // add the attribute info      
        kStmt.setUuidParameter(1, attributeUUID, false);
        // Sequence number 1: each value is stored as a single attribute row.
        kStmt.setIntParameter(2, 1);
        kStmt.setStringParameter(3, event.getConnectionData());
        kStmt.executeUpdate();

        // Authentication system insertion
        // add the keyval mapping
        attributeUUID = new Uuid(true);
        pStmt.setUuidParameter(1, eventUUID);
        pStmt.setStringParameter(2, FOUNDATION_LOGIN_AUTH_SYS_KEY);
        pStmt.setUuidParameter(3, attributeUUID);
        pStmt.executeUpdate();
          
        // add the attribute info
        kStmt.setUuidParameter(1, attributeUUID);
        kStmt.setIntParameter(2, 1);
        // The authentication system UUID is stored in the same VALUE column as string values.
        kStmt.setUuidParameter(3, event.getAuthenticationSystem());
        kStmt.executeUpdate();

      }catch( SQLException sqlex ){
        throwDatabaseException( dbConnection, sqlex );
      } finally {
        close(pStmt);
        close(kStmt);
      }
    }
    
    /**
     * Inserts a TimedQuery event
     */
    protected void insertTimedQuery(Uuid eventUUID, DBConnection dbConnection, TimedQueryEvent event) 
      throws DatabaseException, BaseException {
      
      DBPreparedStatement pStmt = null;
      Uuid attributeUUID = null;
      
      // query UUID
      Uuid queryUUID = new Uuid(true);
      
      m_log.debug("Inserting TimedQueryEvent: ", event);
      
      try {
        pStmt = dbConnection.createPreparedStatement(UsageSqlStmt.INSERT_TIMED_QUERY_EVENT);

        // event uuid
        pStmt.setUuidParameter(1, eventUUID);
        // query uuid
        pStmt.setUuidParameter(2, queryUUID);
        // start time
        pStmt.setDateParameter(3, new java.sql.Timestamp(event.getStartTime()));
        // end time
        pStmt.setDateParameter(4, new java.sql.Timestamp(event.getEndTime()));
        // row count
        pStmt.setIntParameter(5, event.getRowCount());
        // attribute uuid
        attributeUUID = insertAttribute(eventUUID, dbConnection, TIMED_QUERY_EVENT_QUERY_STRING, event.getQueryString());
        // The query string is inserted as an attribute first so its UUID can go into
        // ATTRIBUTE_UUID. The string must not be null: insertAttribute calls length() on it. It is
        // cut to 4000 characters.
        pStmt.setUuidParameter(6, attributeUUID);
        // query name
        pStmt.setStringParameter(7, event.getQueryName());

        pStmt.executeUpdate();
        
      } catch (SQLException sqlex) {
        throwDatabaseException(dbConnection, sqlex);
      } finally {
        close(pStmt);
      }
    }
    
    /**
     * Inserts BaseRunJobEvent
     *
     * SCHEDULE_UUID: scheduled id of the job
     * VIEWER: NO_VIEWER_TYPE
     */
    protected void insertRunJobBaseEvent(Uuid usageEventUUID, DBConnection dbConnection, RunJobBaseEvent job) 
      throws DatabaseException, BaseException {
      
      DBPreparedStatement pStmt = null;
      Uuid attributeUUID = new Uuid(true);
      
      m_log.debug("Inserting RunJobBaseEvent: ", job);
      
      try {
        pStmt = dbConnection.createPreparedStatement(UsageSqlStmt.INSERT_JOB_EVENT);
        
        // event uuid
        pStmt.setUuidParameter(1, usageEventUUID);
        // schedule uuid
        pStmt.setUuidParameter(2, job.getScheduledId());
        // viewer
        pStmt.setIntParameter(3, NO_VIEWER_TYPE);
        // attribute uuid
        pStmt.setUuidParameter(4, attributeUUID);
        
        pStmt.executeUpdate();

      } catch (SQLException sqlex) {
        throwDatabaseException(dbConnection, sqlex);
      } finally {
        close(pStmt);
      }
    }
    
    /**
     * Inserts a BQYViewerType event
     *
     * SCHEDULE_UUID: null
     * VIEWER: BQYViewerType Type
     */
    protected void insertBQYViewerType(Uuid usageEventUUID, DBConnection dbConnection, BQYViewerType bqy) 
      throws DatabaseException, BaseException 
    {
      DBPreparedStatement pStmt = null;
      Uuid attributeUUID = new Uuid(true);
      
      m_log.debug("Inserting BQYViewerType: ", bqy);
      
      try {
        pStmt = dbConnection.createPreparedStatement(UsageSqlStmt.INSERT_JOB_EVENT);
        
        // event uuid
        pStmt.setUuidParameter(1, usageEventUUID);
        // schedule uuid
        pStmt.setStringParameter(2, null);
        // viewer
        int viewer = NO_VIEWER_TYPE;
        // iHTML is checked first, so an event reporting both types is stored as iHTML.
        if (bqy.isTypeiHTML()) {
          viewer = IHTML_VIEWER_TYPE;
        } else if (bqy.isTypeInsight()) {
          viewer = INSIGHT_VIEWER_TYPE;
        }
        pStmt.setIntParameter(3, viewer);
        // attribute uuid
        pStmt.setUuidParameter(4, attributeUUID);
        
        pStmt.executeUpdate();

      } catch (SQLException sqlex) {
        throwDatabaseException(dbConnection, sqlex);
      } finally {
        close(pStmt);
      }
    }
  
    /**
     * Inserts a DatabaseLoginEvent
     */
    protected void insertDatabaseLogin(Uuid eventUUID, DBConnection dbConnection, DatabaseLoginEvent dlEvent) 
      throws DatabaseException, BaseException {
        
      DBPreparedStatement pStmt = null;
      DBPreparedStatement kStmt = null;
      Uuid attributeUUID = new Uuid(true);
      
      m_log.debug("Inserting DatabaseLoginEvent: ", dlEvent);
      
      try {
        pStmt = dbConnection.createPreparedStatement(UsageSqlStmt.INSERT_KEYVAL);
        kStmt = dbConnection.createPreparedStatement(UsageSqlStmt.INSERT_ATTRIBUTE);

        // User name
        attributeUUID = new Uuid(true);
        pStmt.setUuidParameter(1, eventUUID, false);
        pStmt.setStringParameter(2, DATABASE_LOGIN_USERNAME_KEY);
        pStmt.setUuidParameter(3, attributeUUID, false);
        pStmt.executeUpdate();                       
        kStmt.setUuidParameter(1, attributeUUID, false);
        kStmt.setIntParameter(2, 1);        
        kStmt.setStringParameter(3, dlEvent.getUsername());
        kStmt.executeUpdate();

        // Successful
        attributeUUID = new Uuid(true);
        pStmt.setUuidParameter(1, eventUUID, false);
        pStmt.setStringParameter(2, DATABASE_LOGIN_SUCCESSFUL_KEY);
        pStmt.setUuidParameter(3, attributeUUID, false);
        pStmt.executeUpdate();        
        kStmt.setUuidParameter(1, attributeUUID, false); 
        kStmt.setIntParameter(2, 1);       
        // Stored as the text "true" or "false".
        kStmt.setStringParameter(3, (new Boolean(dlEvent.isSuccessfulLogin())).toString());
        kStmt.executeUpdate();
        
        // Datasource
        attributeUUID = new Uuid(true);
        pStmt.setUuidParameter(1, eventUUID, false);
        pStmt.setStringParameter(2, DATABASE_LOGIN_DATASOURCE_KEY);
        pStmt.setUuidParameter(3, attributeUUID, false);
        pStmt.executeUpdate();        
        kStmt.setUuidParameter(1, attributeUUID, false);   
        kStmt.setIntParameter(2, 1);     
        kStmt.setStringParameter(3, dlEvent.getDataSource());
        kStmt.executeUpdate();                                
      } catch (SQLException sqlex) {
        throwDatabaseException(dbConnection, sqlex);
      } finally {
        close(pStmt);
        close(kStmt);
      }    
    }
    
    /**
     * Inserts a ProcessQueryEvent
     *
     * ROW_COUNT: NULL
     * QUERY NAME: QueryName
     */
    protected void insertProcessQuery(Uuid usageEventUUID, DBConnection dbConnection, ProcessQueryEvent pqe) 
      throws DatabaseException, BaseException {
      
      DBPreparedStatement pStmt = null;
      Uuid attributeUUID = new Uuid(true);
      Uuid queryUUID = new Uuid(true);
      
      m_log.debug("Inserting ProcessQueryEVent: ", pqe);
      
      try {
        pStmt = dbConnection.createPreparedStatement(UsageSqlStmt.INSERT_TIMED_QUERY_EVENT);

        // event uuid
        pStmt.setUuidParameter(1, usageEventUUID);
        // query uuid
        pStmt.setStringParameter(2, null);
        // start time
        pStmt.setDateParameter(3, new java.sql.Timestamp(pqe.getStartTime()));
        // end time
        pStmt.setDateParameter(4, new java.sql.Timestamp(pqe.getEndTime()));
        // row count
        pStmt.setNullIntParameter(5);
        // attribute uuid
        pStmt.setUuidParameter(6, attributeUUID);
        // query name
        pStmt.setStringParameter(7, pqe.getQueryName());
        
        pStmt.executeUpdate();
        
      } catch (SQLException sqlex) {
        throwDatabaseException(dbConnection, sqlex);
      } finally {
        close(pStmt);
      }         }
    
    /**
     * insertAttribute
     *
     * Inserts an attribute into the database
     *
     * @param usageEventUUID The UUID of the UsageEvent
     * @param dbConnection The DatabaseConnection
     * @param key The keyname for the attribute to insert
     * @param val The attribute value to insert
     */
    private Uuid insertAttribute(Uuid usageEventUUID, DBConnection dbConnection, String key, String val)
      throws DatabaseException, BaseException 
    {      
      DBPreparedStatement pStmt = null;
      DBPreparedStatement aStmt = null;
      Uuid attributeUUID = new Uuid(true);
      
      // values are truncated to 4000 characters
      if (val.length() > 4000) {
        val = new StringBuffer(val).substring(0,4000);
      }
      
      try {
        // add the keyval mapping
        pStmt = dbConnection.createPreparedStatement(UsageSqlStmt.INSERT_KEYVAL);
        attributeUUID = new Uuid(true);
        pStmt.setUuidParameter(1, usageEventUUID, false);
        pStmt.setStringParameter(2, key);
        pStmt.setUuidParameter(3, attributeUUID, false);
        pStmt.executeUpdate();
          
        // add the attribute info
        aStmt = dbConnection.createPreparedStatement(UsageSqlStmt.INSERT_ATTRIBUTE);
        aStmt.setUuidParameter(1, attributeUUID, false);
        // Sequence number 1: the whole value is stored in one attribute row.
        aStmt.setIntParameter(2, 1);
        aStmt.setStringParameter(3, val);
        aStmt.executeUpdate();    
      } catch (SQLException sqlex) {
        throwDatabaseException(dbConnection, sqlex);
      } finally {
        close(pStmt);
        close(aStmt);
      }
      
      // Returned so the caller can store it in its own ATTRIBUTE_UUID column, as insertTimedQuery
      // does.
      return attributeUUID;
    }
  
    /**
     * populateUsageEventTypeTable, will perform a select to find how many rows exist in the
     * V8_USAGE_EVENT_TYPE table. If there is at most one row then it assumes it is the first run
     * of the Usage Service and it inserts all of the event types.
     *
     * @equiv the select query "SELECT TYPE_UUID FROM V8_USAGE_EVENT_TYPE"
     * @equiv the insert "INSERT INTO V8_USAGE_EVENT_TYPE (TYPE_UUID, CLASSNAME, NAME, DESCRIPTION) VALUES (?, ?, ?, ?)"
     */    
    public void populateUsageEventTypeTable() throws DatabaseException, BaseException {
      
      
      DBConnection dbConnection = null;
      
      // create the SQL statement
      String selQuery = "SELECT TYPE_UUID FROM V8_USAGE_EVENT_TYPE";
      String insStmt = "INSERT INTO V8_USAGE_EVENT_TYPE (TYPE_UUID, CLASSNAME, NAME, DESCRIPTION) VALUES (?, ?, ?, ?)";
      
      int typeCount = 0;        
      ResultSet rs = null;
      
      dbConnection = getDBConnection();
      DBPreparedStatement eStmt = null;
      DBPreparedStatement sStmt = null;

      try {
        eStmt = dbConnection.createPreparedStatement(insStmt);
        
        sStmt = dbConnection.createPreparedStatement(selQuery);
        rs = sStmt.execute();
        
        while (rs.next()) {
          typeCount++;
        }
        
        // we need to insert the values
        if (typeCount <= 1) {
          for (int i = 0; i < m_typeList.length; i++) {
            
            eStmt.setUuidParameter(1, m_typeList[i].getIdentifier());
            eStmt.setStringParameter(2, m_typeList[i].getName());
            // The type name goes into both CLASSNAME and NAME, and DESCRIPTION gets the fixed text
            // "description".
            eStmt.setStringParameter(3, m_typeList[i].getName());
            eStmt.setStringParameter(4, "description");
            
            eStmt.executeUpdate();
          }
        }
        
        
      } catch (SQLException sqlex) {
        throwDatabaseException(dbConnection, sqlex);
      } finally {
        DBPreparedStatement.close(rs);
        close(sStmt);
        close(eStmt);
        putDBConnection(dbConnection);
      }
    }
  
  /**
   * loadClass
   * called by the logger field initializer
   * @param className the fully qualified class name to be loaded
   * @return Class the class of the requested class name.
   */
  static Class loadClass (String className) {
    
    try {
      Class ruleClass = Class.forName(className);
      return ruleClass;

    } catch (ClassNotFoundException ex) {
      // Turns the checked exception into an Error so the m_log field initializer can call this
      // without declaring exceptions.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
