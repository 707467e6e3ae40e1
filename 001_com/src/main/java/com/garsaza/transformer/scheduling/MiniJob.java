/*
 * MiniJob holds a short summary of either a scheduled task or a job's task parameters, built from
 * database rows and sent to clients over TRCP. The static list method is the entry point: it opens
 * one pooled connection, then calls populateST and/or populateJP depending on flags, and both
 * append MiniJob instances to the same ArrayList. Each populate method picks its SQL by two tests,
 * whether the caller is a super user and whether jobId is a null UUID, and binds profileId and/or
 * jobId to match. marshal and unmarshal must read and write the fields in exactly the same order
 * for the wire format to line up.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.SAConfig;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;
import com.garsaza.transformer.storage.SQLStatements;
import com.garsaza.transformer.utils.ConversionRoutines;
import com.garsaza.transformer.utils.StorageUtil;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Two row shapes fill this class: scheduled-task rows set name, description, schedule, event, task
 * and next run time, while job-parameter rows set only job id, task id, task name, view type and
 * task description, leaving the rest null.
 */
public class MiniJob extends Transferable
{

	/**
	 * Only passed to Persistent.handleSQLError when list catches an SQLException.
	 */
	private static Log log = Log.getLog(SAConfig.EVENT_SERVICE_PKG + "MiniJob");

	private String m_scheduledTaskName;
	private String m_description;
	private String m_scheduleUUID;
	/**
	 * Filled from result column 9 through StorageUtil.getDate and sent with sendDate rather than
	 * as a string.
	 */
	private Date m_nextRunTime;
	private String m_jobId;
	private String m_eventName;
	/**
	 * Stays 0 on a new instance until a row or unmarshal sets it.
	 */
	private int m_viewType;
	private String m_taskUUID;
	private String m_taskName;
	private String m_taskDesc;

	public String getTaskDesc() {
		return m_taskDesc;
	}

	public void setTaskDesc(String taskDesc) {
		m_taskDesc = taskDesc;
	}

	public String getTaskName() {
		return m_taskName;
	}

	public String getEventName() {
		return m_eventName;
	}

	public String getScheduleUUID() {
		return m_scheduleUUID;
	}

	public void setScheduleUUID(String scheduleUUID) {
		m_scheduleUUID = scheduleUUID;
	}

	public String getTaskUUID() {
		return m_taskUUID;
	}

	public int getViewType() {
		return m_viewType;
	}

	public void setTaskName(String taskName) {
		this.m_taskName = taskName;
	}

	public void setEventName(String eventName) {
		this.m_eventName = eventName;
	}

	public void setViewType(int viewType) {
		this.m_viewType = viewType;
	}

	public void setTaskUUID(String taskUUID) {
		this.m_taskUUID = taskUUID;
	}

	public String getName() {
		return this.m_scheduledTaskName;
	}

	public String getDescription() {
		return this.m_description;
	}

	public Date getNextRunTime() {
		return this.m_nextRunTime;
	}

	public String getJobUUID() {
		return this.m_jobId;
	}

	public void setName(String scheduledTaskName) {
		this.m_scheduledTaskName = scheduledTaskName;
	}

	public void setDescription(String description) {
		this.m_description = description;
	}

	public void setJobUUID(String jobId) {
		this.m_jobId = jobId;
	}

	public void setNextRunTime(Date date) {
		this.m_nextRunTime = date;
	}

	/**
	 * Runs one of four scheduled-task queries and appends one MiniJob per row to miniJobs; the
	 * result set is read positionally, so the column order of every query must be the same nine
	 * columns.
	 */
	private static void populateST(CommonServices ec, DBConnection dbConnection, Identifier profileId, ArrayList miniJobs, Identifier jobId, int flags) throws SQLException,
			TransformerException
	{
		ResultSet rs = null;

		boolean isSuperUser = false;
		if (ec.getUser().getSuperUserFlag())
			isSuperUser = true;

		DBPreparedStatement dbstmt = null;
		if (isSuperUser)
		{
			// A null UUID means no job filter, so the unfiltered super-user query takes no
			// parameters.
			if (Identifier.isNullUuid(jobId))
			{
				dbstmt = dbConnection.createPreparedStatement(SQLStatements.m_FETCH_MINI_ST_SUPER);
			} else
			{
				dbstmt = dbConnection.createPreparedStatement(SQLStatements.m_FETCH_MINI_ST_SUPER_AND_JOB);
				// The by-job super-user query has three placeholders, all bound to the same jobId.
				dbstmt.setIdentifierParameter(1, jobId);
				dbstmt.setIdentifierParameter(2, jobId);
				dbstmt.setIdentifierParameter(3, jobId);
			}
		} else if (Identifier.isNullUuid(jobId))
		{
			dbstmt = dbConnection.createPreparedStatement(SQLStatements.m_FETCH_MINI_ST_BY_OWNER);
			dbstmt.setIdentifierParameter(1, profileId);
			dbstmt.setIdentifierParameter(2, profileId);
			dbstmt.setIdentifierParameter(3, profileId);
		} else
		{
			// Six placeholders alternate owner and job, e.g. (profileId, jobId) repeated three
			// times; the bind order must follow the placeholders in the SQL text.
			dbstmt = dbConnection.createPreparedStatement(SQLStatements.m_FETCH_MINI_ST_BY_OWNER_AND_JOB);
			dbstmt.setIdentifierParameter(1, profileId);
			dbstmt.setIdentifierParameter(2, jobId);
			dbstmt.setIdentifierParameter(3, profileId);
			dbstmt.setIdentifierParameter(4, jobId);
			dbstmt.setIdentifierParameter(5, profileId);
			dbstmt.setIdentifierParameter(6, jobId);
		}
		rs = dbstmt.execute();
		// The null check lets a statement that returns no result set yield an empty addition
		// instead of failing.
		while ((rs != null) && (rs.next()))
		{
			MiniJob miniJob = new MiniJob();
			miniJob.setJobUUID(rs.getString(1));
			miniJob.setName(rs.getString(2));
			miniJob.setDescription(rs.getString(3));
			miniJob.setScheduleUUID(rs.getString(4));
			miniJob.setEventName(rs.getString(5));
			miniJob.setTaskUUID(rs.getString(6));
			miniJob.setTaskName(rs.getString(7));
			miniJob.setViewType(rs.getInt(8));
			miniJob.setNextRunTime(StorageUtil.getDate(rs.getTimestamp(9)));
			miniJobs.add(miniJob);
		}
		DBPreparedStatement.close(rs);
		rs = null;
	}

	/**
	 * Appends job-parameter rows in two passes: first personal tasks, added directly, then public
	 * tasks, which for non-super users pass through an access filter before being added.
	 */
	private static void populateJP(CommonServices ec, DBConnection dbConnection, Identifier profileId, ArrayList miniJobs, Identifier jobId, int flags) throws SQLException,
			TransformerException
	{
		ResultSet rs = null;

		boolean isSuperUser = false;
		if (ec.getUser().getSuperUserFlag())
			isSuperUser = true;

		String stringList = "";
		DBPreparedStatement dbstmt = null;
		if (isSuperUser)
		{
			if (Identifier.isNullUuid(jobId))
			{
				String sqlStmt = SQLStatements.m_FETCH_MINI_PERSONAL_TASK_SUPER;
				// With BOTH the m_NOT_IN_ST text is concatenated onto the base query before
				// preparing; the parameters bound below are the same with or without it, so the
				// suffix must need no extra placeholders.
				if (flags == ListMiniJobsCommand.BOTH)
				{
					sqlStmt += SQLStatements.m_NOT_IN_ST;
				}
				dbstmt = dbConnection.createPreparedStatement(sqlStmt);
			} else
			{
				String sqlStmt = SQLStatements.m_FETCH_MINI_PERSONAL_TASK_SUPER_BY_JOB;
				if (flags == ListMiniJobsCommand.BOTH)
				{
					sqlStmt += SQLStatements.m_NOT_IN_ST;
				}
				dbstmt = dbConnection.createPreparedStatement(sqlStmt);
				dbstmt.setIdentifierParameter(1, jobId);
			}
		} else if (Identifier.isNullUuid(jobId))
		{
			String sqlStmt = SQLStatements.m_FETCH_MINI_PERSONAL_TASK;
			if (flags == ListMiniJobsCommand.BOTH)
			{
				sqlStmt += SQLStatements.m_NOT_IN_ST;
			}
			dbstmt = dbConnection.createPreparedStatement(sqlStmt);
			dbstmt.setIdentifierParameter(1, profileId);
		} else
		{
			String sqlStmt = SQLStatements.m_FETCH_MINI_PERSONAL_TASK_BY_JOB;
			if (flags == ListMiniJobsCommand.BOTH)
			{
				sqlStmt += SQLStatements.m_NOT_IN_ST;
			}
			dbstmt = dbConnection.createPreparedStatement(sqlStmt);
			dbstmt.setIdentifierParameter(1, profileId);
			dbstmt.setIdentifierParameter(2, jobId);
		}
		rs = dbstmt.execute();
		while ((rs != null) && (rs.next()))
		{
			MiniJob miniJob = new MiniJob();
			miniJob.setJobUUID(rs.getString(1));
			miniJob.setTaskUUID(rs.getString(2));
			miniJob.setTaskName(rs.getString(3));
			miniJob.setViewType(rs.getInt(4));
			miniJob.setTaskDesc(rs.getString(5));
			miniJobs.add(miniJob);
		}
		DBPreparedStatement.close(rs);
		rs = null;

		// public tasks

		dbstmt = null;
		// The public-task pass runs for every caller, super user included, and chooses its query
		// only by whether a job filter is given.
		if (Identifier.isNullUuid(jobId))
		{
			String sqlStmt = SQLStatements.m_FETCH_MINI_PUBLIC_TASK;
			if (flags == ListMiniJobsCommand.BOTH)
			{
				// The unfiltered public query takes the owner-based suffix, while the by-job query
				// below takes m_NOT_IN_ST.
				sqlStmt += SQLStatements.m_NOT_IN_ST_BY_OWNER;
			}
			dbstmt = dbConnection.createPreparedStatement(sqlStmt);
			dbstmt.setIdentifierParameter(1, profileId);
		} else
		{
			String sqlStmt = SQLStatements.m_FETCH_MINI_PUBLIC_TASK_BY_JOB;
			if (flags == ListMiniJobsCommand.BOTH)
			{
				sqlStmt += SQLStatements.m_NOT_IN_ST;
			}
			dbstmt = dbConnection.createPreparedStatement(sqlStmt);
			dbstmt.setIdentifierParameter(1, jobId);
		}

		rs = dbstmt.execute();
		// Public rows are staged here, with their task ids kept in a parallel list in the same
		// order, so the filter can match each MiniJob to its id.
		ArrayList<Object> nonAdminMiniJob = new ArrayList<Object>();
		ArrayList<Identifier> nonAdminUUIDs = new ArrayList<Identifier>();

		while ((rs != null) && (rs.next()))
		{
			Identifier taskUUID = Identifier.createIdentifier(rs.getString(2));
			nonAdminUUIDs.add(taskUUID);
			MiniJob miniJob = new MiniJob();
			miniJob.setJobUUID(rs.getString(1));
			miniJob.setTaskUUID(rs.getString(2));
			miniJob.setTaskName(rs.getString(3));
			miniJob.setViewType(rs.getInt(4));
			miniJob.setTaskDesc(rs.getString(5));
			nonAdminMiniJob.add(miniJob);
		}
		DBPreparedStatement.close(rs);
		rs = null;

		int uuidSize = nonAdminUUIDs.size();
		// Public rows reach miniJobs only when at least one exists and the user has a Client; with
		// no user or no client they are discarded.
		if (uuidSize > 0)
		{
			User user = ec.getUser();
			Client client = null;

			if (user != null)
			{
				client = user.getClient();
			}

			if (client != null)
			{
				ArrayList<Object> clientMiniJob = new ArrayList<Object>();
				Uuid[] nonAdminId = new Uuid[uuidSize];
				nonAdminUUIDs.toArray(nonAdminId);
				try
				{
					// A super user keeps every public row, while others get only the rows
					// ConversionRoutines.filterUnaccessibleObjects copies into clientMiniJob for
					// this client.
					if (isSuperUser)
					{
						clientMiniJob = nonAdminMiniJob;
					} else
					{
						ConversionRoutines.filterUnaccessibleObjects(nonAdminMiniJob, clientMiniJob, nonAdminId, client);
					}
					int filterListSize = clientMiniJob.size();
					// Public rows are appended after the personal rows, so the list keeps query
					// order: scheduled tasks, personal, then public.
					for (int index = 0; index < filterListSize; index++)
					{
						miniJobs.add(clientMiniJob.get(index));
					}
				} catch (BaseException ex)
				{
					ec.logInfo(ex.getMessage());
				}
				clientMiniJob.clear();
				clientMiniJob = null;
				nonAdminId = null;
			}
		}
		nonAdminUUIDs.clear();
		nonAdminUUIDs = null;
		nonAdminMiniJob.clear();
		nonAdminMiniJob = null;
	}

	/**
	 * Returns a raw list of MiniJob objects; a flags value other than BOTH,
	 * SCHEDULED_JOB_INFO_ONLY or JOB_PARAMETERS_INFO_ONLY returns an empty list without querying.
	 */
	public static List list(CommonServices ec, Identifier profileId, int flags, Identifier jobId) throws TransformerException
	{
		ArrayList miniJobs = new ArrayList();
		DBConnection dbConnection = Persistent.getDBConnection(ec);
		try
		{

			// Scheduled tasks are fetched before job parameters, so with BOTH both passes share
			// the connection and the list.
			if (flags == ListMiniJobsCommand.BOTH || flags == ListMiniJobsCommand.SCHEDULED_JOB_INFO_ONLY)
				populateST(ec, dbConnection, profileId, miniJobs, jobId, flags);
			if (flags == ListMiniJobsCommand.BOTH || flags == ListMiniJobsCommand.JOB_PARAMETERS_INFO_ONLY)
				populateJP(ec, dbConnection, profileId, miniJobs, jobId, flags);

		} catch (SQLException e)
		{
			// SQL errors go to Persistent.handleSQLError with the connection and the "list" label.
			Persistent.handleSQLError(dbConnection, e, "list", log);
		} finally
		{
			// The connection goes back to the pool in finally, on success or failure.
			Persistent.returnConnection(dbConnection);
		}
		return miniJobs;
	}

	/**
	 * Writes the parent's data first, then ten fields in a fixed order that unmarshal reads back
	 * one for one; adding a field means changing both methods at the same position.
	 */
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendString(m_scheduledTaskName);
		trcp.sendString(m_description);
		trcp.sendString(m_scheduleUUID);
		trcp.sendDate(m_nextRunTime);
		trcp.sendString(m_jobId);
		trcp.sendString(m_taskName);
		trcp.sendString(m_eventName);
		trcp.sendString(m_taskUUID);
		trcp.sendinteger(m_viewType);
		trcp.sendString(m_taskDesc);
	}

	/**
	 * Reads the parent's data first, then the fields in the same order marshal wrote them;
	 * uploadDirectory is only passed to the parent.
	 */
	public void unmarshal(TRCP trcp, File uploadDirectory) throws Exception
	{
		super.unmarshal(trcp, uploadDirectory);
		m_scheduledTaskName = trcp.receiveString();
		m_description = trcp.receiveString();
		m_scheduleUUID = trcp.receiveString();
		m_nextRunTime = trcp.receiveDate();
		m_jobId = trcp.receiveString();
		m_taskName = trcp.receiveString();
		m_eventName = trcp.receiveString();
		m_taskUUID = trcp.receiveString();
		m_viewType = trcp.receiveinteger();
		m_taskDesc = trcp.receiveString();
	}

	/**
	 * Prints the parent's lines first, then each field at the same indent level, with viewType
	 * converted to text.
	 */
	public void print(int indentLevel)
	{
		super.print(indentLevel);
		printLine(indentLevel, "Scheduled Task Name: ", m_scheduledTaskName);
		printLine(indentLevel, "m_description: ", m_description);
		printLine(indentLevel, "m_scheduleUUID: ", m_scheduleUUID);
		printDate(indentLevel, "m_nextRunTime", m_nextRunTime);
		printLine(indentLevel, "m_jobId: ", m_jobId);
		printLine(indentLevel, "m_taskName: ", m_taskName);
		printLine(indentLevel, "m_eventName: ", m_eventName);
		printLine(indentLevel, "m_taskUUID: ", m_taskUUID);
		printLine(indentLevel, "m_viewType: ", String.valueOf(m_viewType));
		printLine(indentLevel, "m_taskDesc: ", m_taskDesc);
	}
}
