/*
 * Deletes rows from the asynchronous-job and scheduler interest logs using named update operations
 * from the Storage base class. deleteInterestLog clears both logs without a condition.
 * deleteInterestLogByDate gives each log its own age cutoff, or skips it. Any SQLException is
 * rethrown as a TransformerException carrying the database error message.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/***
 * Purges the interest log entries of asynchronous and scheduled jobs.
 */

public class InterestLogStorage extends Storage {

	QueryDBOperation m_Get = null;
	private CommonServices m_cs;
	private DBConfig m_dbconfig;


	public InterestLogStorage (CommonServices cs, DBConfig dbconfig) {
		super(dbconfig);
		m_dbconfig = dbconfig;
		m_cs = cs;
	}
	/**
	 * Deletes the InterestLogs from the Scheduled and Asynchjobs queue
	 * @throws TransformerException
	 */
	void deleteInterestLog () throws TransformerException {
		try {
			// The asynchronous log is deleted before the scheduler log, as two separate update
			// calls.
			UpdateDBOperation deleteAsyncLogEntries = (UpdateDBOperation) super.getDBOperation("log.DeleteAsyncJobIntLog");
			super.update(deleteAsyncLogEntries);
			UpdateDBOperation deleteSchedLogEntries = (UpdateDBOperation) super.getDBOperation("log.DeleteSchedIntLog");
			super.update(deleteSchedLogEntries);
		} catch (SQLException e){
			throw new TransformerException ("ErrorMessages", ErrorMessages.m_DATABASE);
		}
	}

	/**
	 * Deletes the log entries older than the given number of minutes; -1 skips that log.
	 */
	void deleteInterestLogByDate (long asyncDeleteDate, long schedDeleteDate) throws TransformerException {

		UpdateDBOperation deleteAsyncLogEntries = null;
		UpdateDBOperation deleteSchedLogEntries = null;
		java.util.Date currTime = new java.util.Date();
		try {
			// Only -1 skips this log. Any other value, including 0 or a negative number, is used
			// as a minute offset from the current time.
			if (asyncDeleteDate != -1) {
			deleteAsyncLogEntries = (UpdateDBOperation) super.getDBOperation("log.DeleteAsyncJobIntLogByDate");
			GregorianCalendar currtime = new GregorianCalendar();
			java.util.Date currdate = currtime.getTime();
			// The cutoff is the current time minus asyncDeleteDate minutes, bound as parameter 1.
			// For example, 90 gives a cutoff 90 minutes ago. The negated long is narrowed to int,
			// so values outside the int range wrap.
			currtime.add(Calendar.MINUTE,(int) -asyncDeleteDate);
			java.util.Date deletedate = currtime.getTime();
            deleteAsyncLogEntries.setDate(1, deletedate);

			super.update(deleteAsyncLogEntries);
			}

			// Same cutoff calculation as above, using schedDeleteDate for the scheduler log.
			if (schedDeleteDate != -1) {
			deleteSchedLogEntries = (UpdateDBOperation) super.getDBOperation("log.DeleteSchedIntLogByDate");
			GregorianCalendar currtime = new GregorianCalendar();
			java.util.Date currdate = currtime.getTime();
			currtime.add(Calendar.MINUTE, (int) -schedDeleteDate);
			java.util.Date deletedate = currtime.getTime();
			deleteSchedLogEntries.setDate(1, deletedate);
			super.update(deleteSchedLogEntries);
			}
		} catch (SQLException e){
			throw new TransformerException ("ErrorMessages", ErrorMessages.m_DATABASE);
		}
	}
}
