/*
 * Persists harvester work in three tables: V8_HS_REQUEST_LOG holds one row per submitted request,
 * V8_HS_ACTION_LOG holds a history row per action, and V8_HS_ACTION holds the pending queue entry
 * for each action, keyed by the same hr_action_id. insertHarvesterRequest returns the request id
 * that the action inserts attach to, and each action-log insert runs before its queue insert
 * because the log's generated id becomes the queue row's key. A queue row can be read with
 * findNextHarvesterRequest and claimed with lockRequestAction, which only succeeds while
 * lock_owner is null. It is then removed with deleteRequestAction or released and rescheduled with
 * unlockRequestAction, and unlockStaleLocks clears old claims. Every timestamp is bound with the
 * shared UTC calendar so stored and compared times agree.
 */
package com.brinera.changemgmt.harvester.service.db;

import com.prilenor.one.common.Uuid;
import com.brinera.changemgmt.harvester.service.db.view.ContainerVersionView;
import com.brinera.changemgmt.harvester.service.db.view.HarvesterRequestView;
import com.brinera.changemgmt.harvester.service.request.HarvesterRequest;
import com.brinera.changemgmt.jdbc.Database;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.changemgmt.jdbc.SqlAutoIncrementInsertStatement;
import com.brinera.changemgmt.jdbc.SqlObjectFactory;
import com.brinera.changemgmt.jdbc.SqlStatement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

public class ServiceDatabase extends Database
{	
	/**
	 * Maps the NAME column of a V8_CONTAINER row to the container's name; findFileName and
	 * insertRequestAction use it.
	 */
	private static final SqlObjectFactory<String, Object> documentName_FACTORY = new SqlObjectFactory<String, Object>() {
		public String instantiateObject(ResultSet rs) throws SQLException 
		{
			return rs.getString("NAME");
		}
	};
	
	/**
	 * Reads V8_METATYPE.NAME, which the mime-type queries select under the column name NAME, as
	 * the container's mime type.
	 */
	private static final SqlObjectFactory<String, Object> documentMimeType_FACTORY = new SqlObjectFactory<String, Object>() {
		public String instantiateObject(ResultSet rs) throws SQLException 
		{
			return rs.getString("NAME");
		}
	};
	
	/**
	 * Builds a view from a container row plus VERSION_NUM, which the queries here produce as an
	 * alias for MAX(v.VERSION_NUMBER), so any query using this factory must select that alias.
	 */
	protected final SqlObjectFactory<ContainerVersionView, Object> ContainerVersionView_FACTORY = new SqlObjectFactory<ContainerVersionView, Object>() {
		public ContainerVersionView instantiateObject(ResultSet rs) throws SQLException 
		{
			return new ContainerVersionView(rs.getString("NAME"), rs.getString("CONTAINER_UUID"), rs.getInt("VERSION_NUM"),
										    rs.getString("DESCRIPTION"), rs.getString("USER_NAME"), rs.getString("PARENT_FOLDER_UUID"));
		}
	};
	
	/**
	 * Turns one V8_HS_ACTION row into a request view, replacing SQL NULLs in doc_version, doc_name
	 * and subject_full_name with -1, "" and "" so actions without a document still yield a
	 * complete view.
	 */
	protected final SqlObjectFactory<HarvesterRequestView, Object> HarvesterRequestView_FACTORY = new SqlObjectFactory<HarvesterRequestView, Object>() {
		public HarvesterRequestView instantiateObject(ResultSet rs) throws SQLException 
		{
			// getInt returns 0 for SQL NULL, so wasNull is needed to tell a missing version from
			// version 0.
			int docVersion = rs.getInt("doc_version");
			if (rs.wasNull()) 
				docVersion = -1;
			
			String docName = rs.getString("doc_name");
			if (docName == null) 
				docName = "";
			
			String fullName = rs.getString("subject_full_name");
			if (fullName == null) 
				fullName = "";
			
			// scheduled_time is read with the same UTC calendar it is written with, so the instant
			// is not shifted by the JVM's time zone.
			Calendar userCal = PersistenceManager.getUtcCalendar();
						
			return new HarvesterRequestView(rs.getLong("hr_request_id"), rs.getLong("hr_action_id"), fullName, rs.getString("subject_uuid"),
			                 rs.getInt("command_id"), rs.getString("doc_uuid"), docName, rs.getString("mime_type"), docVersion, 
			                 rs.getTimestamp("scheduled_time", userCal), rs.getInt("retry_count"), rs.getString("lock_owner"));
		}
	
	};

	/**
	 * Returns the container's name, or "Undefined" when the lookup throws FinderException for a
	 * missing container.
	 */
	public String findFileName(Uuid docUuid) throws SQLException
	{
		SqlStatement sql = pm.sqlStatement("SELECT NAME FROM V8_CONTAINER WHERE CONTAINER_UUID=?");
		sql.addString(docUuid.getValue(), 64);
		
		String docName = null;
		
		try
		{
			docName = pm.executeQueryReturnObject(sql, documentName_FACTORY);
		}
		catch (FinderException exc)
		{
			docName = "Undefined";
		}
		
		return docName;
	}
	
	/**
	 * Returns the name of the container's metatype, or null when the lookup throws
	 * FinderException.
	 */
	public String findMimeType(Uuid docUuid) throws SQLException
	{
		SqlStatement sql = pm.sqlStatement("SELECT V8_METATYPE.NAME FROM V8_CONTAINER, V8_METATYPE WHERE V8_METATYPE.META_TYPE_UUID = V8_CONTAINER.META_TYPE_UUID AND V8_CONTAINER.CONTAINER_UUID=?");
		sql.addString(docUuid.getValue(), 64);
		
		String mimeType = null;
		
		try
		{
			mimeType = pm.executeQueryReturnObject(sql, documentMimeType_FACTORY);
		}
		catch (FinderException exc)
		{
			
		}
		
		return mimeType;
	}
	
	/**
	 * Logs a new request stamped with the current time and returns the id the database generates
	 * for hr_request_id; action rows are later attached to that id.
	 */
	public long insertHarvesterRequest(String requestor, String requesterId, int priority) throws SQLException
	{
		Date now = new Date();
		
		SqlAutoIncrementInsertStatement sql = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_HS_REQUEST_LOG (time_submitted, subject_full_name, subject_uuid, priority) " +
																			     "VALUES (?, ?, ?, ?)", "hr_request_id");
		sql.addTimestamp(now, PersistenceManager.getUtcCalendar());
		sql.addString(requestor, 255);
		sql.addString(requesterId, 64);
		sql.addInt(priority);
		
		return pm.executeInsertReturnId(sql);
	}
	
	/**
	 * Records one action of a request in two inserts: a V8_HS_ACTION_LOG row whose generated
	 * hr_action_id is returned, then a V8_HS_ACTION queue row with that same id. The container
	 * name is looked up from docId; scheduleTime must not be null because equals is called on it.
	 */
	public long insertRequestAction(int commandId, String docId, int docVersion, long hrRequestId, Date scheduleTime, 
			                        int status, int priority, String actorName, String actorId, String message) throws SQLException
	{
		SqlAutoIncrementInsertStatement sql = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_HS_ACTION_LOG (command_id, hr_request_id, status, doc_uuid, doc_version, doc_path, doc_name, harvester_id, elapse_time, execution_time, description) " +
				                                    			    "VALUES (?, ? ,?, ?, ?, ?, ?, NULL, 0, NULL, ?)", "hr_action_id");
		// Parameters are bound by position, so these calls follow the INSERT's column order:
		// command_id, hr_request_id, status, doc_uuid, then version, path, name and description.
		sql.addInt(commandId);
		sql.addLong(hrRequestId);
		sql.addInt(status);
		sql.addString(docId, 64);

		String docName = null;
		
		// An action without a document stores NULL for version, path and name; with a document,
		// path is "Undefined" and the name comes from V8_CONTAINER, falling back to "Undefined"
		// when the container is not found.
		if (docId == null)
		{
			docName = null;
			sql.addNullInt();
			sql.addString(null, 1024);
			sql.addString(docName, 255);
		}
		else
		{
			SqlStatement statement = pm.sqlStatement("SELECT NAME FROM V8_CONTAINER WHERE CONTAINER_UUID=?");
			statement.addString(docId, 64);

			try
			{
				docName = pm.executeQueryReturnObject(statement, documentName_FACTORY);
			}
			catch (FinderException exc)
			{
				docName ="Undefined";
			}
			sql.addInt(docVersion);
			sql.addString("Undefined", 1024);
			sql.addString(docName, 255);
		}
		
		sql.addString(message, 255);
		
		// The log row must be inserted first because its generated id keys the queue row. After
		// it, a scheduleTime equal to the HarvesterRequest.NOW marker is replaced by the current
		// time.
		long requestActionId = pm.executeInsertReturnId(sql);
		
		// Query the Container's MimeType
		
		if (scheduleTime.equals(HarvesterRequest.NOW)) scheduleTime = new Date();
		// Stays "Unknown" when the mime-type lookup throws FinderException, since that exception
		// is swallowed below.
		String mimeType = "Unknown";
		SqlStatement mimeTypeStatement = pm.sqlStatement("SELECT V8_METATYPE.NAME FROM V8_CONTAINER, V8_METATYPE WHERE V8_METATYPE.META_TYPE_UUID = V8_CONTAINER.META_TYPE_UUID AND V8_CONTAINER.CONTAINER_UUID=?");
		mimeTypeStatement.addString(docId, 64);

		try
		{
			mimeType = pm.executeQueryReturnObject(mimeTypeStatement, documentMimeType_FACTORY);
		}
		catch (FinderException exc)
		{
			
		}
		
		// Create the corresponding entry in HS_ACTION table
		
		SqlStatement statement = pm.sqlStatement("INSERT INTO V8_HS_ACTION (hr_action_id, command_id, doc_uuid, doc_version, doc_name, mime_type, hr_request_id, " +
												"priority, subject_full_name, subject_uuid, scheduled_time, lock_owner, lock_time, retry_count) " +
										        "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NULL, NULL, 0)");

		
		// The queue row repeats the log row's document data and adds priority, actor and schedule;
		// lock columns start NULL and retry_count at 0, which is what findNextHarvesterRequest and
		// lockRequestAction test.
		statement.addLong(requestActionId);
		statement.addInt(commandId);
		statement.addString(docId, 64);
		
		if (docId == null)
		{
			statement.addNullInt();
		}
		else
		{
			statement.addInt(docVersion);
		}
		
		// docName is the value already written to the log row, so both tables hold the same name.
		statement.addString(docName, 255);
		
		statement.addString(mimeType, 255);
		
		statement.addLong(hrRequestId);
		
		statement.addInt(priority);
		statement.addString(actorName, 255);
		statement.addString(actorId, 64);
		statement.addTimestamp(scheduleTime, PersistenceManager.getUtcCalendar());
		
		pm.execute(statement);
		
		return requestActionId;
	}
	
	
	/**
	 * Performs the same two inserts as the overload above, but the caller supplies docName instead
	 * of it being read from V8_CONTAINER; the name is forced to NULL whenever docId is null.
	 */
	public long insertRequestAction(int commandId, String docId, String docName, int docVersion, long hrRequestId, Date scheduleTime, 
            int status, int priority, String actorName, String actorId, String message) throws SQLException
    {
		
		SqlAutoIncrementInsertStatement sql = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_HS_ACTION_LOG (command_id, hr_request_id, status, doc_uuid, doc_version, doc_path, doc_name, harvester_id, elapse_time, execution_time, description) " +
                                        			    "VALUES (?, ? ,?, ?, ?, ?, ?, NULL, 0, NULL, ?)", "hr_action_id");
		sql.addInt(commandId);
		sql.addLong(hrRequestId);
		sql.addInt(status);
		sql.addString(docId, 64);
		docName = (docId != null)? docName:null;
		
		if (docId == null)
		{
			docName = null;
			sql.addNullInt();
			sql.addString(null, 1024);
			sql.addString(docName, 255);
		}
		else
		{
			sql.addInt(docVersion);
			sql.addString("Undefined", 1024);
			sql.addString(docName, 255);
		}
		
		sql.addString(message, 255);
		
		long requestActionId = pm.executeInsertReturnId(sql);
		
		// Query the Container's MimeType
		
		if (scheduleTime.equals(HarvesterRequest.NOW)) scheduleTime = new Date();
		// As in the other overload, stays "Unknown" if no metatype is found for docId.
		String mimeType = "Unknown";
		SqlStatement mimeTypeStatement = pm.sqlStatement("SELECT V8_METATYPE.NAME FROM V8_CONTAINER, V8_METATYPE WHERE V8_METATYPE.META_TYPE_UUID = V8_CONTAINER.META_TYPE_UUID AND V8_CONTAINER.CONTAINER_UUID=?");
		mimeTypeStatement.addString(docId, 64);
		
		try
		{
			mimeType = pm.executeQueryReturnObject(mimeTypeStatement, documentMimeType_FACTORY);
		}
		catch (FinderException exc)
		{
		
		}
		
		// Create the corresponding entry in HS_ACTION table
		
		SqlStatement statement = pm.sqlStatement("INSERT INTO V8_HS_ACTION (hr_action_id, command_id, doc_uuid, doc_version, doc_name, mime_type, hr_request_id, " +
						"priority, subject_full_name, subject_uuid, scheduled_time, lock_owner, lock_time, retry_count) " +
		            "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NULL, NULL, 0)");
		
		
		statement.addLong(requestActionId);
		statement.addInt(commandId);
		statement.addString(docId, 64);
		
		if (docId == null)
		{
			statement.addNullInt();
		}
		else
		{
			statement.addInt(docVersion);
		}
		
		statement.addString(docName, 255);
		
		statement.addString(mimeType, 255);
		
		statement.addLong(hrRequestId);
		
		statement.addInt(priority);
		statement.addString(actorName, 255);
		statement.addString(actorId, 64);
		statement.addTimestamp(scheduleTime, PersistenceManager.getUtcCalendar());
		
		pm.execute(statement);
		
		return requestActionId;
	}
	
	/**
	 * Deletes request-log rows having any action whose execution_time is before the cutoff, and
	 * returns the number of request rows deleted. Example: ageInSeconds 86400 gives a cutoff
	 * 86,400,000 ms before now; the 1000L keeps the multiplication in long arithmetic.
	 */
	public int deleteOldActionLogs(int ageInSeconds) throws SQLException
	{
		long age = ageInSeconds * 1000L;
		
		Date expired = new Date(System.currentTimeMillis() - age);
		
		SqlStatement sql = pm.sqlStatement("DELETE FROM V8_HS_REQUEST_LOG WHERE hr_request_id in (SELECT DISTINCT hr_request_id FROM V8_HS_ACTION_LOG WHERE execution_time < ?)");
		sql.addTimestamp(expired, PersistenceManager.getUtcCalendar());
		
		return pm.executeUpdate(sql);
	}
	
	/**
	 * Expands a synchronize action into one new action per matching container: an INSERT...SELECT
	 * into V8_HS_ACTION_LOG under originalHRRequestId, then an INSERT...SELECT copying those log
	 * rows into V8_HS_ACTION. The original action's queue row must still exist, since its
	 * scheduled_time is copied to each new row.
	 */
	public void insertRequestActionsForSynchronizeCommand(long originalRequestActionId, long originalHRRequestId, Date scheduleTime, String[] metaTypes) throws SQLException
	{
		if (metaTypes.length == 0)
		{
			// No meta type specified in synchronize command, do nothing.
			return;
		}

		StringBuffer strBuff = new StringBuffer();
		
		// Builds the IN list; for example {"html", "x'y"} becomes 'html','x''y'.
		for (int i = 0; i < metaTypes.length; i++)
		{
			String metaType = metaTypes[i];
			
			if (i > 0)
			{
				strBuff.append(',');
			}
			
			// Quotes are doubled so the value stays inside its SQL literal
			strBuff.append('\'');
			// StringBuffer appends a null String as the text null, so a null entry gives the
			// literal 'null'.
			strBuff.append(metaType == null ? null : metaType.replace("'", "''"));
			strBuff.append('\'');
		}
		
		// Empty by default so hr_action_id is left out of the insert column list; only the Oracle
		// branch supplies it explicitly from V8_HS_ACTION_LOG_SEQ.
		String actionColNames = "";
		String actionId = "";
		
		// 3 is the Oracle database type
		if (pm.getDbType() == 3)
		{
			actionColNames = "hr_action_id, ";
			actionId = "V8_HS_ACTION_LOG_SEQ.NEXTVAL, ";
		}
		
		String requestLogSql;
		
		// Both branches select the same rows and differ only in outer-join syntax, Oracle's (+)
		// form against LEFT JOIN. A container qualifies when its metatype name is in the list, it
		// is not in V8_LINK, and its latest version either has no V8_H_DOCUMENT row or was
		// modified after time_harvested.
		if (pm.getDbType() == 3)
		{
			// Each new log row gets command_id 201, status 301, path 'Undefined', elapse_time 0
			// and the container name as both doc_name and description; the numeric ids are
			// concatenated into the SQL text rather than bound.
			requestLogSql = "INSERT INTO V8_HS_ACTION_LOG (" + actionColNames + "command_id, doc_uuid, doc_version" +
							", doc_path, doc_name, hr_request_id, status, elapse_time, description)" +
							" SELECT " + actionId + Integer.toString(201) + ", v.CONTAINER_UUID, v.VERSION_NUMBER, 'Undefined', c.NAME, " +
							originalHRRequestId + ", " + Integer.toString(301) + ", 0, c.NAME" +
							" FROM V8_CONTAINER c, V8_METATYPE m, V8_CONT_VERSION v, V8_H_DOCUMENT d" +
							" WHERE d.uuid(+)=v.CONTAINER_UUID AND d.version(+)=v.VERSION_NUMBER" +
							" AND v.CONTAINER_UUID=c.CONTAINER_UUID" +
							" AND v.CONTAINER_UUID NOT IN (SELECT CONTAINER_UUID FROM V8_LINK)" +
							" AND m.META_TYPE_UUID=c.META_TYPE_UUID" +
							" AND m.NAME IN (" + strBuff.toString() + ")" +
							" AND (d.uuid IS NULL OR v.LAST_MODIFIED_DATE > d.time_harvested)" +
			                " AND v.VERSION_NUMBER = (SELECT MAX(VERSION_NUMBER) FROM V8_CONT_VERSION WHERE CONTAINER_UUID = v.CONTAINER_UUID)";
		}
		else
		{
			requestLogSql = "INSERT INTO V8_HS_ACTION_LOG (" + actionColNames + "command_id, doc_uuid, doc_version" +
							", doc_path, doc_name, hr_request_id, status, elapse_time, description)" +
							" SELECT " + actionId + Integer.toString(201) + ", v.CONTAINER_UUID, v.VERSION_NUMBER, 'Undefined', c.NAME, " +
							originalHRRequestId + ", " + Integer.toString(301) + ", 0, c.NAME" +
							" FROM V8_CONTAINER c, V8_METATYPE m, V8_CONT_VERSION v" +
							" LEFT JOIN V8_H_DOCUMENT d ON v.CONTAINER_UUID=d.uuid AND v.VERSION_NUMBER=d.version" +
							" WHERE v.CONTAINER_UUID=c.CONTAINER_UUID" +
							" AND v.CONTAINER_UUID NOT IN (SELECT CONTAINER_UUID FROM V8_LINK)" +
							" AND m.META_TYPE_UUID=c.META_TYPE_UUID" +
							" AND m.NAME IN (" + strBuff.toString() + ")" +
							" AND (d.uuid IS NULL OR v.LAST_MODIFIED_DATE > d.time_harvested)" +
			                " AND v.VERSION_NUMBER = (SELECT MAX(VERSION_NUMBER) FROM V8_CONT_VERSION WHERE CONTAINER_UUID = v.CONTAINER_UUID)";
		}
		
		pm.execute(requestLogSql);
		
		// Copies each log row of originalHRRequestId, other than the original action, whose
		// doc_uuid matches a container, taking priority and subject from V8_HS_REQUEST_LOG, mime
		// type from the container's metatype and scheduled_time from the original action's queue
		// row a; lock columns are left unset.
		String actionSql = "INSERT INTO V8_HS_ACTION (hr_action_id, command_id, doc_uuid, doc_version, doc_name, mime_type, hr_request_id, " +
							"retry_count, priority, subject_full_name, subject_uuid, scheduled_time)" +
							" SELECT al.hr_action_id, al.command_id, al.doc_uuid, al.doc_version, al.doc_name, m.name, al.hr_request_id, 0, r.priority, r.subject_full_name, r.subject_uuid, a.scheduled_time" +
							" FROM V8_HS_ACTION a,  V8_HS_ACTION_LOG al, V8_HS_REQUEST_LOG r, V8_CONTAINER c, V8_METATYPE m" +
							" WHERE a.hr_action_id=" + originalRequestActionId +
							"  AND al.hr_request_id=" + originalHRRequestId +
							"  AND al.hr_action_id<>" + originalRequestActionId +
							"  AND al.hr_request_id=r.hr_request_id" + 
							"  AND c.CONTAINER_UUID=al.doc_uuid" +
							"  AND m.META_TYPE_UUID=c.META_TYPE_UUID";
		
		pm.execute(actionSql);
	}
	
	/**
	 * Returns one view per container of the given metatype, each with its highest version number;
	 * grouping by every selected container column collapses the version join to one row per
	 * container. The list is empty when nothing matches.
	 */
	public Collection<ContainerVersionView> findDocumentUuids(String mimeTypeUuid) throws SQLException
	{
	    SqlStatement sql = pm.sqlStatement("SELECT c.NAME, c.CONTAINER_UUID, c.DESCRIPTION, c.USER_NAME, c.PARENT_FOLDER_UUID, MAX(v.VERSION_NUMBER) as VERSION_NUM FROM V8_CONTAINER c, V8_CONT_VERSION v WHERE c.META_TYPE_UUID=? AND c.CONTAINER_UUID=v.CONTAINER_UUID " +
	    		"GROUP BY c.NAME, c.CONTAINER_UUID, c.DESCRIPTION, c.USER_NAME, c.PARENT_FOLDER_UUID");
	    
		sql.addString(mimeTypeUuid, 64);

		ArrayList<ContainerVersionView> objects = new ArrayList<ContainerVersionView>();
		pm.executeQueryReturnCollection(sql, ContainerVersionView_FACTORY, objects);
		
		return objects;
	}
	
	/**
	 * Reads a queue row that is due (scheduled_time at or before now) and not locked. The query
	 * claims nothing; lockRequestAction's conditional update decides which caller gets the row.
	 */
	public HarvesterRequestView findNextHarvesterRequest() throws FinderException, SQLException
	{
		Date now = new Date();
		
		SqlStatement sql = pm.sqlStatement("SELECT hr_request_id, hr_action_id, subject_full_name, subject_uuid, command_id, doc_uuid, doc_name, mime_type, doc_version, scheduled_time, retry_count, lock_owner " +
				                           "FROM V8_HS_ACTION " +
				                           "WHERE scheduled_time <= ? AND lock_owner IS NULL");
		sql.addTimestamp(now, PersistenceManager.getUtcCalendar());
		
		return pm.executeQueryReturnObject(sql, HarvesterRequestView_FACTORY);
	}
	
	public int lockRequestAction(long requestActionId, String owner) throws SQLException
	{
		Date now = new Date();
		
		// Every lock counts as an attempt in retry_count. The returned count is 0 when the id does
		// not exist or the row is already locked.
		SqlStatement sql = pm.sqlStatement("UPDATE V8_HS_ACTION SET lock_owner=?, lock_time=?, retry_count=(retry_count+1) WHERE hr_action_id=? AND lock_owner IS NULL");
		sql.addString(owner, 255);
		sql.addTimestamp(now, PersistenceManager.getUtcCalendar());
		sql.addLong(requestActionId);
		
		return pm.executeUpdate(sql);
	}
	
	/**
	 * Releases the lock and moves scheduled_time to now plus delaySeconds, so 30 gives 30,000 ms
	 * from now and findNextHarvesterRequest skips the row until then. retry_count keeps the value
	 * lockRequestAction gave it. Returns the number of rows updated.
	 */
	public int unlockRequestAction(long requestActionId, int delaySeconds) throws SQLException
	{
		long delay = delaySeconds * 1000;
		
		Date retryTime = new Date(System.currentTimeMillis() + delay);
		
		SqlStatement sql = pm.sqlStatement("UPDATE V8_HS_ACTION SET lock_owner=NULL, lock_time=NULL, scheduled_time=? WHERE hr_action_id=?");
		sql.addTimestamp(retryTime, PersistenceManager.getUtcCalendar());
		sql.addLong(requestActionId);
		
		return pm.executeUpdate(sql);
	}
	
	/**
	 * Records a finished attempt on the log row: harvester, status, elapsed time, and
	 * execution_time set to now, the column deleteOldActionLogs compares against its cutoff.
	 */
	public int updateRequestActionLog(long requestActionId, String harvester, int status, int elapsedTime) throws SQLException
	{
		Date now = new Date();
		
		SqlStatement sql = pm.sqlStatement("UPDATE V8_HS_ACTION_LOG SET harvester_id=?, status=?, elapse_time=?, execution_time=? WHERE hr_action_id=?");
		sql.addString(harvester, 255);
		sql.addInt(status);
		sql.addInt(elapsedTime);
		sql.addTimestamp(now, PersistenceManager.getUtcCalendar());
		sql.addLong(requestActionId);
		
		return pm.executeUpdate(sql);
	}
	
	/**
	 * Same update as above, also overwriting doc_path, doc_name and description.
	 */
	public int updateRequestActionLog(long requestActionId, String docPath, String docName, String harvester, int status, int elapsedTime, String description) throws SQLException
	{
		Date now = new Date();
		
		SqlStatement sql = pm.sqlStatement("UPDATE V8_HS_ACTION_LOG SET doc_path=?, doc_name=?, harvester_id=?, status=?, elapse_time=?, execution_time=?, description=? WHERE hr_action_id=?");
		sql.addString(docPath, 1024);
		sql.addString(docName, 255);
		sql.addString(harvester, 255);
		sql.addInt(status);
		sql.addInt(elapsedTime);
		sql.addTimestamp(now, PersistenceManager.getUtcCalendar());
		sql.addString(description, 255);
		sql.addLong(requestActionId);
		
		return pm.executeUpdate(sql);
	}
	
	/**
	 * Works in two passes: first every lock held by owner is cleared whatever its age, then any
	 * lock whose lock_time is older than staleAgeSeconds is cleared. Only the second pass's count
	 * is returned, and neither pass changes scheduled_time.
	 */
	public int unlockStaleLocks(String owner, int staleAgeSeconds) throws SQLException
	{
		SqlStatement sqlOwner = pm.sqlStatement("UPDATE V8_HS_ACTION SET lock_owner=NULL, lock_time=NULL WHERE lock_owner=?");
		sqlOwner.addString(owner, 255);
		pm.executeUpdate(sqlOwner);
		
		long staleAge = staleAgeSeconds * 1000;
		
		Date staleTime = new Date(System.currentTimeMillis() - staleAge);
		
		SqlStatement sql = pm.sqlStatement("UPDATE V8_HS_ACTION SET lock_owner=NULL, lock_time=NULL WHERE lock_owner IS NOT NULL " +
				                           " AND lock_time < ?");
		sql.addTimestamp(staleTime, PersistenceManager.getUtcCalendar());
		
		return pm.executeUpdate(sql);
		
	}
	
	/**
	 * Removes the queue row only; the V8_HS_ACTION_LOG history row is kept.
	 */
	public int deleteRequestAction(long requestActionId) throws SQLException
	{
		SqlStatement sql = pm.sqlStatement("DELETE FROM V8_HS_ACTION WHERE hr_action_id=?");
		sql.addLong(requestActionId);
		
		return pm.executeUpdate(sql);
	}
	
	// Repository Object Finder related
	
	private final static SqlObjectFactory<String, Object> repositoryObject_FACTORY = new SqlObjectFactory<String, Object>() {

		// Reads the first selected column, CONTAINER_UUID, which becomes the parent id for the
		// next step of a path walk.
		public String instantiateObject(ResultSet rs) throws SQLException
		{
			
			String uuid = rs.getString(1);

			return uuid;
		}
	};
	
	/**
	 * Resolves a slash-separated path to a container by walking folders from the root id
	 * "REPORTMART". Example: "/Reports/Sales/Q1" splits to ["", "Reports", "Sales", "Q1"]; the
	 * loop resolves Reports under REPORTMART and Sales under Reports, then the final query finds
	 * Q1 with mimeTypeUuid under Sales. Index 0 is always skipped, which drops the empty element a
	 * leading slash produces.
	 */
	public ContainerVersionView findRepositoryObject(String path, String mimeTypeUuid) throws FinderException, SQLException
	{
		String[] objectNames = path.split("/");
		
		SqlStatement sql = pm.sqlStatement("SELECT CONTAINER_UUID FROM V8_CONTAINER WHERE NAME=? AND PARENT_FOLDER_UUID=?");
		String parentUuid = "REPORTMART";
		
		for (int i = 1; i < objectNames.length - 1; i++)
		{
			String name = objectNames[i];
			sql.addString(name, 255);
			sql.addString(parentUuid, 64);
			// Each found uuid becomes the parent for the next segment; a FinderException for a
			// missing folder is not caught here and ends the walk.
			parentUuid = pm.executeQueryReturnObject(sql, repositoryObject_FACTORY);
			// Clears the bound parameters so the reused statement takes two fresh ones on the next
			// pass.
			sql.clear();
		}
		
		SqlStatement finalSql = pm.sqlStatement("SELECT c.NAME, c.CONTAINER_UUID, c.DESCRIPTION, c.USER_NAME, c.PARENT_FOLDER_UUID, MAX(v.VERSION_NUMBER) as VERSION_NUM " +
				"FROM V8_CONTAINER c, V8_CONT_VERSION v WHERE c.NAME=? AND c.META_TYPE_UUID=? AND c.PARENT_FOLDER_UUID=? " +
				"AND c.CONTAINER_UUID=v.CONTAINER_UUID " +
	    		"GROUP BY c.NAME, c.CONTAINER_UUID, c.DESCRIPTION, c.USER_NAME, c.PARENT_FOLDER_UUID");

		finalSql.addString(objectNames[objectNames.length - 1], 255);
		finalSql.addString(mimeTypeUuid, 64);
		finalSql.addString(parentUuid, 64);
		
		return pm.executeQueryReturnObject(finalSql, ContainerVersionView_FACTORY);
	}	
}
