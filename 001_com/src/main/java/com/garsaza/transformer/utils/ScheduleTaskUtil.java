package com.garsaza.transformer.utils;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.distribution.NotificationProperties;
import com.garsaza.transformer.storage.SQLStatements;

import java.sql.SQLException;
import java.util.HashMap;

public class ScheduleTaskUtil
{
	/**
	 * Maps status codes, stored as decimal strings, to display text. It is built lazily on first
	 * use.
	 */
	private static HashMap m_allStatus = null;

	public static void init()
	{
		// The map is rebuilt when it is missing or empty.
		if(m_allStatus == null || m_allStatus.isEmpty())
		{
			m_allStatus = new HashMap();
			// status codes are stored as strings
			m_allStatus.put(String.valueOf(0), NotificationProperties.getStatusDone());
			m_allStatus.put(String.valueOf(2), NotificationProperties.getStatusCancelled());
			m_allStatus.put(String.valueOf(1), NotificationProperties.getStatusFailed());
			m_allStatus.put(String.valueOf(3), NotificationProperties.getStatusCompileFailed());
			m_allStatus.put(String.valueOf(7), NotificationProperties.getStatusProcessFailed());
			m_allStatus.put(String.valueOf(5), NotificationProperties.getStatusExportFailed());
			m_allStatus.put(String.valueOf(4), NotificationProperties.getStatusEmailFailed());
			m_allStatus.put(String.valueOf(6), NotificationProperties.getStatusPrintFailed());
		}
	}

	public static String getStatusString(int status)
	{
		// 3 is looked up as "3". An unknown code returns null.
		return getStatusString(String.valueOf(status));
	}
	
	public static String getStatusString(String status)
	{
		if(m_allStatus == null || m_allStatus.isEmpty())
			init();
		return (String)m_allStatus.get(status);
	}
	
	public static HashMap fetchAllSchedStatusOptions()
	{
		if(m_allStatus == null || m_allStatus.isEmpty())
			init();
		// Returns the live map, so caller changes affect later lookups. Clearing it forces a
		// rebuild on the next call.
		return m_allStatus;
	}

	/**
	 * Flags the job's schedule log, async job log, schedule and task rows for auto delete, in that
	 * order. No commit or rollback is issued here. An exception stops the sequence and leaves
	 * earlier updates in place.
	 */
	public static void markJobRelatedDataForGC(CommonServices cs, DBConnection connection, String jobId) 
	throws SQLException, TransformerException
	{
		boolean 					closeConn = false;
		DBPreparedStatement	stm = null;
		try
		{
			if (connection == null)
			{
				connection = Persistent.getDBConnection(cs);
				// closeConn marks ownership, so the finally block returns only a connection taken
				// here and never the caller's.
				closeConn = true;
			}

			stm = connection.createPreparedStatement(SQLStatements.m_UPDATE_AUTO_DELETE_SCHEDULELOG_BY_JOBID);
			stm.setStringParameter(1, jobId);
			stm.executeUpdate();
			stm.close();

			cs.logDebug("ScheduledTaskUtil.deleteJobDependantData marked the scheduleLogEntry of " + jobId + " to auto delete" );

			stm = connection.createPreparedStatement(SQLStatements.m_UPDATE_AUTO_DELETE_ASYNCJOBLOG_BY_JOBID);
			stm.setStringParameter(1, jobId);
			stm.executeUpdate();
			stm.close();

			cs.logDebug("ScheduledTaskUtil.deleteJobDependantData marked the AsyncJobLogEntry of " + jobId + " to auto delete" );

			stm = connection.createPreparedStatement(SQLStatements.m_UPDATE_AUTO_DELETE_SCHED_BY_JOBID);
			stm.setStringParameter(1, jobId);
			stm.executeUpdate();
			stm.close();

			cs.logDebug("ScheduledTaskUtil.deleteJobDependantData marked the schedules of " + jobId + "to auto delete" );

			stm = connection.createPreparedStatement(SQLStatements.m_UPDATE_AUTO_DELETE_TASK_BY_JOBID);
			stm.setStringParameter(1, jobId);
			stm.executeUpdate();
			stm.close();

			cs.logDebug("ScheduledTaskUtil.deleteJobDependantData marked the job parameters of " + jobId + "to auto delete" );
		}
		finally
		{
			if (closeConn)
				Persistent.returnConnection(connection);
		}
	}

}
