/*
 * Maps ExternallyTriggeredEvent objects to rows of a database table and back, using the inherited
 * Storage helpers for transactions, prepared operations and row iteration. construct turns one
 * 13-column result row into an event, and the get and fetch methods pass this object to Storage as
 * the row builder. Saving picks insert or update by whether the event already carries an
 * identifier. Deletion first reads the row back to confirm it exists, then removes the event row
 * and the trigger rows keyed by the event's name, then unregisters the event from the
 * authorization service. Prepared operations are cached in fields after first use and shared by
 * all later calls on the same instance.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.SQLException;

/**
 * A sub-class of the <code>Storage</code> class, this class provides
 * the specific operations required for storage or retrieval of the
 * service-specific class <code>ExternallyTriggeredEvent</code> from the
 * database repository.
 *
 */
 public class ExternallyTriggeredEventStorage extends Storage implements JDBCConstructor{

  /**
   * Used for debug and error logging, for the group name written on insert, and for authorization
   * registration; the one-argument constructor leaves it null when the constructing thread is not
   * a TThread.
   */
  private CommonServices m_cs;
  private DBConfig m_dbconfig;
  private DBTransaction m_dbt;

  /**
   * Prepared operations on the <code>ExternallyTriggeredEvent</code>
   * table, created lazily on first use.
   */
  QueryPreparedDBOperation m_Get = null;
  QueryPreparedDBOperation m_Fetch = null;
  UpdatePreparedDBOperation m_Update = null;
  UpdatePreparedDBOperation m_Delete = null;
  /**
   * Deletes trigger rows by event name rather than by identifier, so it is bound with a different
   * parameter than m_Delete.
   */
  UpdatePreparedDBOperation m_DeleteTrigger = null;

  /**
   * Constructor for ExternallyTriggeredEventStorage.
   * @param conf DBConfig object containing configuration values for database.
   */
  public ExternallyTriggeredEventStorage(DBConfig conf) {
      super(conf);
    m_dbconfig = conf;
    // Takes the services from the worker thread that builds this storage, so the object picks up
    // that thread's logging and group context.
    Thread t = Thread.currentThread();
    if (t instanceof TThread) {
      m_cs = ((TThread)t).getCommonServices();
    }

  }
  /**
   * alternate constructor for ExternallyTriggeredevent storage
   * @param conf DBConfig object containing configuration info for the db
   * @param cs CommonServices object containing resources related to
   * the current thread.
   */
  public ExternallyTriggeredEventStorage(DBConfig conf, CommonServices cs)
  {
    super(conf);
    m_dbconfig = conf;
    m_cs = cs;
  }

  /**
   * The hold flag is stored as an integer column, 1 for true and 0 for false; intToboolean reads
   * any nonzero value back as true.
   */
  private int booleanToint(boolean b) {
    if (b) return 1;
    else return 0;
  }
  /**
   * Called by Storage once per result row; the column positions here (1 id, 2 owner, 3 hold, 4
   * description, 5 name, 6 creation, 7 modified, 8 group, 9 trigger date, 10 next run, 11 last
   * run, 12 begin, 13 end) must match the queries and the insert parameter order.
   */
  public Object construct(java.sql.ResultSet rs,DBTransaction dbt)
    throws java.sql.SQLException, TransformerException
    {
    m_dbt = dbt;
      Identifier id = new Identifier(rs.getString(1));
      Uuid ownerId = Uuid.createUuid(rs.getString(2));
      boolean hold = intToboolean(rs.getInt (3));
      String description = rs.getString(4);
      String name = rs.getString(5);
      java.util.Date creationDate = StorageUtil.getDate(rs.getTimestamp(6));
      java.util.Date lastModifiedDate = StorageUtil.getDate(rs.getTimestamp(7));
      Group group = new Group(rs.getString(8));
      java.util.Date dateToTrigger = StorageUtil.getDate(rs.getTimestamp(9));
      java.util.Date nextRunTime = StorageUtil.getDate(rs.getTimestamp(10));
      java.util.Date lastRunTime = StorageUtil.getDate(rs.getTimestamp(11));
      java.util.Date beginDate = StorageUtil.getDate(rs.getTimestamp(12));
      java.util.Date endDate = StorageUtil.getDate(rs.getTimestamp(13));
      // The constructor takes only the core fields, so the remaining timestamps are applied
      // through setters afterwards.
      ExternallyTriggeredEvent tempEvent = new ExternallyTriggeredEvent(
          id, name, description, hold,dateToTrigger,ownerId, group);
      tempEvent.setLastModifiedDate(lastModifiedDate);
      tempEvent.setCreationDate(creationDate);
      tempEvent.setNextRunTime(nextRunTime);
      tempEvent.setLastRunTime(lastRunTime);
      tempEvent.setBeginDate(beginDate);
      tempEvent.setEndDate(endDate);
      return tempEvent;
    }

    /**
     * Always assigns a fresh identifier from cs, replacing any identifier already on the event,
     * then inserts all 13 columns in the same order construct reads them and registers the event
     * for authorization.
     */
    public void createExternallyTriggeredEvent
    (ExternallyTriggeredEvent newSub,CommonServices cs)
    throws TransformerException, SQLException {
	DBTransaction dbt = super.getTransaction(true);
	Identifier id = cs.generateIdentifier();
	newSub.setID(id);
  // Unlike the other operations, the insert operation is not cached and is looked up again on
  // every call.
  UpdatePreparedDBOperation createSub = (UpdatePreparedDBOperation)super.getDBOperation(SQLResources.m_SCHED_CREATE_EXT_TRIG_EVENT);
	createSub.setString(1,id.toString());
	createSub.setString(2,newSub.getOwnerId().toString());
        createSub.setInt(3,booleanToint(newSub.getHold())) ;
	createSub.setString(4,newSub.getDescription());
	createSub.setString(5,newSub.getName());
        // One shared timestamp is used, so an event that has neither a creation date nor a
        // modified date gets the same value in both columns.
        java.util.Date now= new java.util.Date();
  java.util.Date creationDate = newSub.getCreationDate();
  if (creationDate != null)
            createSub.setTimestamp(6,newSub.getCreationDate());
    else
        createSub.setTimestamp(6,now);
  java.util.Date modDate = newSub.getLastModifiedDate();
  if (modDate !=null)
        createSub.setTimestamp(7,newSub.getLastModifiedDate());
    else
        createSub.setTimestamp(7,now);

        // The group comes from the services held by this storage (m_cs), not from the event or
        // from the cs argument.
        createSub.setString(8,m_cs.getGroup().getName());
        createSub.setTimestamp(9,newSub.getTriggerDate());
        createSub.setTimestamp(10,newSub.getDate()); //date now actually refers to next run time!
        createSub.setTimestamp(11,newSub.getLastRunTime());
        createSub.setTimestamp(12,newSub.getBeginDate());
        createSub.setTimestamp(13,newSub.getEndDate());
	// Runs inside the transaction obtained at the start; registration below happens only if the
	// insert returns without an exception.
	super.update(createSub,dbt);
	Event.registerWithAuthorizationService(newSub,m_cs);
    }
  /**
   * Synchronized because it binds parameters on the cached, shared m_Delete and m_DeleteTrigger
   * operations; a null event or an event whose row cannot be found raises m_INVALID_WFE_DELETE.
   */
  protected synchronized void deleteExternallyTriggeredEvent(ExternallyTriggeredEvent
      event)
  throws TransformerException {
      DBTransaction dbt = super.getTransaction(true);
     if (event == null) {
      m_cs.logDebug("Null ExternallyTriggeredEvent passed to ExternallyTriggeredEventStorage.deleteExternallyTriggeredEvent");
      throw new TransformerException("ErrorMessages", com.garsaza.transformer.ErrorMessages.m_INVALID_WFE_DELETE);
    }
      // Checks existence by reading the row back by identifier, so a delete of an unsaved event
      // fails at the end of this method.
      if (settingExists(event)) {
	  try{
      if (m_Delete == null) {
        m_Delete = (UpdatePreparedDBOperation)super.getDBOperation(SQLResources.m_SCHED_DELETE_EXT_TRIG_EVENT);
      }
      // Removes the event row itself by identifier; the trigger rows are removed next in the same
      // transaction.
      m_Delete.setIdentifier(1,event.getIdentifier());
      super.update(m_Delete, dbt);
      //When deleting triggered event also delete any previous
      //triggers that came from that event.
      if (m_DeleteTrigger == null) {
        m_DeleteTrigger = (UpdatePreparedDBOperation)super.getDBOperation(SQLResources.m_SCHED_DELETE_EXT_TRIG_EVENT_TRIGGER);
      }
      // Trigger rows are matched by the event's name, so every row carrying that name is removed.
      m_DeleteTrigger.setString(1,event.getName());
      super.update(m_DeleteTrigger, dbt);
	  }
	  catch(java.sql.SQLException e)
	  {
	      // SQL failures are logged and converted to m_INVALID_WFE_DELETE, while
	      // TransformerExceptions are rethrown unchanged; in both cases the unregister step below
	      // is skipped.
	      e.printStackTrace();
	      m_cs.log(e);
              throw new TransformerException("ErrorMessages", com.garsaza.transformer.ErrorMessages.m_INVALID_WFE_DELETE);
	  }
          catch (TransformerException te) {
            te.printStackTrace();
            throw te;
          }
	  // Reached only after both deletes succeed, so the authorization entry is removed only when
	  // the rows are gone.
	  Event.unregisterFromAuthorizationService(event,m_cs);
	  return;
      }
      m_cs.logDebug("ExternallyTriggeredEvent passed to ExternallyTriggeredEventStorage.deleteExternallyTriggeredEvent does not exist in database");
      throw new TransformerException("ErrorMessages", com.garsaza.transformer.ErrorMessages.m_INVALID_WFE_DELETE);
  }
  /**
   * Decides only from whether an identifier is set and does not query the database; save relies on
   * this to pick update or insert.
   */
  private boolean eventExists (ExternallyTriggeredEvent event) {
    if (event.getIdentifier() != null) return true;
    return false;
  }

  /**
   * Reads every row through construct (FETCH_ALL) and returns the Vector of events; any SQL or
   * TransformerException is logged and reported as m_INVALID_WFE.
   */
  protected java.util.Vector fetchExternallyTriggeredEvents()
    throws java.sql.SQLException, TransformerException {
	try{
      if (m_Fetch == null) {
        m_Fetch = (QueryPreparedDBOperation)super.getDBOperation(SQLResources.m_SCHED_FETCH_EXT_TRIG_EVENT);
      }
      return super.fetch(m_Fetch, this, FETCH_ALL).getResult();
	}
	catch (java.sql.SQLException e)
	{
	    m_cs.log(e);
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
	}
        catch (TransformerException te) {
          m_cs.log(te);
          throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
        }
  }

    /**
     * Looks up one event by its identifier string in the given transaction. A null id raises
     * m_INVALID_WFE, an SQL failure is logged and raised as m_INVALID_WFE, and a
     * TransformerException from the lookup is printed and null is returned.
     */
    public ExternallyTriggeredEvent getExternallyTriggeredEvent(
        String id,CommonServices cs,DBTransaction dbt)
        throws java.sql.SQLException, TransformerException {
        ExternallyTriggeredEvent resultSub = null;

        if (id == null) {
            m_cs.logDebug("Null String passed to ExternallyTriggeredEventStorage.getExternallyTriggeredEvent");
            throw new TransformerException("ErrorMessages", com.garsaza.transformer.ErrorMessages.m_INVALID_WFE);
        }
	try{
        if (m_Get == null) {
            m_Get = (QueryPreparedDBOperation)super.getDBOperation(SQLResources.m_SCHED_GET_EXT_TRIG_EVENT);
        }
        // Binds the id on the shared cached query, so the previous call's value is overwritten.
        m_Get.setString(1,id);

        QueryPreparedDBOperation qpo = m_Get;
        // Storage runs the query with this object as the row builder and the result is cast to the
        // event type.
        resultSub = (ExternallyTriggeredEvent)super.get(qpo,this,dbt).getResult();
	}
	catch(java.sql.SQLException e)
	{
	    m_cs.log(e);
            throw new TransformerException("ErrorMessages", com.garsaza.transformer.ErrorMessages.m_INVALID_WFE);
	}
      catch (TransformerException te) {
        te.printStackTrace();
      }

	return resultSub;
    }
    /**
     * Any nonzero column value is read as true; for example 1 or 2 both give a held event.
     */
    private boolean intToboolean(int i)
    {
	if (i==0) return false;
	return true;
    }
  /**
   * An event with no identifier is inserted and receives a new one; an event with an identifier is
   * updated in place by that identifier.
   */
  void saveExternallyTriggeredEvent(ExternallyTriggeredEvent newSub,CommonServices cs)
    throws TransformerException, java.sql.SQLException
          {
            if (eventExists(newSub)) {
	      updateExternallyTriggeredEvent(newSub);
	    }
	    else {
	      createExternallyTriggeredEvent(newSub, cs);
	    }
          }
    /**
     * Returns true only when the event can be read back by its identifier; a null argument raises
     * m_INVALID_SUBS_DELETE.
     */
    protected boolean settingExists(ExternallyTriggeredEvent eventToCheck)
      throws TransformerException {
      ExternallyTriggeredEvent result = null;
      if (eventToCheck == null) {
        m_cs.logDebug("ExternallyTriggeredEvent passed to ExternallyTriggeredEvent.settingExists is null");
        throw new TransformerException("ErrorMessages", com.garsaza.transformer.ErrorMessages.m_INVALID_SUBS_DELETE);
      }
      try {
          // Passes a null transaction to the lookup, so the read is not tied to a caller's
          // transaction.
          result = getExternallyTriggeredEvent(eventToCheck.getIdentifier().toString(),m_cs,null);
      }
      catch (SQLException e) {
          // is an object is not in the db, this is not necessarily an
          // error.  It's a fine thing to say that if you can't find
          // one it isn't in there.
      }
      // A null result, including the null returned when the lookup swallows a
      // TransformerException, counts as not present.
      if (result == null) return false;
      return true;
    }
  /**
   * Synchronized because it binds parameters on the cached, shared m_Update operation. Unlike
   * insert, null creation and modified dates are bound as they are and are not replaced by the
   * current time.
   */
  public synchronized void updateExternallyTriggeredEvent(
      ExternallyTriggeredEvent sub) throws TransformerException, SQLException {
    if (m_Update == null) {
      m_Update = (UpdatePreparedDBOperation)super.getDBOperation(SQLResources.m_SCHED_UPDATE_EXT_TRIG_EVENT);
    }

    // Parameter positions here are one lower than on insert because the identifier is not a value
    // column; it is bound last, at position 13.
    m_Update.setString(1,sub.getOwnerId().toString());
    m_Update.setInt(2,booleanToint(sub.getHold()));
    m_Update.setString(3,sub.getDescription());
    m_Update.setString(4,sub.getName());
    m_Update.setTimestamp(5,sub.getCreationDate());
    m_Update.setTimestamp(6,sub.getLastModifiedDate());
    m_Update.setString(7,"foobar");
    m_Update.setTimestamp(8,sub.getTriggerDate());
    m_Update.setTimestamp(9,sub.getDate());
    m_Update.setTimestamp(10,sub.getLastRunTime());
    m_Update.setTimestamp(11,sub.getBeginDate());
    m_Update.setTimestamp(12,sub.getEndDate());
    // The identifier selects the row to change; an identifier with no matching row is not reported
    // as an error here.
    m_Update.setIdentifier(13,sub.getIdentifier());
    try {
        // Runs without an explicit transaction argument, unlike create and delete; SQL failures
        // are logged and raised as m_INVALID_WFE_UPDATE.
        super.update( m_Update);
    }
    catch ( SQLException se ) {
      m_cs.log(se);
      throw new TransformerException("ErrorMessages",
                                     com.garsaza.transformer.ErrorMessages
                                     .m_INVALID_WFE_UPDATE);
    }
  }
}
// End of ExternallyTriggeredEventStorage
