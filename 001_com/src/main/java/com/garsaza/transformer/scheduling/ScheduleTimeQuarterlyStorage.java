/*
 * Stores the quarterly settings, a day-of-quarter and a day code, in one row keyed by schedule id,
 * using the same named operations as the periodly storage. Loading batches one get, and its rows
 * come back through construct into m_st. Creating lets the parent write the shared row first and
 * then inserts this one. Deleting only queues the operation on the caller's batch.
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
import java.util.Vector;

public class ScheduleTimeQuarterlyStorage extends ScheduleTimeStorage {

	/**
	 * Set by either refresh overload and used to log SQL failures during a load.
	 */
	CommonServices m_cs;

	UpdatePreparedDBOperation m_CreateQuarterly = null;
	QueryPreparedDBOperation m_GetQuarterly = null;
	UpdatePreparedDBOperation m_DeleteQuarterly = null;

	/**
	 * Set at the start of each load and filled by construct, so one instance serves one load at a
	 * time.
	 */
	ScheduleTimeQuarterly m_st;

	Vector m_periods = new Vector();

    public void refresh( DBConfig dbconfig, CommonServices cs ) {
		super.refresh( dbconfig, cs );
        m_cs = cs;
    }

    public void refresh( DBConfig dbconfig ) {
		super.refresh( dbconfig );
        // Takes the services from the current thread, which must be a TThread or the cast throws
        // ClassCastException.
        m_cs = ((TThread) Thread.currentThread()).getCommonServices();
    }

    public Object construct( ResultSet rs, DBTransaction dbtrans )
			throws SQLException, TransformerException {

		int scheduleMode = rs.getInt(1);
		// Only mode 1 rows are read: column 2 is the day of quarter and column 3 the day, which
		// setDay rejects with BadParameterException unless it is a week day or code 11 or 9.
		if ( scheduleMode == 1) {
			m_st.setDayOfQuarter(rs.getInt(2));
			m_st.setDay(rs.getInt(3));
		}
		return m_st;
    }

    public ScheduleTime getScheduleTimeObject(ScheduleTime oSchedule)
			throws SQLException, TransformerException {

		m_st = (ScheduleTimeQuarterly)oSchedule;

		try {
			String sID = m_st.getIdentifier().toString();

			initGetQuarterly();
			BatchDBOperationSet batchOps = new BatchDBOperationSet();

			m_GetQuarterly.setString(1, sID);
			batchOps.addBatchDBOperation(
				new BatchGetDBOperation(m_GetQuarterly, this));

			// If no row matches, construct is never called and m_st keeps the values it arrived
			// with.
			batch(batchOps);
			
		} catch (SQLException se) {
			m_cs.log(se);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_STIME_RETRIEVAL);
		}
		
		return m_st;
    }

    public Identifier createScheduleTime(Identifier eventId, 
				ScheduleTime oSchedule,
				int scheduleIdx, DBTransaction dbtrans)
				throws SQLException, TransformerException {

		// The parent writes the shared row and generates the id this row is keyed by.
		Identifier scheduleId = super.createScheduleTime(eventId, oSchedule,
															scheduleIdx, dbtrans);

		String sID = scheduleId.toString();
		ScheduleTimeQuarterly st = (ScheduleTimeQuarterly)oSchedule;

		initCreateQuarterly();
		m_CreateQuarterly.setString(1, sID);

		m_CreateQuarterly.setInt(2, st.getDayOfQuarter());
		m_CreateQuarterly.setInt(3, st.getDay());

		super.update(m_CreateQuarterly, dbtrans);

		return scheduleId;
	}

    public void addToBatchForDelete(String scheduleID,
			BatchDBOperationSet batchOps)
			throws SQLException, TransformerException {

		initDeleteQuarterly();
		m_DeleteQuarterly.setString(1, scheduleID);


		// Only queued; the delete runs when the caller executes the batch.
		BatchUpdateDBOperation deleteOp = new BatchUpdateDBOperation(m_DeleteQuarterly);

		batchOps.addBatchDBOperation(deleteOp);

    }

	public void initCreateQuarterly() {
		if ( m_CreateQuarterly == null ) {
			m_CreateQuarterly = (UpdatePreparedDBOperation) super.getDBOperation( "sched.CreateTypely" );
		}
	}

	public void initDeleteQuarterly() {
		if ( m_DeleteQuarterly == null ) {
			m_DeleteQuarterly = (UpdatePreparedDBOperation) super.getDBOperation( "sched.DeleteTypely" );
		}
	}

    public void initGetQuarterly() {
		if ( m_GetQuarterly == null ) {
			m_GetQuarterly = (QueryPreparedDBOperation) super.getDBOperation( "sched.GetTypely" );
		}
	}
}
