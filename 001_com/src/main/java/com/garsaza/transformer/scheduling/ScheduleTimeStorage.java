/*
 * Base storage for schedule times: it owns the shared schedule time row and passes mode-specific
 * work to a class chosen by schedule mode. Loading fetches all rows for an event. construct turns
 * each row into the ScheduleTime subclass for its mode and fills the shared fields, then builds
 * the storage class named by appending Storage to that class name and lets it load the extra
 * fields. Creating writes the shared row and assigns the new id to the schedule; subclasses call
 * it before their own inserts. Deleting reads each schedule's id and mode, queues each
 * mode-specific delete, then queues the delete of the shared rows.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.BatchDBOperationSet;
import com.garsaza.transformer.storage.BatchUpdateDBOperation;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

public class ScheduleTimeStorage extends Storage implements JDBCConstructor {

    /**
     * Used for logging and id generation, and passed on to each per-mode storage built here.
     */
    CommonServices m_cs;
    /**
     * Kept so per-mode storages can be refreshed with the same configuration and so deletes can
     * borrow a pooled connection.
     */
    DBConfig m_dbconfig;

	UpdatePreparedDBOperation m_Create = null;
	UpdatePreparedDBOperation m_Delete = null;
	QueryPreparedDBOperation m_Fetch   = null;

    ScheduleTime st;

    public void refresh( DBConfig dbconfig, CommonServices cs ) {
		super.refresh( dbconfig );
        m_cs = cs;
        m_dbconfig = dbconfig;
    }

    public void refresh( DBConfig dbconfig ) {
		super.refresh( dbconfig );
        // go fetch it from the thread and set accordingly
        m_dbconfig = dbconfig;
        m_cs = ((TThread) Thread.currentThread()).getCommonServices();
    }

    public Object construct( ResultSet rs, DBTransaction dbtrans )
			throws SQLException, TransformerException {

		// 1-SCHEDULETIME_UUID, 2-EVENT_UUID, 3-SCHEDULE_MODE, 4-MODE_IDX, 5-CALENDAR_UUID, 
	    // 6-DAILY_START_TIME, 7-DAILY_END_TIME, 8-INTERVAL
		String sID = rs.getString(1);
		rs.getString(2);
		int scheduleMode = rs.getInt(3);
		int scheduleIdx = rs.getInt(4);
		String calID = rs.getString(5);			// calendarId which has to be fetched through another object
		// The daily start time is read without a null check, while the end time in column 7 may be
		// null and then stays null.
		Date dayStartTime = new Date( rs.getTimestamp(6).getTime() );
		Date dayEndTime = null;

		Timestamp etime = rs.getTimestamp(7);
		if (etime != null) {
			dayEndTime = new Date( etime.getTime() );
		}

		int schedInterval = rs.getInt(8);

		String sCallerClass = null;

		// The mode picks the subclass name; for example, mode 7 gives ScheduleTimeQuarterly and
		// later ScheduleTimeQuarterlyStorage, while an unknown mode gives null and the reflective
		// creation below fails.
		sCallerClass = this.getSubClassName(scheduleMode);
        ScheduleTime ost = null;
        
		try {
			// Needs a public no-argument constructor on the subclass; any failure is logged and
			// reported as m_INVALID_RTE.
			ost = (ScheduleTime)Class.forName( sCallerClass ).newInstance();
		} catch (Exception e) {
			m_cs.log(e);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
		}

		ost.setScheduleMode(scheduleMode);

		// The calendar is looked up by its stored id, and a missing one stops the load with
		// m_CALENDAR_NOT_FOUND.
		CalendarObject calObj = CalendarObjectFactory.getCalendarByID(calID);
	
		
		if (calObj == null) {
		  throw new BadParameterException( "ErrorMessages",
				     ErrorMessages.m_CALENDAR_NOT_FOUND );
		}
        
		ost.setCalendarObject(calObj);
		ost.setDailyStartTime(dayStartTime);
		ost.setDailyEndTime(dayEndTime);
		ost.setInterval(schedInterval);
		ost.setArrayIndex(scheduleIdx);

		// each mode has a matching storage class that loads its specific fields
		String strStorage = sCallerClass + "Storage";

		ScheduleTimeStorage sto = null;
		try {
			sto = (ScheduleTimeStorage)Class.forName( strStorage ).newInstance();
		} catch (Exception e) {
			m_cs.log(e);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
		}

		// A fresh storage is built for each row and given this object's configuration and
		// services, since reflective creation leaves them unset.
		sto.refresh( m_dbconfig, m_cs );

		// The id is set before the subclass load, which keys its queries by it.
		ost.setIdentifier(new Identifier(sID));

		// The subclass result is what ends up in the fetch result; the base version of this method
		// would return null.
		return sto.getScheduleTimeObject(ost);
    }

    public ScheduleTime[] getScheduleTimeObjects(Identifier eventId, CommonServices cs, DBTransaction dbtrans)
			throws SQLException, TransformerException {
		ScheduleTime[] scheduleTimes = null;

		try {
			initFetch();
			m_Fetch.setString(1, eventId.toString());
			// construct runs once per fetched row, so each element is already a fully loaded
			// subclass.
			Vector vst = super.fetch(m_Fetch, this, FETCH_ALL, dbtrans).getResult();

			scheduleTimes = new ScheduleTime[vst.size()]; 
			ScheduleTime st = null;
			for (int i = 0; i < vst.size(); ++i) {
				st = (ScheduleTime)vst.elementAt(i);
				// Rows go into the slot given by their stored index, not by fetch order; for
				// example, indexes 1 then 0 give [second row, first row], an index at or past the
				// row count throws, and a repeated index overwrites.
				scheduleTimes[st.getArrayIndex()] = st;
			}
		} catch (Exception e) {
			m_cs.log(e);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
		}
	
		return scheduleTimes;
    }    

    public ScheduleTime getScheduleTimeObject(ScheduleTime oSchedule)
			throws SQLException, TransformerException {

		// The base version returns null; each mode storage overrides it to load its own fields.
		return null;
    }

    public Identifier createScheduleTime(Identifier eventId, 
				ScheduleTime oSchedule,
				int scheduleIdx, DBTransaction dbtrans)
				throws SQLException, TransformerException {

    	
		initCreate();
		// A new id is generated on each call and keys this row and every row the subclass adds.
		Identifier scheduleId =  m_cs.generateIdentifier();

		m_Create.setString(1, scheduleId.toString());
		m_Create.setString(2, eventId.toString());
		m_Create.setInt(3, oSchedule.getScheduleMode());
		m_Create.setInt(4, scheduleIdx);
		// The calendar object must wrap a CustomCalendar, or the cast throws ClassCastException.
		m_Create.setString(5, ((CustomCalendar)oSchedule.getCalendarObject().getCalendar()).getIdentifier().toString() );
		m_Create.setTimestamp(6, new Timestamp(oSchedule.getDailyStartTime().getTime()));
		Date endTime = oSchedule.getDailyEndTime();

		// A null end time is written as SQL NULL, which construct reads back as a null end time.
		if (endTime == null) {
			m_Create.setTimestamp(7, (Timestamp)null);
		} else {
			m_Create.setTimestamp(7, new Timestamp(endTime.getTime()));
		}

		m_Create.setInt(8, oSchedule.getInterval());
		
		super.update(m_Create, dbtrans);

		// Written back so the caller's object carries the id of the stored row.
		oSchedule.setIdentifier(scheduleId);
		return scheduleId;
	}

    public void addToBatchForDelete(String eventID, BatchDBOperationSet batchOps)
    									throws SQLException, TransformerException {

    	// first get all the schedule times and modes for this event id
    	// so the mode specific storages can delete their rows
		String safeEventID = (eventID == null) ? null : eventID.replace("'", "''");
		// Single quotes in the event id were doubled above because the id is placed between quotes
		// in the query text.
		String query = "SELECT SCHEDULETIME_UUID,SCHEDULE_MODE "+
							"FROM V8_SCHEDULETIME "+
							"WHERE EVENT_UUID=" + "'" + safeEventID + "'";

		// The connection is borrowed from the pool and returned in the finally block, whether or
		// not the query succeeds.
		DBConnection connection = DBConnectionPool.get( m_dbconfig.getLogicalConnection() );

		ResultSet rs = null;
		try {
		rs = connection.createPreparedStatement( query ).execute();

		String sScheduleTimeID = null;
		int scheduleMode = 0;
		
		while (rs != null && rs.next()) {
			sScheduleTimeID = rs.getString(1);
			scheduleMode = rs.getInt(2);

			// Uses the same mode-to-class mapping as construct; each schedule's own storage queues
			// its extra-row deletes on the shared batch.
			String sCallerClass = this.getSubClassName(scheduleMode);

			String strStorage = sCallerClass + "Storage";

			ScheduleTimeStorage sto = null;
			try {
				sto = (ScheduleTimeStorage)Class.forName( strStorage ).newInstance();
				sto.refresh( m_dbconfig, m_cs );
				sto.addToBatchForDelete(sScheduleTimeID, batchOps);
			} catch (Exception e) {
				m_cs.log(e);
				throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
			}
		}
		// the mode specific rows were queued in the loop above,
		// now queue the delete of the schedule time rows themselves
		initDelete();
		m_Delete.setString(1, eventID);
		BatchUpdateDBOperation deleteOp = new BatchUpdateDBOperation(m_Delete);
		batchOps.addBatchDBOperation(deleteOp);
		} finally {
		// Errors from closing and returning the connection are ignored, so they cannot hide an
		// exception from the try block.
		if (rs != null) {
			try { rs.close(); } catch (SQLException e) {}
		}
		try {
			DBConnectionPool.put(connection);
			connection = null;
		} catch (Exception e) {}
		}
	}

    private void initCreate() {
		if ( m_Create == null ) {
			m_Create = (UpdatePreparedDBOperation) super.getDBOperation( "sched.CreateScheduleTime" );
		}
	}

    private void initDelete() {
		if ( m_Delete == null ) {
			m_Delete = (UpdatePreparedDBOperation) super.getDBOperation( "sched.DeleteScheduleTime" );
		}
	}

    private void initFetch() {
		if ( m_Fetch == null ) {
			m_Fetch = (QueryPreparedDBOperation) super.getDBOperation( "sched.FetchScheduleTime" );
		}
	}

    // maps a schedule mode to its ScheduleTime subclass name, or null if unknown
    private String getSubClassName(int scheduleMode) {
		String sCallerClass = null;

        if (scheduleMode ==  1) {
            sCallerClass = "com.garsaza.transformer.scheduling.ScheduleTimeDOP";

        } else if (scheduleMode == 2) {
            sCallerClass = "com.garsaza.transformer.scheduling.ScheduleTimeDOW_WOP";

        } else if (scheduleMode == 3) {
            sCallerClass = "com.garsaza.transformer.scheduling.ScheduleTimeEvery";

        } else if (scheduleMode == 4) {
            sCallerClass = "com.garsaza.transformer.scheduling.ScheduleTimeLastOfType";

        } else if (scheduleMode == 5) {
            sCallerClass = "com.garsaza.transformer.scheduling.ScheduleTimeFirstOfType";

        } else if (scheduleMode == 6) {
            sCallerClass = "com.garsaza.transformer.scheduling.ScheduleTimePeriodly";

        } else if (scheduleMode == 7) {
            sCallerClass = "com.garsaza.transformer.scheduling.ScheduleTimeQuarterly";

        } else if (scheduleMode == 8) {
            sCallerClass = "com.garsaza.transformer.scheduling.ScheduleTimeWeekly";
        }

        return sCallerClass;
    }
}
