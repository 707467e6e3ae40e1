package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.BatchDBOperationSet;
import com.garsaza.transformer.storage.BatchFetchDBOperation;
import com.garsaza.transformer.storage.BatchUpdateDBOperation;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Persistent storage for ScheduleTimeDOW_WOPs.
 */
public class ScheduleTimeDOW_WOPStorage extends ScheduleTimeStorage 
{
	// A ScheduleTimeDOW_WOPStorage object only contains
	// operations it needs.
	CommonServices m_cs;

	// Operations for creating a ScheduleTimeDOW_WOP.
	UpdatePreparedDBOperation m_CreateDOW = null;
	UpdatePreparedDBOperation m_CreateWOP = null;
	UpdatePreparedDBOperation m_CreatePeriods = null;

	// Operations for getting a ScheduleTimeDOW_WOP.
	QueryPreparedDBOperation m_FetchDOW = null;
	QueryPreparedDBOperation m_FetchWOP = null;
	QueryPreparedDBOperation m_FetchPeriods = null;

	// Operations for deleting a ScheduleTimeDOW_WOP.
	UpdatePreparedDBOperation m_DeleteDOW = null;
	UpdatePreparedDBOperation m_DeleteWOP = null;
	UpdatePreparedDBOperation m_DeletePeriods = null;

	// Instance of user object to be stored.
	ScheduleTimeDOW_WOP m_st;

	// Values collected while fetching the rows of a ScheduleTimeDOW_WOP.
	Vector m_dow = new Vector();
	Vector m_wop = new Vector();
	Vector m_periods = new Vector();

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
	 * on a query. The object in this case is the ScheduleTimeDOW_WOP object.
	 * Implementation provided for QueryDBOperation.
	 */
	public Object construct(ResultSet rs, DBTransaction tran)
			   throws SQLException, TransformerException
	{
		// Called once for each row of all three fetch queries. Column 1 picks the list that
		// receives the column 2 value, and any other record type is dropped. Every row returns the
		// same m_st.
		int record_type = rs.getInt(1);

		// Record type 2: day of week, 3: week of period, 4: period.
		if (record_type == 2)
			m_dow.addElement(new Integer(rs.getInt(2)));
		else if (record_type == 3)
			m_wop.addElement(new Integer(rs.getInt(2)));
		else if (record_type == 4)
			m_periods.addElement(new Integer(rs.getInt(2)));

		return m_st;
	}

	/**
	 * Fill in the details of the given ScheduleTimeDOW_WOP object.
	 * @param scheduleTime the ScheduleTime whose details are to be fetched.
	 * @exception TransformerException if processing failed.
	 */
	public ScheduleTime getScheduleTimeObject(ScheduleTime scheduleTime)
		throws SQLException, TransformerException
	{
		// Set before the batch runs, because construct returns this object for every fetched row.
		m_st = (ScheduleTimeDOW_WOP) scheduleTime;
		m_dow.removeAllElements();
		m_wop.removeAllElements();
		m_periods.removeAllElements();

		try
		{
			String ID = scheduleTime.getIdentifier().toString();

			initFetchDOW();
			initFetchWOP();
			initFetchPeriods();

			BatchDBOperationSet ops = new BatchDBOperationSet();

			// Fetch the DOW rows.
			m_FetchDOW.setString(1, ID);
			// All three fetches use this storage as their row handler, so every row passes through
			// construct.
			ops.addBatchDBOperation
				(new BatchFetchDBOperation(m_FetchDOW, this, FETCH_ALL));

			// Fetch the WOP rows.
			m_FetchWOP.setString(1, ID);
			ops.addBatchDBOperation
				(new BatchFetchDBOperation(m_FetchWOP, this, FETCH_ALL));

			// Fetch the Months rows.
			m_FetchPeriods.setString(1, ID);
			ops.addBatchDBOperation
				(new BatchFetchDBOperation(m_FetchPeriods, this, FETCH_ALL));

			super.batch(ops);

			// Each setter runs only when rows were found. A part with no rows leaves the object's
			// current array as it was.
			if (m_dow != null && m_dow.size() != 0)
				m_st.setDaysOfWeek
					(StorageUtil.vectorToIntArray(m_dow));

			if (m_wop != null && m_wop.size() != 0)
				m_st.setWeeksOfPeriod
					(StorageUtil.vectorToIntArray(m_wop));

			if (m_periods != null && m_periods.size() != 0)
				m_st.setPeriods
					(StorageUtil.vectorToIntArray(m_periods));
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
	 * Store a ScheduleTimeDOW_WOP.
	 * @param schedule_id the Identifier of the owning schedule.
	 * @param st the ScheduleTimeDOW_WOP to be stored.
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

		// The identifier of the new base row keys every detail row written below.
		String st_id = ID.toString();

		ScheduleTimeDOW_WOP stDOW_WOP = (ScheduleTimeDOW_WOP) st;
		int[] DOW = stDOW_WOP.getDaysOfWeek();
		int[] WOP = stDOW_WOP.getWeeksOfPeriod();

		// Create the DOW rows for this Schedule.
		if (DOW != null)
		{
			initCreateDOW();

			// One row per array entry, with the same prepared operation rebound each time. For
			// example, days {2, 4} write two rows with the same st_id, and an empty array writes
			// none.
			for (int i = 0; i < DOW.length; i++)
			{
				m_CreateDOW.setString(1, st_id);
				m_CreateDOW.setInt(2, DOW[i]);

				super.update(m_CreateDOW, tran);
			}
		}

		// Create the WOP rows for this Schedule.
		if (WOP != null)
		{
			initCreateWOP();

			for (int i = 0; i < WOP.length; i++)
			{
				m_CreateWOP.setString(1, st_id);
				m_CreateWOP.setInt(2, WOP[i]);

				super.update(m_CreateWOP, tran);
			}
		}

		// Create the Periods rows, if any.
		initCreatePeriods();
		// A null periods array returns here. The period rows are written last, so this early
		// return skips no other rows.
		int[] month_set = stDOW_WOP.getPeriods();

		if (month_set == null)
			return ID;

		for (int i = 0; i < month_set.length; i++)
		{
			m_CreatePeriods.setString(1, st_id);
			m_CreatePeriods.setInt(2, month_set[i]);

			super.update(m_CreatePeriods, tran);
		}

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
		// Initialize the prepared operations to delete a ScheduleTimeDOW_WOP.
		initDeleteDOW();
		initDeleteWOP();
		initDeletePeriods();

		// Delete the DOW rows for the schedule time object.
		m_DeleteDOW.setString(1, id);

		// Delete the WOP rows for the schedule time object.
		m_DeleteWOP.setString(1, id);

		// Delete the Periods rows for the schedule time object.
		m_DeletePeriods.setString(1, id);

		// Nothing is executed here; the caller runs the batch. Each operation is bound to id
		// before it is wrapped, and they are queued in the order DOW, WOP, periods.
		BatchUpdateDBOperation dow = new BatchUpdateDBOperation(m_DeleteDOW);
		BatchUpdateDBOperation wop = new BatchUpdateDBOperation(m_DeleteWOP);
		BatchUpdateDBOperation periods = 
			new BatchUpdateDBOperation(m_DeletePeriods);

		ops.addBatchDBOperation(dow);
		ops.addBatchDBOperation(wop);
		ops.addBatchDBOperation(periods);
	}

	/**
	 * Initialize the creation operations.
	 */
	public void initCreateDOW()
	{
		// Looked up on first use and then cached for the life of this storage object. The other
		// init methods follow the same pattern.
		if (m_CreateDOW == null)
			m_CreateDOW = (UpdatePreparedDBOperation)
			super.getDBOperation("sched.CreateDOW");
	}

	public void initCreateWOP()
	{
		if (m_CreateWOP == null)
			m_CreateWOP = (UpdatePreparedDBOperation)
			super.getDBOperation("sched.CreateWOM");
	}

	public void initCreatePeriods()
	{
		if (m_CreatePeriods == null)
			m_CreatePeriods = (UpdatePreparedDBOperation)
			super.getDBOperation("sched.CreateMonths");
	}

	/**
	 * Initialize the fetch operations.
	 */
	public void initFetchDOW()
	{
		if (m_FetchDOW == null)
			m_FetchDOW = (QueryPreparedDBOperation)
			super.getDBOperation("sched.FetchDOW");
	}

	public void initFetchWOP()
	{
		if (m_FetchWOP == null)
			m_FetchWOP = (QueryPreparedDBOperation)
			super.getDBOperation("sched.FetchWOM");
	}

	public void initFetchPeriods()
	{
		if (m_FetchPeriods == null)
			m_FetchPeriods = (QueryPreparedDBOperation)
			super.getDBOperation("sched.FetchMonths");
	}

	/**
	 * Initialize the delete operations.
	 */
	public void initDeleteDOW()
	{
		if (m_DeleteDOW == null)
			m_DeleteDOW = (UpdatePreparedDBOperation)
			super.getDBOperation("sched.DeleteDOW");
	}

	public void initDeleteWOP()
	{
		if (m_DeleteWOP == null)
			m_DeleteWOP = (UpdatePreparedDBOperation)
			super.getDBOperation("sched.DeleteWOM");
	}

	public void initDeletePeriods()
	{
		if (m_DeletePeriods == null)
			m_DeletePeriods = (UpdatePreparedDBOperation)
			super.getDBOperation("sched.DeleteMonths");
	}
}
