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
 * Stores the days-of-period and period lists of a ScheduleTimeDOP as separate rows keyed by the
 * schedule time identifier. These rows sit alongside the rows the superclass writes.
 */
public class ScheduleTimeDOPStorage
	extends ScheduleTimeStorage
{
	UpdatePreparedDBOperation m_CreateDOP = null;
	UpdatePreparedDBOperation m_CreatePeriods = null;
	QueryPreparedDBOperation m_FetchDOP = null;
	QueryPreparedDBOperation m_FetchPeriods = null;
	UpdatePreparedDBOperation m_DeleteDOP = null;
	UpdatePreparedDBOperation m_DeletePeriods = null;

	ScheduleTimeDOP m_st = null;
	Vector m_dop = new Vector();
	Vector m_periods = new Vector();
	CommonServices m_cs;

	public void refresh(DBConfig dbConfig, CommonServices cs)
	{
		// setting the cs in superclass
		super.refresh(dbConfig, cs);
		m_cs = cs;
	}

	public void refresh(DBConfig dbConfig)
	{
		super.refresh(dbConfig);
		// The calling thread must be a TThread; any other thread raises ClassCastException here.
		m_cs = ((TThread)Thread.currentThread()).getCommonServices();
	}

	/*	
	 *	Called by the batch fetch operations for each returned row.
	 *	Column 1 holds the record type and column 2 the value.
	 *	Days of period and periods are collected in local vectors.
	 */
	
	public Object construct(ResultSet rs, DBTransaction dbTransaction)
		throws SQLException, TransformerException
	{			
		// Only record types 1 and 4 are collected, and rows of any other type are ignored. Values
		// pile up in m_dop and m_periods and are applied to m_st after the batch has run.
		int recordType = rs.getInt(1);
		
		// types and detail of what gets put into st object in getScheduleTime()
		if (recordType == 1)	 // type 1
		{
			Integer i = new Integer(rs.getInt(2));
			m_dop.addElement(i);
		}
		else if (recordType == 4) // type 4
		{
			Integer i = new Integer(rs.getInt(2));
			m_periods.addElement(i);
		}

		return m_st;
	}


	/*	
	 *	Let us create a batch operation for retrieving ScheduleTime.
	 */
	public ScheduleTime getScheduleTimeObject(ScheduleTime st)
		throws SQLException, TransformerException
	{			
		// The caller must pass a ScheduleTimeDOP, or this cast throws.
		m_st = (ScheduleTimeDOP)st;
		m_dop.removeAllElements();
		m_periods.removeAllElements();
		
		// Construct a batch of dops and periods for retrieving
		try 
		{
			String ident = st.getIdentifier().toString();
			
			// Each prepared statement is created once and reused; its parameters are rebound on
			// every call.
			initFetchDOP();		
			initFetchPeriods();
			
			//start constructing the batch
			BatchDBOperationSet batch = new BatchDBOperationSet();

			// create and add dops into batch
			m_FetchDOP.setString(1, ident);
			BatchFetchDBOperation fdop = new BatchFetchDBOperation(m_FetchDOP, 
				this, FETCH_ALL);
			batch.addBatchDBOperation(fdop);

			// create and add periods into batch
			m_FetchPeriods.setString(1, ident);
			BatchFetchDBOperation fdom = new BatchFetchDBOperation(m_FetchPeriods,
				this, FETCH_ALL);
			batch.addBatchDBOperation(fdom);

			// execute the batch; construct() is called for each returned row
			super.batch(batch);  
			
			// An empty result leaves whatever array st already held, so nothing stored does not
			// overwrite an existing array.
			if (m_dop != null && m_dop.size() != 0)
			{
				// Convert to int array
				int daysOfPeriod[] = StorageUtil.vectorToIntArray(m_dop);
				m_st.setDaysOfPeriod(daysOfPeriod);
			}

			if (m_periods != null && m_periods.size() != 0)
			{
				// Convert a vector of Integer objects to an int array.
				int periods[] = StorageUtil.vectorToIntArray(m_periods);
				m_st.setPeriods(periods);
			}

		}
		catch (SQLException e) 
		{			
			// SQL failures are logged and rethrown as TransformerException, so callers see a
			// single error type.
			m_cs.log(e);
			throw new TransformerException("ErrorMessages", 
				ErrorMessages.m_INVALID_STIME_RETRIEVAL);
		}

		return m_st;
	}


	public Identifier createScheduleTime(Identifier recTime, 
										 ScheduleTime st,
										 int scheduleIdx,
										 DBTransaction t)
		throws SQLException, TransformerException
	{
		// create the ScheduleTime object
		Identifier id = super.createScheduleTime(recTime, st, scheduleIdx, t);
		
		// create m_DOP's
		ScheduleTimeDOP stdop = (ScheduleTimeDOP)st;	// cast to myself
		int[]  doms = stdop.getDaysOfPeriod();

		// Writes one row per entry, in array order. A null array writes no rows.
		if (doms != null)
		{
			initCreateDOP();
			
			for (int i = 0; i < doms.length; i++)
			{
				m_CreateDOP.setString(1, id.toString());
				m_CreateDOP.setInt(2, doms[i]);

				super.update(m_CreateDOP, t);
			}		   
		}

		// create periods
		initCreatePeriods();
		// The period statement is prepared even when there are no periods to write.
		int[] doys = stdop.getPeriods();

		if (doys != null)
		{
			for (int i = 0; i < doys.length; i++)
			{
				m_CreatePeriods.setString(1, id.toString());
				m_CreatePeriods.setInt(2, doys[i]);

				super.update(m_CreatePeriods, t);
			}
		}

		return id;
	}


	/*	
	 *	Adds the appropriate batch operation to the passed in batch operation
	 *	to delete the scheduleTime with supplied identifier.
	 */
	public void addToBatchForDelete(String ident, BatchDBOperationSet dbopSet)
		throws SQLException, TransformerException
	{
		// use delete DOP and periods
		initDeleteDOP();
		initDeletePeriods();

		m_DeleteDOP.setString(1, ident);
		m_DeletePeriods.setString(1, ident);

		// create the batch operation objects using PreparedStatements created
		// in initDeleteDOP() and initDeletePeriods()
		BatchUpdateDBOperation deleteDOP = new BatchUpdateDBOperation(m_DeleteDOP);
		BatchUpdateDBOperation deleteDOY = new BatchUpdateDBOperation(m_DeletePeriods);

		// This only queues both deletes in the caller's set, bound to the same identifier. Nothing
		// runs until the caller executes the batch.
		dbopSet.addBatchDBOperation(deleteDOP);							
		dbopSet.addBatchDBOperation(deleteDOY);							
	}

	
	/*
	 *	Initialization of prepared statements for CreateDOP
	 */
	public void initCreateDOP()
	{
		if (m_CreateDOP == null)
		{
			m_CreateDOP = (UpdatePreparedDBOperation)super.
				getDBOperation("sched.CreateDOM");
		}
	}

	/*	
	 *	Initialization of prepared statements for CreatePeriods
	 */
	public void initCreatePeriods()
	{
		if (m_CreatePeriods == null)
			m_CreatePeriods = (UpdatePreparedDBOperation)super.
				getDBOperation("sched.CreateMonths");
	}


	/*	
	 *	Initialization of prepared statements for FetchDOP
	 */
	public void initFetchDOP()
	{
		if (m_FetchDOP == null)
			m_FetchDOP = (QueryPreparedDBOperation)super.
				getDBOperation("sched.FetchDOM");
	}

	/*	
	 *	Initialization of prepared statements for "FetchPeriods"
	 */
	public void initFetchPeriods()
	{
		if (m_FetchPeriods == null)
			m_FetchPeriods = (QueryPreparedDBOperation)super.
				getDBOperation("sched.FetchMonths");
	}

	
	/*	
	 *	Initialization of prepared statements for "DeleteDOP"
	 */
	public void initDeleteDOP()
	{
		if (m_DeleteDOP == null)
			m_DeleteDOP = (UpdatePreparedDBOperation)super.
				getDBOperation("sched.DeleteDOM");
	}

	/*	
	 *	Initialization of prepared statements for "DeletePeriods"
	 */
	public void initDeletePeriods()
	{
		if (m_DeletePeriods == null)
			m_DeletePeriods = (UpdatePreparedDBOperation)super.
				getDBOperation("sched.DeleteMonths");
	}
}
