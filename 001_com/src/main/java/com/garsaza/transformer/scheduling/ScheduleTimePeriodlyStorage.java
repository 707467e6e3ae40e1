/*
 * Loads, inserts and queues deletes for the extra rows a periodly schedule time keeps beyond the
 * shared schedule time row. On load, getScheduleTimeObject batches one get and one fetch-all
 * against the same schedule id, and construct is called for each returned row. Each row either
 * fills the day settings on m_st or adds a period number to m_periods, and the collected periods
 * are copied onto the schedule as an int array once the batch has run. On create, the parent
 * writes the base row first; this class then writes one day-settings row and one row per period
 * under the new id. Prepared operations are looked up on first use and kept for the life of the
 * object.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.BatchDBOperationSet;
import com.garsaza.transformer.storage.BatchFetchDBOperation;
import com.garsaza.transformer.storage.BatchGetDBOperation;
import com.garsaza.transformer.storage.BatchUpdateDBOperation;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class ScheduleTimePeriodlyStorage extends ScheduleTimeStorage {

    /**
     * Set by either refresh overload; here it is used to log SQL failures before they are replaced
     * by a retrieval error.
     */
    CommonServices m_cs;
	UpdatePreparedDBOperation m_CreatePeriodly = null;
	QueryPreparedDBOperation m_GetPeriodly = null;
	UpdatePreparedDBOperation m_DeletePeriodly = null;

	UpdatePreparedDBOperation m_CreatePeriods = null;
	QueryPreparedDBOperation m_FetchPeriods = null;						
	UpdatePreparedDBOperation m_DeletePeriods = null;

	/**
	 * Working state for one getScheduleTimeObject call; construct writes into both, so loads on
	 * one instance must not overlap.
	 */
	ScheduleTimePeriodly m_st;
	Vector m_periods = new Vector();

    public void refresh( DBConfig dbconfig, CommonServices cs ) {
		super.refresh( dbconfig, cs );
        m_cs = cs;
    }

    public void refresh( DBConfig dbconfig ) {
		super.refresh( dbconfig );
        // Without a CommonServices argument the services come from the current thread, which must
        // be a TThread or the cast throws ClassCastException.
        m_cs = ((TThread) Thread.currentThread()).getCommonServices();
    }

    public Object construct( ResultSet rs, DBTransaction dbtrans )
			throws SQLException, TransformerException {

		// the first column tells whether the row holds the day settings
		// or a single period entry
		int scheduleMode = rs.getInt(1);
		// Mode 1 rows carry the day of period in column 2 and the day in column 3; rows with any
		// other mode except 4 change nothing but still return m_st.
		if ( scheduleMode == 1 ) {
			m_st.setDayOfPeriod(rs.getInt(2));
			m_st.setDay(rs.getInt(3));
		} else if ( scheduleMode == 4 ) {
			// Mode 4 rows each carry one period value in column 2, appended in the order the fetch
			// returns them.
			m_periods.addElement(new Integer( rs.getInt(2) ));
		}
		
		return m_st;
    }

    public ScheduleTime getScheduleTimeObject(ScheduleTime oSchedule)
			throws SQLException, TransformerException {

		m_st = (ScheduleTimePeriodly)oSchedule;
		// Cleared first so periods left from an earlier load on this instance do not end up on
		// this schedule.
		m_periods.removeAllElements();

		try {
			String sID = m_st.getIdentifier().toString();

			initGetPeriodly();
			initFetchPeriods();

			BatchDBOperationSet batchOps = new BatchDBOperationSet();

			m_GetPeriodly.setString(1, sID);
			batchOps.addBatchDBOperation(
				new BatchGetDBOperation(m_GetPeriodly, this));
			
			m_FetchPeriods.setString(1, sID);			
			batchOps.addBatchDBOperation(
				new BatchFetchDBOperation(m_FetchPeriods, this, FETCH_ALL));

			// Runs both queries; this object is handed to both operations as the row constructor,
			// so their rows come back through construct.
			batch(batchOps);
			
			// With no period rows the schedule's periods are left as they were, not set to an
			// empty array.
			if (m_periods != null && m_periods.size() != 0) 
				m_st.setPeriods(StorageUtil.vectorToIntArray( m_periods ));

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

		// The parent writes the shared schedule time row and generates the id that keys every row
		// written below.
		Identifier scheduleId = super.createScheduleTime(eventId, oSchedule, 
															scheduleIdx, dbtrans);

		ScheduleTimePeriodly st = (ScheduleTimePeriodly)oSchedule;
		String sID = scheduleId.toString();

		initCreatePeriodly();
		m_CreatePeriodly.setString(1, sID);
		m_CreatePeriodly.setInt(2, st.getDayOfPeriod());
		m_CreatePeriodly.setInt(3, st.getDay());

		super.update(m_CreatePeriodly, dbtrans);

		// One insert per period, reusing one prepared operation with the id bound again each time;
		// for periods {3, 9} two rows (sID, 3) and (sID, 9) are written, and a null array writes
		// none.
		initCreatePeriods();
		int[] periods = st.getPeriods();
		if (periods != null) {
			for (int i = 0; i < periods.length; ++i) {
				m_CreatePeriods.setString(1, sID);			
				m_CreatePeriods.setInt(2, periods[i]);
				super.update(m_CreatePeriods, dbtrans);
			}
		}

		return scheduleId;
	}

    public void addToBatchForDelete(String scheduleID,
			BatchDBOperationSet batchOps)
			throws SQLException, TransformerException {

		// Queues deletes for the day-settings row and the period rows of this schedule; nothing
		// runs until the caller executes batchOps.
		initDeletePeriods();
		initDeletePeriodly();
		m_DeletePeriodly.setString(1, scheduleID);
		m_DeletePeriods.setString(1, scheduleID);

		BatchUpdateDBOperation periodlyOp = new BatchUpdateDBOperation(m_DeletePeriodly);
		BatchUpdateDBOperation periodsOp = new BatchUpdateDBOperation(m_DeletePeriods);

		batchOps.addBatchDBOperation(periodlyOp);
		batchOps.addBatchDBOperation(periodsOp);
    }

	/**
	 * Each init method looks up its named operation once and reuses it afterwards; the Typely
	 * names are the same ones the quarterly storage uses.
	 */
	public void initCreatePeriodly() {
		if ( m_CreatePeriodly == null ) {
			m_CreatePeriodly = (UpdatePreparedDBOperation) super.getDBOperation( "sched.CreateTypely" );
		}
	}

	public void initDeletePeriodly() {
		if ( m_DeletePeriodly == null ) {
			m_DeletePeriodly = (UpdatePreparedDBOperation) super.getDBOperation( "sched.DeleteTypely" );
		}
	}

    public void initGetPeriodly() {
		if ( m_GetPeriodly == null ) {
			m_GetPeriodly = (QueryPreparedDBOperation) super.getDBOperation( "sched.GetTypely" );
		}
	}

	public void initCreatePeriods() {
		if ( m_CreatePeriods == null ) {
			m_CreatePeriods = (UpdatePreparedDBOperation) super.getDBOperation( "sched.CreateMonths" );
		}
	}

	public void initFetchPeriods() {
		if ( m_FetchPeriods == null ) {
			m_FetchPeriods = (QueryPreparedDBOperation) super.getDBOperation( "sched.FetchMonths" );
		}
	}

	public void initDeletePeriods() {
		if ( m_DeletePeriods == null ) {
			m_DeletePeriods = (UpdatePreparedDBOperation) super.getDBOperation( "sched.DeleteMonths" );
		}
	}
}
