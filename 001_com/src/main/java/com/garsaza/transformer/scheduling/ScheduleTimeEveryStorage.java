package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.BatchDBOperationSet;
import com.garsaza.transformer.storage.BatchGetDBOperation;
import com.garsaza.transformer.storage.BatchUpdateDBOperation;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Persistent storage for ScheduleTimeEverys.
 */
public class ScheduleTimeEveryStorage extends ScheduleTimeStorage 
{
	// A ScheduleTimeEveryStorage object only contains
	// operations it needs.
	CommonServices m_cs;

	// Operations for creating a ScheduleTimeEvery.
	UpdatePreparedDBOperation m_CreateEvery = null;

	// Operations for getting a ScheduleTimeEvery.
	QueryPreparedDBOperation m_GetEvery = null;

	// Operations for deleting a ScheduleTimeEvery.
	UpdatePreparedDBOperation m_DeleteEvery = null;

	// Instance of user object to be stored.
	ScheduleTimeEvery m_st;

	/**
	 * Refresh the store to use a new set of DBConfig values.
	 * @param dbc the new DBConfig values
	 * @param cs CommonServices object used for logging
	 */
	public void refresh(DBConfig dbc, CommonServices cs)
	{
		super.refresh(dbc, cs);

		m_cs = cs;
	}

	/**
	 * Refresh the store to use a new set of DBConfig values.
	 * @param dbc the new DBConfig values
	 */
	public void refresh(DBConfig dbc)
	{
		super.refresh(dbc);  
		// Only valid on a TThread. On any other thread type this cast throws ClassCastException.
		m_cs = ((TThread)Thread.currentThread()).getCommonServices();
	}

	/**
	 * Helper method that constructs an object to be returned by the super class 
	 * on a query. The object in this case is the ScheduleTimeEvery object.
	 * Implementation provided for QueryDBOperation.
	 */
	public Object construct(ResultSet rs, DBTransaction tran)
			   throws SQLException, TransformerException
	{
		// Uses the checking setters, so a stored type outside 2, 3, 4, 9 and 11, or a negative
		// interval, raises BadParameterException here.
		m_st.setRepeatType(rs.getInt(1));
		m_st.setRepeatInterval(rs.getInt(2));
		return m_st;
	}

	/**
	 * Fill in the details of the given ScheduleTimeEvery object.
	 * @param scheduleTime the ScheduleTime whose details are to be fetched.
	 * @exception TransformerException if processing failed.
	 */
	public ScheduleTime getScheduleTimeObject(ScheduleTime scheduleTime)
		throws SQLException, TransformerException
	{
		// Set before the batch runs, because construct fills this same object from the fetched
		// row.
		m_st = (ScheduleTimeEvery) scheduleTime;

		try
		{
			String ID = m_st.getIdentifier().toString();

			initGetEvery();

			BatchDBOperationSet ops = new BatchDBOperationSet();

			// Fetch the Every rows.
			m_GetEvery.setString(1, ID);

			ops.addBatchDBOperation
				(new BatchGetDBOperation(m_GetEvery, this));

			super.batch(ops);
		}
		catch (SQLException e)
		{
			// The SQLException is logged here, and the caller gets a TransformerException with the
			// retrieval error message instead.
			m_cs.log(e);
			throw new TransformerException
	  			("ErrorMessages", ErrorMessages.m_INVALID_STIME_RETRIEVAL);
		}

		return m_st;
	}

	/**
	 * Store a ScheduleTimeEvery.
	 * @param schedule_id the Identifier of the owning schedule.
	 * @param st the ScheduleTimeEvery to be stored.
	 * @param schedule_mode the schedule mode.
	 * @param tran the transaction to be used to store the object.
	 * @exception SQLException if a Database exception occurred.
	 * @exception TransformerException if processing failed.
	 */
	public Identifier createScheduleTime
			(Identifier schedule_id, ScheduleTime st,
			 int schedule_mode, DBTransaction tran)
		throws SQLException, TransformerException
	{
		// Create base class first.
		Identifier ID = super.createScheduleTime
			(schedule_id, st, schedule_mode, tran);

		// The base row is written first so that its identifier keys the Every row.
		String st_id = ID.toString();
		ScheduleTimeEvery stRange = (ScheduleTimeEvery) st;

		initCreateEvery();

		// The parameter order is id, repeat type, then interval. It must match the placeholders of
		// sched.CreateEvery.
		m_CreateEvery.setString(1, st_id);
		m_CreateEvery.setInt(2, stRange.getRepeatType());
		m_CreateEvery.setInt(3, stRange.getRepeatInterval());

		super.update(m_CreateEvery, tran);

		return ID;
	}

	/**
	 * Helper method that adds delete operations to a batch so that they can
	 * be executed together.
	 * @param id of the object to delete.
	 * @param ops the batch to add the operations to.
	 */
	public void addToBatchForDelete(String id, BatchDBOperationSet ops)
		throws SQLException, TransformerException
	{
		// Initialize the prepared operations to delete a ScheduleTimeEvery.
		initDeleteEvery();

		// This only queues the delete; the caller runs the batch.
		m_DeleteEvery.setString(1, id);
		ops.addBatchDBOperation
			(new BatchUpdateDBOperation(m_DeleteEvery));
	}

	/**
	 * Initialize the creation operations.
	 */
	public void initCreateEvery()
	{
		// Looked up on first use and then cached on this storage object, as are the get and delete
		// operations.
		if (m_CreateEvery == null)
			m_CreateEvery = (UpdatePreparedDBOperation)
			super.getDBOperation("sched.CreateEvery");
	}

	/**
	 * Initialize the delete operations.
	 */
	public void initDeleteEvery()
	{
		if (m_DeleteEvery == null)
			m_DeleteEvery = (UpdatePreparedDBOperation)
			super.getDBOperation("sched.DeleteEvery");
	}

	/**
	 * Initialize the get operations.
	 */
	public void initGetEvery()
	{
		if (m_GetEvery == null)
			m_GetEvery = (QueryPreparedDBOperation)
			super.getDBOperation("sched.GetEvery");
	}
}
