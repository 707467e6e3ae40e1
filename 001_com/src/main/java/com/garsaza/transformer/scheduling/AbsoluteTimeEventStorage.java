/*
 * Maps AbsoluteTimeEvent objects to database rows through prepared operations, which the
 * constructor looks up by name from the configuration. saveEvent chooses between insert and update
 * by whether the event already has an identifier. An insert binds a freshly generated identifier
 * and sets it on the event only after the row is written, then registers the event with the
 * authorization service; both deleteEvent overloads unregister it once the row is gone. Every
 * query passes this object as the row constructor, so the rows come back as events through
 * construct(). The prepared operations are fields shared by all calls on one instance.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DatabaseException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.FetchResult;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class AbsoluteTimeEventStorage extends Storage
	implements JDBCConstructor
{
	/********************** public methods ********************************/
	/**
	 * The constructor used to get common services so that logs can record
	 * thrown exceptions.
	 *
	 */
	public AbsoluteTimeEventStorage(DBConfig dbc, CommonServices cs)
	{
		super(dbc);
		m_dbconf = dbc;

		// Used for logging SQL errors and for the group name written by create and update.
		this.m_cs = cs;
    	try
		{
			// Each string is the name of an operation defined in the database configuration; the
			// casts expect query operations for reads and update operations for writes.
			m_dopGet 	= (QueryPreparedDBOperation)super.getDBOperation(
							"scheduler.GetAbsTimeEvent");
			m_dopFetch 	= (QueryPreparedDBOperation)super.getDBOperation(
							"scheduler.FetchAbsTimeEvent");
			m_dopFetchBefore 	= (QueryPreparedDBOperation)super.getDBOperation(
							"scheduler.FetchAbsTimeEventBefore");
			m_dopSelectDate 	= (QueryPreparedDBOperation)super.getDBOperation(
							"scheduler.fetchATEByDate");

			m_dopCreate = (UpdatePreparedDBOperation)super.getDBOperation(
				"scheduler.CreateAbsTimeEvent");
			m_dopUpdate	= (UpdatePreparedDBOperation)super.getDBOperation(
				"scheduler.UpdateAbsTimeEvent");
			m_dopDelete	= (UpdatePreparedDBOperation)super.getDBOperation(
				"scheduler.DeleteAbsTimeEvent");
			m_dopDeleteDate	= (UpdatePreparedDBOperation)super.getDBOperation(
				"scheduler.DeleteATEByDate");

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

    /**
     * Takes the common services from the current thread when possible.
     */
    public AbsoluteTimeEventStorage(DBConfig dbc)
    {
        super(dbc);
        m_dbconf = dbc;
        try
         {
         	// Common services come from the current thread only when it is a TThread. Otherwise
         	// the cast fails, the Throwable is absorbed and m_cs stays null.
         	m_cs = ((TThread)Thread.currentThread()).getCommonServices();
         }
         catch (Throwable t)
         {
         	//common services are not available, continue without logging.
         }
        // A failed lookup is only printed. The operations not yet assigned stay null.
        try
        {
            m_dopGet 	= (QueryPreparedDBOperation)super.getDBOperation(
                            "scheduler.GetAbsTimeEvent");
            m_dopFetch 	= (QueryPreparedDBOperation)super.getDBOperation(
                            "scheduler.FetchAbsTimeEvent");
            m_dopFetchBefore 	= (QueryPreparedDBOperation)super.getDBOperation(
                            "scheduler.FetchAbsTimeEventBefore");
            m_dopSelectDate 	= (QueryPreparedDBOperation)super.getDBOperation(
                            "scheduler.fetchATEByDate");

            m_dopCreate = (UpdatePreparedDBOperation)super.getDBOperation(
                "scheduler.CreateAbsTimeEvent");
            m_dopUpdate	= (UpdatePreparedDBOperation)super.getDBOperation(
                "scheduler.UpdateAbsTimeEvent");
            m_dopDelete	= (UpdatePreparedDBOperation)super.getDBOperation(
                "scheduler.DeleteAbsTimeEvent");
            m_dopDeleteDate	= (UpdatePreparedDBOperation)super.getDBOperation(
                	"scheduler.DeleteATEByDate");

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * when this method is called, it assumes that the ResultSet points to
     * to a pre-fetched object.
     *
     */
    public Object construct(ResultSet rs, DBTransaction dbt)
    	throws TransformerException, java.sql.SQLException
	{
		// Columns: 1 id, 2 owner, 3 hold, 4 description, 5 run time, 6 fired flag, 7 deletion
		// date, 8 group, 9 modification date. A null run time stays null.
		java.sql.Timestamp tmp = rs.getTimestamp(5);
		// The run time is read as a timestamp, and converted to a plain Date only when the column
		// is not null.
		Date run_time = null;
		if (tmp != null) {
			run_time = new Date(tmp.getTime());
		}

		// The deletion date is read as a java.sql.Date and copied into a plain Date; null stays
		// null.
		java.sql.Date del_date = rs.getDate(7);
		Date del_date_tmp = null;
		if (del_date != null) {
			del_date_tmp = new Date(del_date.getTime());
		}

        java.sql.Date m_date = rs.getDate(9);
        Date m_date_tmp = null;
        if (m_date != null) {
            m_date_tmp = new Date(m_date.getTime());
        }

		// Uses the restoring constructor with an owner group. Column 3 gives hold and column 6
		// gives the fired flag, with any nonzero value read as true.
		AbsoluteTimeEvent ate = new AbsoluteTimeEvent(
			new Identifier(rs.getString(1)),
			run_time,
			intToboolean(rs.getInt(3)),
			rs.getString(4),
			new Uuid(rs.getString(2)),
			new Group(rs.getString(8)),
			intToboolean(rs.getInt(6)),
			del_date_tmp);

        // Column 9 fills both the last modified date and the creation date, so a reloaded event
        // reports the same value for both.
        ate.setLastModifiedDate(m_date_tmp);
        ate.setCreationDate(m_date_tmp);

		return ate;

	}

    //creates an event for the first time
    private void createEvent(AbsoluteTimeEvent evt, Identifier id)
    	throws TransformerException
	{
		// The id passed in, not the event's own identifier, is bound as parameter 1 of the insert.
		m_dopCreate.setString(1, id.toString());
			m_dopCreate.setString(2, evt.getOwnerId().toString());
		m_dopCreate.setInt(3, booleanToint(evt.getHold()));
			m_dopCreate.setString(4, evt.getDescription());
		Date run_time  = evt.getDate();
		if (run_time !=null) {
			m_dopCreate.setTimestamp(5, new java.sql.Timestamp(run_time.getTime()));
		}
		else {
			// A null run time is bound as a null timestamp.
			m_dopCreate.setTimestamp(5, run_time);
		}
		// The group written is the one held by the common services, not a group taken from the
		// event.
		m_dopCreate.setString(6, m_cs.getGroup().getName());

		// Always 0 for a new row, whatever state the event object holds.
		m_dopCreate.setInt(7, 0);



        //takes care of evt.getLastModifiedDate() == null
        Date m_date_tmp = evt.getLastModifiedDate();
        if (m_date_tmp != null) {
            m_dopCreate.setTimestamp(8, new java.sql.Timestamp(m_date_tmp.getTime()));
        }
        else {
            // When the event has no last modified date, the current time is written instead; the
            // event object itself is left unchanged.
            Date d = new Date();
            m_dopCreate.setTimestamp(8, new java.sql.Timestamp(d.getTime()));
        }

		try
		{
			// The identifier is set on the event only after the insert returns, so a failed insert
			// leaves the event without one and a later saveEvent tries the create again.
			super.update(m_dopCreate);
			evt.setID(id);
		}
		catch(SQLException sqle)
		{
			m_cs.log(sqle);
			throw new DatabaseException("ErrorMessages",
                            ErrorMessages.m_EVENT_UPDATE_FAILURE);
		}
        // Registration is reached only after a successful insert, because a SQLException leaves
        // the method by throwing.
        Event.registerWithAuthorizationService (evt, m_cs);
    }

    //updates the stored event by its id
    protected synchronized void updateEvent(AbsoluteTimeEvent evt)
        throws TransformerException
	{
		// Parameters 1 to 8 carry the new values and parameter 9 the identifier that selects the
		// row; here the fired flag and deletion date come from the event.
		m_dopUpdate.setString(1, evt.getOwnerId().toString());
		m_dopUpdate.setInt(2, booleanToint(evt.getHold()));
		m_dopUpdate.setString(3, evt.getDescription());

		Date run_time  = evt.getDate();

		if (run_time !=null)
			m_dopUpdate.setTimestamp(4, new java.sql.Timestamp(run_time.getTime()));
		else
			m_dopUpdate.setTimestamp(4, run_time);
		m_dopUpdate.setString(5, m_cs.getGroup().getName());
		// true is written as 1 and false as 0, which construct reads back through intToboolean.
		m_dopUpdate.setInt(6, booleanToint(evt.getEventStatus()));
		Date deletion_time = evt.getDeletionDate();

		if (deletion_time != null)
			m_dopUpdate.setTimestamp(7, new java.sql.Timestamp(deletion_time.getTime()));
		else
			m_dopUpdate.setTimestamp(7, deletion_time);

        Date m_date_tmp = evt.getLastModifiedDate();
        if (m_date_tmp != null)
            m_dopUpdate.setTimestamp(8, new java.sql.Timestamp(m_date_tmp.getTime()));
        else
            m_dopUpdate.setTimestamp(8, m_date_tmp);

		// The event must already have an identifier; saveEvent routes here only when it has one.
		m_dopUpdate.setString(9, evt.getIdentifier().toString());

		try
		{
			super.update(m_dopUpdate);
		}
		catch(SQLException sqle)
		{
			m_cs.log(sqle);
			throw new DatabaseException("ErrorMessages",
                            ErrorMessages.m_EVENT_UPDATE_FAILURE);
		}
	}

    //fetch all
    FetchResult fetchEvents() throws TransformerException
    {
        FetchResult f;
        try
		{
			// construct() turns each fetched row into an AbsoluteTimeEvent, because this storage
			// is passed as the row constructor.
			f = super.fetch(m_dopFetch, this, FETCH_ALL);
		}
		catch(SQLException sqle)
		{
			m_cs.log(sqle);
			throw new DatabaseException("ErrorMessages",
                            ErrorMessages.m_EVENT_FETCH_FAILURE);
		}
		return f;

    }

	Vector fetchEventsBefore(Date date) throws TransformerException
	{
		Vector result=null;
		try {

			// The cut-off date is bound as parameter 1. On a SQLException the error is logged and
			// rethrown with the driver's own message, not a message key.
			m_dopFetchBefore.setTimestamp(1,date);

			FetchResult f = super.fetch( m_dopFetchBefore, this, FETCH_ALL );
			// The result vector holds the events built by construct(), one per fetched row.
			result=f.getResult();
		} catch (SQLException e){
			this.m_cs.log(e);
			throw new DatabaseException(e.getMessage());
		}
		return result;
	}

    public AbsoluteTimeEvent getEvent(String id, DBTransaction dbt)
    throws TransformerException
    {
        AbsoluteTimeEvent evt = null;
        try
		{
			// The identifier string is bound as parameter 1, and the read runs within the given
			// transaction.
			m_dopGet.setString(1, id);

			// The single result is cast, so the get operation must yield an AbsoluteTimeEvent.
			evt = (AbsoluteTimeEvent)super.get(m_dopGet, this, dbt).getResult();
		}
		catch(SQLException sqle)
		{
			m_cs.log(sqle);
			throw new DatabaseException("ErrorMessages",
                            ErrorMessages.m_EVENT_FETCH_FAILURE);
		}
        return evt;
    }

	/*
	 * Deletes the events selected for the given date, together with their
	 * scheduled tasks.
	 *
	 */
	public synchronized void deleteByDate(Date date) throws TransformerException
	{
		try
		{
			// The task storage is built from the same configuration, so it can find and delete the
			// tasks linked to each selected event.
			ScheduledTaskStorage log = new ScheduledTaskStorage(m_dbconf);

			m_dopSelectDate.setTimestamp(1, date);
			// The date is bound as parameter 1 of the selection, and each matching row comes back
			// as an event through construct().
			Vector v_ate = super.fetch(m_dopSelectDate, this, FETCH_ALL).getResult();
			//delete the task associated with the event
			if (v_ate != null)
			{
				for (int i = 0; i < v_ate.size(); i++)
				{
					AbsoluteTimeEvent a_event = (AbsoluteTimeEvent)v_ate.elementAt(i);
					//delete all tasks associated with that event
					Vector v_task = log.superFetchScheduledTaskByATE(a_event);
					if (v_task != null)
					{
						for (int x = 0; x < v_task.size(); x++)
						{
							// Each task linked to the event is deleted by its identifier before
							// the event itself is deleted.
							log.deleteScheduledTask(((ScheduledTask)v_task.elementAt(x)).getIdentifier());
						}
					}

					//delete the event itself
					deleteEvent(a_event);
				}
			}
		}
		catch(SQLException sqle)
		{
		    m_cs.log(sqle);
		    throw new DatabaseException("ErrorMessages",
                            ErrorMessages.m_EVENT_DELETE_FAILURE);
		}
		catch (IOException e)
		{
			// An IOException is logged and the method returns normally; the events and tasks
			// already removed stay deleted.
			m_cs.log(e);
		}
	}

	//delete an event
    synchronized void deleteEvent(AbsoluteTimeEvent evt)
    throws TransformerException
    {
        try
		{
			// The row is deleted first; unregistering from the authorization service follows only
			// when the delete succeeds.
			m_dopDelete.setString(1, evt.getIdentifier().toString());
				super.update(m_dopDelete);

		}
		catch(SQLException sqle)
		{
			m_cs.log(sqle);
			throw new DatabaseException("ErrorMessages",
                            ErrorMessages.m_EVENT_DELETE_FAILURE);
		}
        Event.unregisterFromAuthorizationService( evt, m_cs );
    }
    /**
     * Runs the same delete inside the given transaction. Unregistering still happens as soon as
     * the statement returns, whatever later happens to that transaction.
     */
    synchronized void deleteEvent(AbsoluteTimeEvent evt, DBTransaction dbt)
    throws TransformerException
    {
        try
		{
			m_dopDelete.setString(1, evt.getIdentifier().toString());
				super.update(m_dopDelete, dbt);

		}
		catch(SQLException sqle)
		{
			m_cs.log(sqle);
			throw new DatabaseException("ErrorMessages",
                            ErrorMessages.m_EVENT_DELETE_FAILURE);
		}
        Event.unregisterFromAuthorizationService( evt, m_cs );
    }

    //updates an existing event or creates a new one
    public void saveEvent(AbsoluteTimeEvent e, CommonServices commons)
        throws TransformerException
    {
    	// Any non-null identifier leads to an update, even if no row with it exists. Only a null
    	// identifier leads to an insert, under a new identifier generated by commons.
    	if (eventExists(e))
    		updateEvent(e);
		else
			createEvent(e, commons.generateIdentifier());
    }

    /************************* private methods ********************************/
    /**
     * checks if the identifier is null
     */
    private boolean eventExists(AbsoluteTimeEvent evt) {
		if (evt.getIdentifier() != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

    /**
     * Any nonzero value reads as true, so 2 gives true; booleanToint writes only 0 or 1.
     */
    private boolean intToboolean(int i) {
       if (i == 0)
        return false;
       else
        return true;
    }

    private int booleanToint(boolean b) {
       if (b)
        return 1;
       else
        return 0;
    }
    /************************* private vars ***********************************/

    QueryPreparedDBOperation m_dopGet 	= null;
    /**
     * The prepared operations are shared by every call on this instance and stay null if the
     * lookup in the constructor failed.
     */
    QueryPreparedDBOperation m_dopFetch = null;
    QueryPreparedDBOperation m_dopFetchBefore = null;
    QueryPreparedDBOperation m_dopSelectDate = null;

	UpdatePreparedDBOperation m_dopCreate = null;
	UpdatePreparedDBOperation m_dopUpdate = null;
	UpdatePreparedDBOperation m_dopDelete = null;
	UpdatePreparedDBOperation m_dopDeleteDate = null;

	/**
	 * Null when the thread-based constructor runs on a thread that is not a TThread.
	 */
	private CommonServices m_cs;
	private DBConfig m_dbconf;

}
