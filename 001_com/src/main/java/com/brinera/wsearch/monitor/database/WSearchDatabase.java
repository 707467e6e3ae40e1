/*
 * Runs the SQL behind change monitoring and a keyword-provider action queue through the inherited
 * pm. SqlObjectFactory fields turn result rows into views: most map one row per call, but the
 * document-descriptor, slice-boundary and container-event factories walk the whole ResultSet
 * themselves. Container data comes from V8_CONTAINER joined to V8_METATYPE on META_TYPE_UUID.
 * Queue rows are visible to findNextIndexAction only while lock_owner is NULL; lockAction sets it,
 * and unlockAction or unlockStaleLocks clears it.
 */
package com.brinera.wsearch.monitor.database;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.jdbc.Database;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.changemgmt.jdbc.SqlAutoIncrementInsertStatement;
import com.brinera.changemgmt.jdbc.SqlObjectFactory;
import com.brinera.changemgmt.jdbc.SqlStatement;
import com.brinera.wsearch.SearchConstants;
import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.connector.DocumentDescriptor;
import com.brinera.wsearch.keywords.view.KeywordProviderActionView;
import com.brinera.wsearch.keywords.view.KeywordProviderLockView;
import com.brinera.wsearch.monitor.ActionInfo;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;

public class WSearchDatabase extends Database {

	/**
	 * Category meta type uuid
	 */
	private static final String CATEGORY_UUID = "ID03";
	private static final Log log = Log.getLog(WSearchDatabase.class);
	
	/**
	 * Builds one MonPollView per row, reading last_poll_time in UTC to match how setLastPollTime
	 * and insertMonitorEntry write it.
	 */
	private static final SqlObjectFactory<MonPollView, Object> MonPollView_FACTORY = new SqlObjectFactory<MonPollView, Object>() {
		public MonPollView instantiateObject(ResultSet resultSet) throws SQLException {
			long monitorId = resultSet.getLong("monitor_id");
			String sourceId = resultSet.getString("source_id");
			Timestamp lastPollDate = resultSet.getTimestamp("last_poll_time", PersistenceManager.getUtcCalendar());
			// A poll time that was never set becomes Date(0), the epoch, so callers always get a
			// non-null lower bound for the next time window.
			Date unifiedLastPollDate = (lastPollDate == null) ? new Date(0) : new Date(lastPollDate.getTime());
			return new MonPollView(monitorId, sourceId, unifiedLastPollDate);
		}		
	};

	/**
	 * Walks the whole ResultSet itself. context must be {TimeZone, sourceId} in that order, as
	 * findDocumentDescriptors passes it; any other order fails the casts with ClassCastException.
	 */
	private static final SqlObjectFactory<Collection<DocumentDescriptor>, Object[]> DocumentDescriptor_FACTORY = new SqlObjectFactory<Collection<DocumentDescriptor>, Object[]>() {
		public Collection<DocumentDescriptor> instantiateObject(ResultSet r, Object[] context) throws SQLException {
			TimeZone tz = (TimeZone)context[0];
			String sourceId = (String)context[1];

			// LAST_MODIFIED_DATE is read in the caller's zone rather than in UTC.
			Calendar cal = Calendar.getInstance(tz);

			// The TreeSet sorts by DocumentDescriptor's natural order and keeps only one of any
			// descriptors that compare equal.
			Collection<DocumentDescriptor> docDescs = new TreeSet<DocumentDescriptor>();
			while (r.next()) {
				String docUuid = r.getString("CONTAINER_UUID");
				Timestamp docLastUpdatedTs = r.getTimestamp("LAST_MODIFIED_DATE", cal);
				// A null date becomes 0 ms, so such documents look older than any real
				// modification.
				Date docLastUpdated = new Date((docLastUpdatedTs == null) ? 0 : docLastUpdatedTs.getTime());
				String mimeTypeName = r.getString("MIME_TYPE_NAME");
				DocumentDescriptor docDesc = new DocumentDescriptor(sourceId, docUuid, mimeTypeName, docLastUpdated);
				docDescs.add(docDesc);
			}

			return docDescs;
		}		
	};

	/**
	 * Keeps the first UUID and every slice-th one after it: with slice 3 and rows A..G, counters
	 * 0, 3 and 6 pick A, D and G. A slice of 0 throws ArithmeticException on the first row; a
	 * query with no rows gives an empty list.
	 */
	private static final SqlObjectFactory<Collection<String>, Integer> findSliceBoundaries_FACTORY = new SqlObjectFactory<Collection<String>, Integer>() {
		public Collection<String> instantiateObject(ResultSet resultSet, Integer slice) throws SQLException {
			int sliceInt = slice.intValue();
			
			Collection<String> boundaries = new ArrayList<String>();
			int counter = 0;
			while (resultSet.next()) {
				String docUUID = resultSet.getString("CONTAINER_UUID");
				if (counter % sliceInt == 0) boundaries.add(docUUID);
				counter++;
			}
			return boundaries;
		}
	};


	/**
	 * Category events and type 5 events are excluded here; type 5 rows are the ones
	 * findDeleteEvents reads. ORDER BY EVENT_ID lets a later event for the same container replace
	 * an earlier one in ActionInfoContainerView_FACTORY's map.
	 */
	private static final String V8_CONTAINER_SELECT = new StringBuilder()
		.append("SELECT e.EVENT_ID, m.NAME AS MIME_TYPE, e.CONTAINER_UUID FROM ")
		.append("V8_SRCH_CONT_EVENT e, ")
		.append("V8_METATYPE m ")
		.append("WHERE e.META_TYPE_UUID <> '").append(CATEGORY_UUID).append("' ")
		.append("AND e.EVENT_TYPE_ID <> 5 ")
		.append("AND e.META_TYPE_UUID = m.META_TYPE_UUID ")
		.append("ORDER BY e.EVENT_ID")
		.toString();
	
	/**
	 * The map is keyed by CONTAINER_UUID, so each container keeps only its last row: events 7 and
	 * 12 for one container leave event 12. Every entry is tagged COMMAND_INDEX, whatever its event
	 * type.
	 */
	private final SqlObjectFactory<Map<String,ActionInfo>, Object> ActionInfoContainerView_FACTORY = new SqlObjectFactory<Map<String,ActionInfo>, Object>() {
		public Map<String,ActionInfo> instantiateObject(ResultSet resultSet) throws SQLException {
			Map<String,ActionInfo> containerMap = new HashMap<String,ActionInfo>();
			while (resultSet.next()) {
				long eventId = resultSet.getLong("EVENT_ID");
				String mimeType = resultSet.getString("MIME_TYPE");
				String uuid = resultSet.getString("CONTAINER_UUID");
				ActionInfo action = new ActionInfo(eventId, SearchConstants.COMMAND_INDEX, null, mimeType, uuid);
				containerMap.put(uuid, action);
			}
			return containerMap;
		}		
	};
	
	private final SqlObjectFactory<FolderView, Object> FolderView_FACTORY = new SqlObjectFactory<FolderView, Object>() {
		public FolderView instantiateObject(ResultSet resultSet) throws SQLException {
			long eventId = resultSet.getLong("EVENT_ID");
			String uuid = resultSet.getString("CONTAINER_UUID");
			return new FolderView(eventId, uuid);
		}		
	};
	
	/**
	 * COMMAND_ID, and in the container queries EVENT_ID too, are literals in the SQL (COMMAND_ID
	 * 100 or 200, EVENT_ID 0 or -1) rather than stored values.
	 */
	private final SqlObjectFactory<ActionInfo, Object> ActionInfo_FACTORY = new SqlObjectFactory<ActionInfo, Object>() {
		public ActionInfo instantiateObject(ResultSet resultSet) throws SQLException {
			long eventId = resultSet.getLong("EVENT_ID");
			int commandId = resultSet.getInt("COMMAND_ID");
			String mimeType = resultSet.getString("MIME_TYPE");
			String uuid = resultSet.getString("CONTAINER_UUID");
			return new ActionInfo(eventId, commandId, null, mimeType, uuid);
		}		
	};	
	
	/**
	 * Returns column 1, so any query that uses this factory must select the wanted value first.
	 */
	private final SqlObjectFactory<String, Object> String_FACTORY = new SqlObjectFactory<String, Object>() {
		public String instantiateObject(ResultSet resultSet) throws SQLException {
			return resultSet.getString(1);
		}		
	};
	
	/**
	 * The constructor arguments run docUuid, indexType, mimeType, sourceId, actionId, retryCount,
	 * which is not the column order; keep the two aligned when changing either.
	 */
	protected final SqlObjectFactory<KeywordProviderActionView, Object> KeywordProviderActionView_FACTORY = new SqlObjectFactory<KeywordProviderActionView, Object>() {
		public KeywordProviderActionView instantiateObject(ResultSet rs) throws SQLException {
			long actionId = rs.getLong("action_id");			
			String sourceId = rs.getString("source_id");
			int indexType = rs.getInt("index_type");
			String docUuid = rs.getString("doc_uuid");
			String mimeType = rs.getString("mime_type");
			int retryCount = rs.getInt("retry_count");
			return new KeywordProviderActionView(docUuid, indexType, mimeType, sourceId, actionId, retryCount);			
		}
	};

	protected final SqlObjectFactory<KeywordProviderLockView, Object> KeywordProviderLockView_FACTORY = new SqlObjectFactory<KeywordProviderLockView, Object>() {
		public KeywordProviderLockView instantiateObject(ResultSet rs) throws SQLException {
			String lockId = rs.getString("lock_id");			
			String name = rs.getString("lock_name");
			String owner = rs.getString("lock_owner");
			Timestamp ts = rs.getTimestamp("lock_time", PersistenceManager.getUtcCalendar());
			Timestamp lastQueuePoll = rs.getTimestamp("last_queue_poll", PersistenceManager.getUtcCalendar());
			return new KeywordProviderLockView(lockId, name, owner, ts, lastQueuePoll);
		}
	};

	protected final SqlObjectFactory<String, Object> MimeTypeMapping_FACTORY = new SqlObjectFactory<String, Object>() {
		public String instantiateObject(ResultSet rs) throws SQLException {
			return rs.getString("DESCRIPTION");
		}
	};

	protected final SqlObjectFactory<Date, Object> date_FACTORY = new SqlObjectFactory<Date, Object>() {
		public Date instantiateObject(ResultSet rs) throws SQLException {
			return new Date(rs.getTimestamp(1).getTime());
		}
	};
	
	public Collection<MonPollView> getLastPollTimes() throws SQLException, FinderException {
		SqlStatement stmt = pm.sqlStatement("SELECT monitor_id, source_id, last_poll_time FROM V8_MON_POLL");
		Collection<MonPollView> result = new ArrayList<MonPollView>();
		pm.executeQueryReturnCollection(stmt, MonPollView_FACTORY, result);
		return result;
	}
	

	/**
	 * Binds the time first and the id second, matching the placeholders. An unknown monitorId
	 * updates no rows and reports nothing.
	 */
	public void setLastPollTime(long monitorId, Date lastPollTime) throws SQLException {
		SqlStatement stmt = pm.sqlStatement("UPDATE V8_MON_POLL SET last_poll_time=? WHERE monitor_id=?");
		stmt.addTimestamp(lastPollTime, PersistenceManager.getUtcCalendar());
		stmt.addLong(monitorId);
		pm.executeUpdate(stmt);
	}


	/**
	 * Returns the monitor_id the database generated for the new row; setLastPollTime needs that id
	 * later.
	 */
	public long insertMonitorEntry(String sourceId, Date lastPollTime) throws SQLException {
		SqlAutoIncrementInsertStatement stmt = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_MON_POLL(source_id, last_poll_time) VALUES (?, ?)", "monitor_id");
		stmt.addString(sourceId, 64);
		stmt.addTimestamp(lastPollTime, PersistenceManager.getUtcCalendar());
		return pm.executeInsertReturnId(stmt);
	}

	/**
	 * Clears poll times and all pending events together; the action queue is left alone (see
	 * resetKeywordProviderTables).
	 */
	public void resetMonitorTables() throws SQLException {
		pm.executeUpdate(pm.sqlStatement("DELETE FROM V8_MON_POLL"));
		pm.executeUpdate(pm.sqlStatement("DELETE FROM V8_SRCH_CONT_EVENT"));
	}
	
	/**
	 * Selects containers with fromBoundary <= UUID < toBoundary, with no upper limit when
	 * toBoundary is null. With boundaries A, D, G from findSliceBoundaries, the ranges (A, D), (D,
	 * G) and (G, null) cover the containers present at that time once each.
	 */
	public Collection<DocumentDescriptor> findDocumentDescriptors(TimeZone tz, String sourceId, String fromBoundary, String toBoundary) throws SQLException {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT c.CONTAINER_UUID, c.LAST_MODIFIED_DATE, m.NAME as MIME_TYPE_NAME FROM V8_CONTAINER c, V8_METATYPE m ");
		sb.append("WHERE c.META_TYPE_UUID = m.META_TYPE_UUID AND c.CONTAINER_UUID >= ?");
		if (toBoundary != null) {
			sb.append(" AND c.CONTAINER_UUID < ?");
		}
		SqlStatement stmt = pm.sqlStatement(sb.toString());
		stmt.addString(fromBoundary, 64);
		if (toBoundary != null)
			stmt.addString(toBoundary, 64);
		return pm.executeQuery(stmt, DocumentDescriptor_FACTORY, new Object[]{tz, sourceId});
	}

	public Collection<String> findSliceBoundaries(int slice) throws SQLException {
		SqlStatement stmt = pm.sqlStatement("SELECT CONTAINER_UUID FROM V8_CONTAINER ORDER BY CONTAINER_UUID");
		return pm.executeQuery(stmt, findSliceBoundaries_FACTORY, Integer.valueOf(slice));
	}

	public Map<String,ActionInfo> findMonContEvents() throws SQLException {
		SqlStatement stmt = pm.sqlStatement(V8_CONTAINER_SELECT);
		return pm.executeQuery(stmt, ActionInfoContainerView_FACTORY);
	}

	public Collection<FolderView> findFolderEvents() throws SQLException {
		StringBuilder sql = new StringBuilder()
				.append("SELECT e.EVENT_ID, e.CONTAINER_UUID FROM ")
				.append("V8_SRCH_CONT_EVENT e ")
				.append("WHERE e.META_TYPE_UUID='").append(CATEGORY_UUID).append("' ")
				.append("ORDER BY e.EVENT_ID");
		SqlStatement stmt = pm.sqlStatement(sql.toString());
		Collection<FolderView> rs = new ArrayList<FolderView>();
		pm.executeQueryReturnCollection(stmt, FolderView_FACTORY, rs);

		// We are only interested in the latest state of the folder
		Map<String,FolderView> containerMap = new HashMap<String,FolderView>();
		// Rows arrive ordered by EVENT_ID, so each put overwrites the earlier event for that UUID;
		// the returned values view is unordered.
		for (FolderView e : rs) {
			containerMap.put(e.getUuid(), e);
		}
		return containerMap.values();
	}		

	/**
	 * No META_TYPE filter is applied, so child folders come back alongside documents. A row passes
	 * if any of the three tests in parentheses holds; in LIKE, each _ matches any single
	 * character.
	 */
	public Collection<ActionInfo> findDirectChildrenOfFolder(String parentUuid) throws SQLException {
		String sql = "SELECT 0 AS EVENT_ID, 100 AS COMMAND_ID, m.NAME AS MIME_TYPE, c.CONTAINER_UUID FROM V8_CONTAINER c, V8_METATYPE m " +
			"WHERE c.PARENT_FOLDER_UUID=? AND " +
			"(c.BROWSABLE = 1 OR c.AUTO_DELETE = 0 OR c.NAME NOT LIKE '%_PrePublish_BQY_Version') " +
			"AND c.META_TYPE_UUID = m.META_TYPE_UUID";
		
		SqlStatement stmt = pm.sqlStatement(sql);
		stmt.addString(parentUuid, 64);
		Collection<ActionInfo> docEvents = new ArrayList<ActionInfo>();
		pm.executeQueryReturnCollection(stmt, ActionInfo_FACTORY, docEvents);
		return docEvents;
	}
	
	
	/**
	 * Returns only children whose metatype is CATEGORY_UUID; String_FACTORY reads their UUID from
	 * column 1.
	 */
	public Collection<String> findDirectSubfoldersOfFolder(String parentUuid) throws SQLException {
		StringBuilder sql = new StringBuilder()
			.append("SELECT c.CONTAINER_UUID FROM V8_CONTAINER c ")			
			.append("WHERE c.PARENT_FOLDER_UUID=? AND c.META_TYPE_UUID='").append(CATEGORY_UUID).append("'");
		
		SqlStatement stmt = pm.sqlStatement(sql.toString());
		stmt.addString(parentUuid, 64);
		Collection<String> children = new ArrayList<String>();
		pm.executeQueryReturnCollection(stmt, String_FACTORY, children);
		return children;
	}

	
	/**
	 * Selects every type 5 event, folders included, tagged COMMAND_ID 200. The HashSet drops rows
	 * that ActionInfo's equals treats as duplicates and keeps no order.
	 */
	public Collection<ActionInfo> findDeleteEvents() throws SQLException {
		String sql =  "SELECT e.EVENT_ID, 200 AS COMMAND_ID, m.NAME AS MIME_TYPE, e.CONTAINER_UUID FROM " +
				"V8_SRCH_CONT_EVENT e, " +
				"V8_METATYPE m " +
				"WHERE e.EVENT_TYPE_ID=5 " + 
				"AND e.META_TYPE_UUID = m.META_TYPE_UUID";

		SqlStatement stmt = pm.sqlStatement(sql);
		Collection<ActionInfo> docEvents = new HashSet<ActionInfo>();
		pm.executeQueryReturnCollection(stmt, ActionInfo_FACTORY, docEvents);
		return docEvents;
	}


	/**
	 * AND binds tighter than OR, so a container matches when it was created or modified in the
	 * half-open window (lastPollTime, currentPollTime]. With last 10:00 and current 10:05, a
	 * change at 10:05 is included, while one at exactly 10:00 belongs to the previous window.
	 */
	public Collection<ActionInfo> findActionInfosCreatedOrModifiedAfterDate(Date lastPollTime, Date currentPollTime, TimeZone tz) throws SQLException {
		String sql = "SELECT -1 AS EVENT_ID, 100 AS COMMAND_ID, m.NAME AS MIME_TYPE, c.CONTAINER_UUID FROM V8_CONTAINER c, V8_METATYPE m " +
			"WHERE (c.CREATION_DATE > ? AND c.CREATION_DATE <= ? OR c.LAST_MODIFIED_DATE > ? AND c.LAST_MODIFIED_DATE <= ?) " +
			"AND (c.BROWSABLE = 1 OR c.AUTO_DELETE = 0 OR c.NAME NOT LIKE '%_PrePublish_BQY_Version') " +
			"AND c.META_TYPE_UUID = m.META_TYPE_UUID";

		SqlStatement stmt = pm.sqlStatement(sql);
		// The four binds follow placeholder order (last, current, last, current), each read in the
		// given zone.
		stmt.addTimestamp(lastPollTime, Calendar.getInstance(tz));
		stmt.addTimestamp(currentPollTime, Calendar.getInstance(tz));
		stmt.addTimestamp(lastPollTime, Calendar.getInstance(tz));
		stmt.addTimestamp(currentPollTime, Calendar.getInstance(tz));
		Collection<ActionInfo> docEvents = new HashSet<ActionInfo>();
		pm.executeQueryReturnCollection(stmt, ActionInfo_FACTORY, docEvents);
		return docEvents;
	}


	/**
	 * Deletes events up to and including maxEventId and returns the count, so events added after
	 * the caller's read, which carry higher ids, survive.
	 */
	public int deleteAllEvents(long maxEventId) throws SQLException {
		SqlStatement stmt = pm.sqlStatement("DELETE FROM V8_SRCH_CONT_EVENT WHERE EVENT_ID <= ?");
		stmt.addLong(maxEventId);
		return pm.executeUpdate(stmt);
	}
	
	/**
	 * Limit 1 with no ORDER BY: the database decides which unlocked action comes back.
	 */
	public KeywordProviderActionView findNextIndexAction() throws FinderException, SQLException {
		String sql = pm.addLimitClauseToQuery("SELECT action_id, source_id, index_type, doc_uuid, mime_type, retry_count FROM V8_KPS_ACTION_QUEUE WHERE lock_owner IS NULL", 1);
		SqlStatement stmt = pm.sqlStatement(sql);
		return pm.executeQueryReturnObject(stmt, KeywordProviderActionView_FACTORY);
	}

	/**
	 * The WHERE tests only action_id, so the update applies whether or not another owner holds the
	 * row. Each call adds one to retry_count and returns the rows changed, which is 0 for an
	 * unknown id.
	 */
	public int lockAction(long action_id, String provider_id) throws SQLException, SearchException, FinderException {
		Date now = getNow();
		SqlStatement stmt = pm.sqlStatement("UPDATE V8_KPS_ACTION_QUEUE SET lock_owner=?, lock_time=?," +
				"retry_count=(retry_count+1)" +
				"WHERE action_id=?");
		stmt.addString(provider_id, 255);
		stmt.addTimestamp(now, PersistenceManager.getUtcCalendar());
		stmt.addLong(action_id);
		return pm.executeUpdate(stmt);
	}

	/**
	 * Clears the lock but keeps retry_count, so the action becomes eligible for
	 * findNextIndexAction again.
	 */
	public void unlockAction(long action_id, int index_type) throws SQLException {
		SqlStatement stmt = pm.sqlStatement("UPDATE V8_KPS_ACTION_QUEUE SET lock_owner=NULL, lock_time=NULL WHERE action_id=?");
		stmt.addLong(action_id);
		pm.executeUpdate(stmt);
	}

	/**
	 * First frees every lock of provider_id regardless of age, then any owner's lock older than
	 * lock_timeout seconds before the database's current time. Rows freed by the first update no
	 * longer match the second, so none is counted twice.
	 */
	public int unlockStaleLocks(String provider_id, int lock_timeout) throws SQLException, FinderException {
		SqlStatement stmt = pm.sqlStatement("UPDATE V8_KPS_ACTION_QUEUE SET lock_owner=NULL, lock_time=NULL WHERE lock_owner=?");
		stmt.addString(provider_id, 255);
		int count = pm.executeUpdate(stmt);
		java.util.Date now = getNow();
		// A lock_timeout of 300 with now at 12:00:00 gives a cutoff of 11:55:00. The product is
		// int arithmetic, so it overflows once lock_timeout exceeds 2147483.
		Date timeOfStale = new Date(now.getTime() - lock_timeout * 1000);
		SqlStatement timeStmt = pm.sqlStatement("UPDATE V8_KPS_ACTION_QUEUE SET lock_owner=NULL, lock_time=NULL WHERE lock_owner IS NOT NULL AND lock_time <  ?");
		timeStmt.addTimestamp(timeOfStale, PersistenceManager.getUtcCalendar());
		count += pm.executeUpdate(timeStmt);
		return count;
	}

	public void deleteAction(long action_id) throws SQLException {
		SqlStatement stmt = pm.sqlStatement("DELETE FROM V8_KPS_ACTION_QUEUE WHERE action_id=?");
		stmt.addLong(action_id);
		pm.executeUpdate(stmt);
	}
	
	/**
	 * Placeholder order is sourceId, index_type, uuid, mimeType, unlike the parameter order. New
	 * rows start unlocked with retry_count 0; the method returns the generated action_id.
	 */
	public long insertIndexAction(int index_type, String sourceId, String mimeType, String uuid) throws SQLException {
		SqlAutoIncrementInsertStatement stmt = pm.sqlAutoIncrementInsertStatement(
				"INSERT INTO V8_KPS_ACTION_QUEUE(source_id, index_type, doc_uuid, mime_type, retry_count) VALUES(?, ?, ?, ?, 0)", 
				"action_id");
		stmt.addString(sourceId, 255);
		stmt.addInt(index_type);
		stmt.addString(uuid, 64);
		stmt.addString(mimeType, 255);
		return pm.executeInsertReturnId(stmt);		
	}
	
	public void resetKeywordProviderTables() throws SQLException {
		pm.executeUpdate(pm.sqlStatement("DELETE FROM V8_KPS_ACTION_QUEUE"));
	}

	/**
	 * Uses the database clock rather than the JVM's, so lockAction and unlockStaleLocks measure
	 * against the same clock.
	 */
	public Date getNow() throws SQLException, FinderException{
		return pm.getNow();
	}
	
	/**
	 * Looks up each name's DESCRIPTION and puts it into the given map, overwriting existing keys.
	 * A name with no row is logged and skipped; any SQLException stops the loop.
	 */
	public void getMimeTypeMapping(/*InOut*/Map<String,String> mimeNameToIdMap, /*In*/Collection<String> mimeTypes) throws SQLException {
		SqlStatement stmt = pm.sqlStatement("SELECT DESCRIPTION FROM V8_METATYPE WHERE NAME=?");
	    for (String mimeType : mimeTypes) {
	    	stmt.addString(mimeType, 255);
	    	try {
	    		mimeNameToIdMap.put(mimeType, pm.executeQueryReturnObject(stmt, MimeTypeMapping_FACTORY));	
	    	} catch (FinderException e) {
	    		log.error("Could not find Meta Type UUID: " + mimeType + " in V8_METATYPE table");
	    	}
	    	// Resets the bound parameter so the next addString fills the single placeholder again.
	    	stmt.clear();
	    }
	}
	
	public long countRequestsInQueue() throws SQLException {
		SqlStatement stmt = pm.sqlStatement("SELECT count(action_id) FROM V8_KPS_ACTION_QUEUE");
		return pm.executeQueryReturnLong(stmt);
	}
	
	/**
	 * Builds its row factory locally. Only IS_INDEXABLE = 1 counts as indexable; a NULL reads as 0
	 * through getInt, so it yields false.
	 */
	public Collection<MetaTypeView> getWorkspaceMetaTypes() throws SQLException {
		Collection<MetaTypeView> metaTypes = new ArrayList<MetaTypeView>();
		SqlStatement stmt = pm.sqlStatement("SELECT NAME, IS_INDEXABLE FROM V8_METATYPE");
		SqlObjectFactory<MetaTypeView, Object> SQL_OBJECT_FACTORY = new SqlObjectFactory<MetaTypeView, Object>() {
			public MetaTypeView instantiateObject(ResultSet resultSet) throws SQLException {
				String name = resultSet.getString("NAME");
				int isIndexable = resultSet.getInt("IS_INDEXABLE");
				return new MetaTypeView(name, isIndexable == 1);
			}		
		};
		pm.executeQueryReturnCollection(stmt, SQL_OBJECT_FACTORY, metaTypes);		
		return metaTypes;
	}
}
