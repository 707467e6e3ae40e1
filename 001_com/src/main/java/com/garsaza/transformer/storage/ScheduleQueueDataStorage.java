/*
 * Stores a priority-ordered schedule queue whose rows carry a queue id, a position, a priority, a
 * schedule uuid and a state or flag. New entries go one past the highest position of their
 * priority, and moves place an entry just before the lowest or just after the highest position.
 * State changes and single removals find a row by queue id, while batch removal and the existence
 * check match on the schedule uuid. The constructor takes common services from the current thread,
 * then init() looks up the prepared operations once. The synchronized instance methods take turns
 * using those shared statements, and construct() turns rows of the sweeper fetch into
 * ScheduleQueueData.
 */
package com.garsaza.transformer.storage;

import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.CommonServiceThread;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.DatabaseException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.scheduling.ScheduleQueueData;
import com.garsaza.transformer.scheduling.ScheduledTask;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class ScheduleQueueDataStorage extends Storage implements
		JDBCConstructor, ScheduleQueueDataManager
{
	/**
	 * Default position for a priority that has no rows. A MAX over no rows gives SQL NULL, which
	 * getInt reads as 0 and getMaxMinPosition maps to this value, so the first entry of a priority
	 * is stored at 1001.
	 */
	private static final int INITIAL_SCHED_POSITION = 1000;

	/**
	 * Sweeper query that fetchScheduleQueueData runs; construct() maps its rows.
	 */
	private QueryPreparedDBOperation fetchAllItemsQuery = null;
	/**
	 * Insert with five parameters: queue id, position, priority, schedule uuid, and a 0/1 flag.
	 */
	private UpdatePreparedDBOperation insertSchedQueue = null;

	private UpdatePreparedDBOperation deleteSchedUuid = null;

	/** delete a schedule by schedQueue Id * */
	private UpdatePreparedDBOperation deleteSchedQueueUuid = null;

	/** update a schedule move up and down * */
	private UpdatePreparedDBOperation updateSchedQueueDate = null;

	/** change schedule fire date in schedule table * */
	private UpdatePreparedDBOperation updateTaskFireDate = null;

	/** change state of a queued schedule * */
	private UpdatePreparedDBOperation updateStateSchedQueueDate = null;

	private QueryPreparedDBOperation fetchTaskExistsQuery = null;

	protected CommonServices m_cs = null;

	private DBConfig m_dbconfig;

	public ScheduleQueueDataStorage(DBConfig logicalConnection)
	{
		super(logicalConnection);
		m_dbconfig = logicalConnection;
		// set the logger (if available)
		Thread thread = Thread.currentThread();

		// If the thread is both a TThread and a CommonServiceThread, the second check runs later
		// and its services are the ones kept.
		if (thread instanceof TThread)
		{
			m_cs = ((TThread) thread).getCommonServices();
		}

		if (thread instanceof CommonServiceThread)
		{
			m_cs = ((CommonServiceThread) thread).getCommonServices();
		}
		// Every instance method relies on the operations resolved here, so init() must run before
		// any of them is called.
		init();
	}

	protected void init()
	{
		fetchAllItemsQuery = (QueryPreparedDBOperation) getDBOperation(SQLResources.m_SCHED_FETCH_QUEUED_JOB_VIEW_FOR_SWEEPER);
		fetchTaskExistsQuery = (QueryPreparedDBOperation) getDBOperation(SQLResources.m_SCHED_FETCH_QUEUED_TASK_EXISTS);
		insertSchedQueue = (UpdatePreparedDBOperation) super
				.getDBOperation(SQLResources.m_INSERT_SCHED_QUEUE_JOB_VIEW);

		updateTaskFireDate = (UpdatePreparedDBOperation) super
				.getDBOperation(SQLResources.m_UPDATE_TASK_FIRE_DATE_VIEW);

		deleteSchedQueueUuid = (UpdatePreparedDBOperation) super
				.getDBOperation(SQLResources.m_DELETE_SCHED_QUEUE_UUID_JOB_VIEW);
		updateSchedQueueDate = (UpdatePreparedDBOperation) super
				.getDBOperation(SQLResources.m_UPDATE_SCHED_QUEUE_JOB_VIEW);
		updateStateSchedQueueDate = (UpdatePreparedDBOperation) super
				.getDBOperation(SQLResources.m_UPDATE_STATE_SCHED_QUEUE_JOB_VIEW);
	}

	/**
	 * Adds the entry with the flag stored as 0.
	 */
	public synchronized Identifier addToQueue(ScheduledTask task, Date fireTime)
			throws TransformerException
	{
		return addToQueue(task, fireTime, false);
	}

	/**
	 * Add to queue at the end of the task's priority and set the task's fire
	 * date
	 */

	public synchronized Identifier addToQueue(ScheduledTask task,
			Date fireTime, boolean justLog) throws TransformerException
	{
		String schedUuid = task.getIdentifier().toString();

		// This freshly generated id becomes the queue row's key and is the value returned.
		Identifier id = m_cs.generateIdentifier();

		try
		{
			// Find next free space
			int maxPosition = getMaxMinPosition(task.getPriority(), true);

			// Example: if the highest position for priority 5 is 1004, the new entry gets 1005.
			// For a priority with no rows the lookup returns 1000, so the entry gets 1001.
			maxPosition = maxPosition + 1;

			// Create insert statement
			insertSchedQueue.setString(1, id.toString());
			insertSchedQueue.setInt(2, maxPosition);
			insertSchedQueue.setInt(3, task.getPriority());
			insertSchedQueue.setString(4, schedUuid);
			insertSchedQueue.setInt(5, (justLog ? 1 : 0));

			// Exactly one inserted row is required. The TransformerException thrown here is not
			// caught by the SQLException handler below, so it reaches the caller unchanged.
			if (super.update(insertSchedQueue).getResult() != 1)
			{
				throw new TransformerException("ErrorMessages",
						ErrorMessages.m_ERROR_ADDING_JOB_QUEUE,
						new Object[] { schedUuid });
			}
			// After the queue row, the fire time is written to the schedule identified by the
			// uuid, and that update must also affect exactly one row.
			updateTaskFireDate.setTimestamp(1, fireTime);
			updateTaskFireDate.setString(2, schedUuid);
			if (super.update(updateTaskFireDate).getResult() != 1)
			{
				throw new TransformerException("ErrorMessages",
						ErrorMessages.m_ERROR_ADDING_JOB_QUEUE,
						new Object[] { schedUuid });
			}
		}
		catch (SQLException sqlError)
		{
			m_cs.logError("ScheduleQueue -Could not store the queued schedule "
					+ schedUuid + " the the database.");
			if (DebugLog.SCHEDULE_PROCESSING.isDebugEnabled())
			{
				DebugLog.SCHEDULE_PROCESSING
						.debug("ScheduleQueue -Could not store the queued schedule "
								+ schedUuid + " in the database.");
				DebugLog.SCHEDULE_PROCESSING.debug(sqlError);
			}
			// The SQL failure is logged, then rethrown as a DatabaseException with the same
			// message key as a row-count failure.
			throw new DatabaseException("ErrorMessages",
					ErrorMessages.m_ERROR_ADDING_JOB_QUEUE,
					new Object[] { schedUuid });
		}

		return id;
	}

	/**
	 * Opens its own pooled connection instead of using the prepared operations. It returns the MAX
	 * or MIN position for the priority; the insert and move methods add or subtract one from this
	 * value.
	 */
	public synchronized int getMaxMinPosition(int priority, boolean max)
			throws SQLException, TransformerException
	{

		int position = INITIAL_SCHED_POSITION;
		ResultSet taskPosition = null;
		DBConnection con = null;
		DBPreparedStatement stmt_getPos = null;

		try
		{

			con = DBConnectionPool.get(m_dbconfig.getLogicalConnection());

			if (max)
			{
				stmt_getPos = con
						.createPreparedStatement("SELECT MAX(POSITION) from V8_SCHEDULEQUEUE WHERE PRIORITY=?");
			}
			else
			{
				stmt_getPos = con
						.createPreparedStatement("SELECT MIN(POSITION) from V8_SCHEDULEQUEUE WHERE PRIORITY=?");
			}

			stmt_getPos.setIntParameter(1, priority);

			taskPosition = stmt_getPos.execute();

			// An aggregate query yields one row even for an empty priority, and the NULL in that
			// row reads as 0.
			if (taskPosition.next())
			{

				position = taskPosition.getInt(1);

			}
			// The connection is returned here and set to null, so the finally block does not put
			// it back a second time.
			DBConnectionPool.put(con);
			con = null;

		}
		catch (SQLException e)
		{
			// On an SQL error the result is 0. With max set, the check below turns that into 1000.
			position = 0;
		}
		finally
		{
			try
			{
				if (stmt_getPos != null)
				{
					stmt_getPos.close();
				}
				if (con != null)
				{
					DBConnectionPool.put(con);
					con = null;
				}
			}
			catch (Exception ex)
			{
			}
		}

		// Empty table ?
		if (max && (position == 0))
		{
			// Only the max lookup is remapped, so a MIN over an empty priority stays 0.
			position = INITIAL_SCHED_POSITION;
		}

		return position;

	}

	/** change queued schedule state */

	public synchronized void changeState(String schedUuid, Identifier schedId,
			int bState) throws TransformerException
	{
		// The row is matched on the queue id alone; schedUuid appears only in the log and error
		// texts.
		try
		{
			updateStateSchedQueueDate.setInt(1, bState);
			updateStateSchedQueueDate.setString(2, schedId.toString());

			if (super.update(updateStateSchedQueueDate).getResult() != 1)
			{
				throw new TransformerException("ErrorMessages",
						ErrorMessages.m_ERROR_CHANGING_STATE_SCHED_JOB_QUEUE,
						new Object[] { schedId.toString(), schedUuid });
			}
		}
		catch (Exception sqlError)
		{
			// The handler catches Exception, so it also catches the row-count TransformerException
			// thrown above. Every failure therefore ends as a logged DatabaseException.
			m_cs.logError("ScheduleQueue -Could not update state in the queued schedules id="
					+ schedId.toString()
					+ " and scheduuid="
					+ schedUuid
					+ " in the the database.");
			if (DebugLog.SCHEDULE_PROCESSING.isDebugEnabled())
			{
				DebugLog.SCHEDULE_PROCESSING
						.debug("ScheduleQueue - Could not update the queued schedules id="
								+ schedId.toString()
								+ " and scheduuid="
								+ schedUuid
								+ " in the database.");
				DebugLog.SCHEDULE_PROCESSING.debug(sqlError);
			}
			throw new DatabaseException("ErrorMessages",
					ErrorMessages.m_ERROR_CHANGING_STATE_SCHED_JOB_QUEUE,
					new Object[] { schedId.toString(), schedUuid });

		}
	}

	/**
	 * Move queued schedules in the database
	 */
	public synchronized void moveInDatabase(Identifier schedid,
			String schedUuid, int priority, boolean moveUp)
			throws TransformerException
	{
		// Example: with positions 1001 to 1003 in the priority, moving up stores 1000 so the entry
		// sorts first, and moving down stores 1004.
		try
		{
			int newPosition = 0;

			// Find next free space
			if (moveUp)
			{
				newPosition = getMaxMinPosition(priority, false);
				newPosition = newPosition - 1;
			}
			else
			{
				newPosition = getMaxMinPosition(priority, true);
				newPosition = newPosition + 1;
			}
			// Parameters are bound in the order new position, priority, queue id.
			updateSchedQueueDate.setInt(1, newPosition);
			updateSchedQueueDate.setInt(2, priority);
			updateSchedQueueDate.setString(3, schedid.toString());

			if (super.update(updateSchedQueueDate).getResult() != 1)
			{
				throw new TransformerException("ErrorMessages",
						ErrorMessages.m_ERROR_CHANGE_POSITION_JOB_QUEUE,
						new Object[] { schedid.toString() });
			}
		}
		catch (SQLException sqlError)
		{
			m_cs.logError("ScheduleQueue -Could not change position of queued schedule id="
					+ schedid.toString()
					+ " and scheduuid="
					+ schedUuid
					+ " in the database");
			throw new DatabaseException("ErrorMessages",
					ErrorMessages.m_ERROR_CHANGE_POSITION_JOB_QUEUE,
					new Object[] { schedid.toString() });
		}

	}

	/**
	 * Remove queued schedules from the database
	 */
	public synchronized void removeFromDatabase(Identifier schedId,
			String schedUuid) throws TransformerException
	{
		// Remove from queue
		try
		{

			// Deletes one row by queue id. Any other row count raises the error below.
			deleteSchedQueueUuid.setString(1, schedId.toString());

			if (super.update(deleteSchedQueueUuid).getResult() != 1)
			{
				throw new TransformerException("ErrorMessages",
						ErrorMessages.m_ERROR_REMOVE_JOB_QUEUE, new Object[] {
								schedId.toString(), schedUuid });
			}
		}
		catch (SQLException sqlError)
		{
			m_cs.logError("ScheduleQueue -Could not remove queued schedule id="
					+ schedId.toString() + " and scheduuid=" + schedUuid
					+ " from the database");
			// Unlike the other methods, the SQL failure surfaces here as a plain
			// TransformerException.
			throw new TransformerException("ErrorMessages",
					ErrorMessages.m_ERROR_REMOVE_JOB_QUEUE, new Object[] {
							schedId.toString(), schedUuid });
		}
	}

	/**
	 * Removes the given queue items from the database in one batch, using the
	 * given connection
	 * 
	 * @param sweeperConnection
	 * @param items
	 *            Vector of ScheduleQueueData
	 */
	public static synchronized void removeItemsFromDatabase(
			DBConnection sweeperConnection, Vector items)
			throws TransformerException
	{
		// Runs on the caller's connection and never returns it to the pool. It deletes by schedule
		// uuid, so each item removes every queue row with that uuid. Each element must be a
		// ScheduleQueueData.
		int count = items.size();
		Object o = null;
		DBPreparedStatement deleteCall = null;
		try
		{
			// and now we remove the items
			deleteCall = sweeperConnection
					.createPreparedStatement("DELETE FROM V8_SCHEDULEQUEUE WHERE SCHED_UUID =?");

			for (int i = 0; i < count; i++)
			{
				o = items.elementAt(i);
				deleteCall.setStringParameter(1,
						((ScheduleQueueData) o).getUuid());
				deleteCall.addBatch();

			}

			// All the deletes are sent in one batch. If the vector is empty, the batch holds
			// nothing.
			deleteCall.executeBatch();

		}// end try

		catch (SQLException se)
		{
			throw new TransformerException("ErrorMessages",
					ErrorMessages.m_ERROR_REMOVE_VECTOR_JOB_QUEUE);
		}
		finally
		{
			try
			{
				if (deleteCall != null)
				{
					deleteCall.close();
				}
			}
			catch (SQLException ex)
			{
			}
		}

	}

	/**
	 * Counts the queue rows with the uuid. Any exception is logged and the method answers false.
	 */
	public synchronized boolean isScheduleExists(String schUuid)
	{
		ResultSet rs = null;
		DBConnection con = null;
		DBPreparedStatement stmt_getPos = null;

		try
		{
			long count = 0;
			con = DBConnectionPool.get(m_dbconfig.getLogicalConnection());
			stmt_getPos = con
					.createPreparedStatement("SELECT COUNT(*) FROM V8_SCHEDULEQUEUE WHERE SCHED_UUID=?");
			stmt_getPos.setStringParameter(1, schUuid);
			rs = stmt_getPos.execute();
			rs.next();
			count = rs.getLong(1);

			if (count > 0)
				return true;
			else
				return false;
		}
		catch (Exception ex)
		{
			m_cs.logError(ex.getMessage());
			return false;
		}
		finally
		{
			try
			{
				if (stmt_getPos != null)
					stmt_getPos.close();
			}
			catch (SQLException ex)
			{
				m_cs.logError(ex.getMessage());
			}
			try
			{
				// Runs in finally, so the connection goes back to the pool whether the query
				// succeeded or failed.
				DBConnectionPool.put(con);
			}
			catch (DBConnectionException ex)
			{
				m_cs.logError(ex.getMessage());
			}
		}
	}

	/**
	 * Column order follows the sweeper query: queue id, uuid, state, next fire timestamp. fetch()
	 * calls this once per row.
	 */
	public Object construct(ResultSet rs, DBTransaction tx) throws SQLException,
			TransformerException
	{
		String id = rs.getString(1);
		Identifier ident = new Identifier(id);
		String uuid = rs.getString(2);
		int state = rs.getInt(3);
		java.util.Date nextFireDate = StorageUtil.getDate(rs.getTimestamp(4));

		ScheduleQueueData data = new ScheduleQueueData(ident, uuid,
				nextFireDate);
		data.setState(state);
		return data;
	}

	/**
	 * Retrieve schedule queue items from the database
	 */
	public Vector fetchScheduleQueueData() throws SQLException,
			TransformerException
	{
		try
		{
			// A limit of -1 is the same value ScheduleQueueStorage passes when no page size is
			// set.
			int limit = -1;
			return fetch(fetchAllItemsQuery, this, limit).getResult();
		}
		catch (SQLException e)
		{
			m_cs.log(e);
			throw new TransformerException("ErrorMessages",
					ErrorMessages.m_ERROR_RETRIEVE_JOB_QUEUE);
		}
		catch (TransformerException e)
		{
			m_cs.log(e);
			throw new TransformerException("ErrorMessages",
					ErrorMessages.m_ERROR_RETRIEVE_JOB_QUEUE);
		}
	}

}
