/*
 * Reads, creates and deletes the weekly part of a schedule time: a day-of-week value and a day
 * value kept in their own row, keyed by the schedule time's identifier string. Retrieval fills a
 * ScheduleTimeWeekly held in m_st. getScheduleTimeObject stores the object, then runs a batched
 * query whose get operation is built with this object, which supplies construct for the row, so
 * m_st must be set before the batch runs. Each of the three named prepared operations is fetched
 * lazily on first use, then reused with its parameters reset before each call.
 */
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

public class ScheduleTimeWeeklyStorage extends ScheduleTimeStorage
{

	CommonServices m_cs;
	
	UpdatePreparedDBOperation m_CreateWeekly = null;

	QueryPreparedDBOperation m_GetWeekly = null;
	
	UpdatePreparedDBOperation m_DeleteWeekly = null;
	
	/**
	 * Target of the current retrieval: construct writes into it, and each getScheduleTimeObject
	 * call replaces it.
	 */
	ScheduleTimeWeekly m_st;
	
	public void refresh(DBConfig config, CommonServices cs)
	{
		super.refresh(config, cs);
		m_cs = cs;	
	}
	
	public void refresh(DBConfig config)
	{
		super.refresh(config);
		// The calling thread must be a TThread, otherwise this cast throws ClassCastException.
		m_cs = ((TThread)  Thread.currentThread()).getCommonServices();
	}
	
	public Object construct(ResultSet rs, DBTransaction tran)
		throws SQLException, TransformerException
	{
		// Column 1 acts as a flag: only when it is 1 are columns 2 and 3 copied into m_st;
		// otherwise m_st is returned unchanged.
		if ( rs.getInt(1) == 1 )
		{			
			m_st.setDayOfWeek( rs.getInt(2) );
			m_st.setDay( rs.getInt(3) );
		}
		
		return m_st;
	}
		
	public ScheduleTime getScheduleTimeObject( ScheduleTime st ) 
			throws SQLException, TransformerException
	{
		// The argument must be a ScheduleTimeWeekly, or the cast throws ClassCastException before
		// any query runs.
		m_st = ( ScheduleTimeWeekly ) st;
		
		try
		{
			String s = m_st.getIdentifier().toString();
			initGetWeekly();
			BatchDBOperationSet batchForRetrieve = new BatchDBOperationSet();
			
			m_GetWeekly.setString( 1, s );
			batchForRetrieve.addBatchDBOperation( new BatchGetDBOperation( m_GetWeekly, this ));
			super.batch( batchForRetrieve );
		}
		catch ( SQLException e )
		{
			m_cs.log( e );
			// SQL failures are logged, then replaced by a TransformerException carrying the
			// retrieval error message.
			throw new TransformerException( "ErrorMessages",
					ErrorMessages.m_INVALID_STIME_RETRIEVAL );
		}
		
		return m_st;
	}

	public Identifier createScheduleTime( Identifier id, ScheduleTime st,
			int ordinal, DBTransaction tran) 
			throws SQLException, TransformerException
	{
		// The base row is created first, and its identifier becomes the key of the weekly row,
		// which is written in the same transaction tran.
		Identifier uuid = super.createScheduleTime( id, st, ordinal, tran );
		String s = uuid.toString();

		ScheduleTimeWeekly st_weekly = ( ScheduleTimeWeekly ) st;
		initCreateWeekly();
		m_CreateWeekly.setString( 1, s );
		m_CreateWeekly.setInt( 2, st_weekly.getDayOfWeek() );
		m_CreateWeekly.setInt( 3, st_weekly.getDay() );
		super.update(m_CreateWeekly, tran);
		
		return uuid;
	}

	public void addToBatchForDelete( String id, BatchDBOperationSet set ) 
			throws SQLException, TransformerException
	{
		initDeleteWeekly();
		m_DeleteWeekly.setString( 1, id );
		// Only queued here; the delete runs when the caller executes the set.
		set.addBatchDBOperation( new BatchUpdateDBOperation( m_DeleteWeekly ) );
	}

	public void initCreateWeekly()
	{
		if ( m_CreateWeekly == null )
			m_CreateWeekly = ( UpdatePreparedDBOperation ) super.getDBOperation("sched.CreateTypely");
	}

	public void initDeleteWeekly()
	{
		if ( m_DeleteWeekly == null )
			m_DeleteWeekly = ( UpdatePreparedDBOperation ) super.getDBOperation("sched.DeleteTypely");
	}

	public void initGetWeekly()
	{
		if ( m_GetWeekly == null )
			m_GetWeekly = ( QueryPreparedDBOperation ) super.getDBOperation("sched.GetTypely");
	}		
}
