/*
 * Lists composite job identifiers, each pairing a job UUID with the UUID of the scheduled task
 * that produced it, or with no schedule UUID for a job that has no schedule. The public list
 * method picks the order of work from the search: when sorting on job data, it fetches micro jobs
 * through a session command and then queries schedules for those jobs in blocks of UUID
 * parameters; otherwise it queries schedules first and keeps those whose job is among the micro
 * jobs. The SQL is built from string fragments, either one plain selection or a UNION of one
 * selection per event table. Parameter positions are computed from the number of unioned
 * selections. Instances also send and receive their two UUIDs over TRCP.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.utils.Performance;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.DatabaseException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.ListMicroJobsCommand;
import com.garsaza.transformer.MicroJob;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.RepositoryInstance;
import com.garsaza.transformer.SessionCommand;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.ResultList;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public class CompositeJobIdentifier extends Transferable {
	//  logging
	private static Log log = Log.getLog("CompositeJobIdentifier.class");

	/**
	 * Null for a job identifier built from a micro job that matched no scheduled task.
	 */
	private String m_scheduleUUID = null;
	private String m_jobUUID = null;

	public CompositeJobIdentifier() {}

	public CompositeJobIdentifier(String scheduleUUID, String jobUUID) {
		setScheduleUUID(scheduleUUID);
		setJobUUID(jobUUID);
	}

	public String getScheduleUUID() { return m_scheduleUUID; }
	public String getJobUUID() { return m_jobUUID; }

	/**
	 * An empty string is stored as null, so callers only need to test for null; the same holds for
	 * the job UUID below.
	 */
	public void setScheduleUUID(String uuid) { m_scheduleUUID = uuid; if (uuid != null && uuid.length() == 0) m_scheduleUUID = null; }
	public void setJobUUID(String uuid) { m_jobUUID = uuid; if (uuid != null && uuid.length() == 0) m_jobUUID = null; }

	/**
	 * Returns null, never an empty list, when nothing matches; callers must check for null.
	 */
	public static List list(CommonServices csi, CompositeJobSearch cjSearchInfo) throws TransformerException {
		//
		//  Builds the list of composite job identifiers from the scheduled
		//  tasks and the micro jobs that match the search.
		//
		//  If null search object was passed, use all default values.
		//
		if (cjSearchInfo == null) cjSearchInfo = new CompositeJobSearch();

		//
		//  When sorting on job-related data, fetch the micro jobs first and
		//  then look up the schedules that generated them.
		//
		if (cjSearchInfo.isSortingJobRelated()){
			// A null task list means no UUID restriction, so every micro job the search allows is
			// returned.
			ResultList completeMicroJobList = retrieveMicroJobsList(csi, cjSearchInfo, null);
			if (completeMicroJobList == null || completeMicroJobList.size() == 0)
			{
				log.debug("list", "retrieveMicroJobsList() returned 0 items");
				return null;
			}
			log.debug("list", "retrieveMicroJobsList() returned "+ completeMicroJobList.size() + " items");

			//
			//  Now we can seek out schedules that have generated these jobs.
			//
			return getMatchingSchedules(csi, cjSearchInfo, completeMicroJobList);
		}

		// Holds the identifiers built on the schedule-first path, which runs when the sort is not
		// on job data.
		ArrayList retList = new ArrayList();
		
		//
		//  Get the schedules that satisfy the search criteria.
		//
		List completeJobList = getScheduleData(csi, cjSearchInfo);
		if (completeJobList == null || completeJobList.size() == 0)
		{
			log.debug("list", "No schedules satisfy the search criteria");
			//
			//  There are no scheduled tasks for the job criteria that the
			//  user entered. However, this does not mean that there are not any
			//  run-once jobs.
			//
			if (!cjSearchInfo.areEventFiltersDefined() && ! cjSearchInfo.areScheduleFiltersDefined()) {
				//
				//  The user asked for all jobs, so we can still return a list of run-once jobs if they exist
				//
				ResultList allJobsList = retrieveMicroJobsList(csi, cjSearchInfo, null);
				// Each run-once job becomes an identifier with only a job UUID; the schedule UUID
				// stays null.
				if (allJobsList != null) {
					log.debug("list", "Number of micro jobs => " + allJobsList.size());
					for (int i = 0; i < allJobsList.size(); i++){
						MicroJob mj = (MicroJob) allJobsList.elementAt(i);
						CompositeJobIdentifier cji = new CompositeJobIdentifier();
						cji.setJobUUID(mj.getJobUUID());
						retList.add(cji);
					}
				}
			}
			log.debug("list", "Number of composite job identifiers => " + retList.size());
			return (retList.size() != 0) ? (List) retList : null;
		}

		//
		//  Get the micro jobs, restricted to the jobs of the schedules
		//  when filters are defined.
		//
		ResultList uuidList = null;
		// With no filters, every micro job is fetched, and jobs without a schedule are added after
		// the intersection below.
		boolean postfilter = false;  // set when no filters are defined
		Hashtable htJobs = new Hashtable();
		if (cjSearchInfo.areEventFiltersDefined() || cjSearchInfo.areScheduleFiltersDefined()){
			// Passes the schedule rows so the command is limited to their job UUIDs.
			uuidList = retrieveMicroJobsList(csi, cjSearchInfo, completeJobList);
		}
		else {
			postfilter = true;
			uuidList = retrieveMicroJobsList(csi, cjSearchInfo, null);
		}
		if (uuidList != null){
			log.debug("list", "Number of micro jobs that match the schedules => " + uuidList.size());
			//
			//  Index the micro jobs by job UUID.
			//
			for (int i = uuidList.size()-1; i >= 0; i--)
			{
				MicroJob mj = (MicroJob) uuidList.elementAt(i);
				htJobs.put(mj.getJobUUID(), mj);
			}
		} 
		//
		//  Keep the schedules whose job is among the micro jobs.
		//
		for( int i = 0, sz = completeJobList.size(); i < sz; i++){
			CompositeJobIdentifier cji = (CompositeJobIdentifier) completeJobList.get(i);
			if (htJobs.get(cji.getJobUUID()) != null){
				retList.add(cji);
			}
		}

		//
		//  Without filters, also add the micro jobs that have no schedule.
		//
		if (postfilter && uuidList != null){
			// The table is reused to index the identifiers already kept, so micro jobs that have a
			// schedule are not added a second time.
			htJobs.clear();
			//  Clear the hash table and place all of the job UUID's of the 
			//  members of the new return list.
			for (int i = 0; i < retList.size(); i++){
				CompositeJobIdentifier cji = (CompositeJobIdentifier) retList.get(i);
				htJobs.put(cji.getJobUUID(), cji);
			}
			//  Compare it against the full list.
			for (int i = 0; i < uuidList.size(); i++) {
				MicroJob mj = (MicroJob) uuidList.elementAt(i);
				// Only micro jobs with no kept schedule reach this point. For example, jobs A and
				// B with only A scheduled add one identifier for B with a null schedule UUID.
				if (htJobs.get(mj.getJobUUID()) == null){
					CompositeJobIdentifier cji = new CompositeJobIdentifier();
					cji.setJobUUID(mj.getJobUUID());
					cji.setScheduleUUID(null);
					retList.add(cji);
				}
			}
		}
		log.debug("list", "Number of composite job identifiers => " + retList.size());

		return (retList.size() != 0) ? (List) retList : null;
	}

	/**
	 * Builds and submits a ListMicroJobsCommand at level 0 to the configured repository instance,
	 * wrapped in a SessionCommand that carries the caller's request context.
	 */
	private static ResultList retrieveMicroJobsList(CommonServices csi, CompositeJobSearch cjSearchInfo, List taskIdList) throws TransformerException {
		ListMicroJobsCommand lmjc = new ListMicroJobsCommand();
		lmjc.setCompositeJobSearch(cjSearchInfo);
		lmjc.setLevel(0);

		//  Restrict the command to the jobs of the given identifiers.
		if (taskIdList != null && taskIdList.size() != 0) {
			ResultList idList = new ResultList();
			for (int i = 0; i < taskIdList.size(); i++){
				CompositeJobIdentifier cji = (CompositeJobIdentifier) taskIdList.get(i);
				Identifier id = new Identifier(cji.getJobUUID());
				idList.addElement(id);
			}
			lmjc.setUUIDList(idList);
		}

		RepositoryInstance inst = csi.getConfig().getRepositoryInstance();
		// The submit result is cast to ResultList and may be null; every caller checks for null
		// before using it.
		ResultList retList = (ResultList) csi.submit(new SessionCommand(lmjc, csi.getContext().getRequestContext()), inst);
		return retList;
	}

	/**
	 * Runs the schedule query without job UUID placeholders (block size 0) and returns rows as
	 * identifiers, or null when no rows come back.
	 */
	private static List getScheduleData(CommonServices csi, CompositeJobSearch cjSearchInfo) throws TransformerException {
		ResultSet rs;
		ArrayList retList = new ArrayList();

		// Because the block size is 0, getParameterizedClause adds no IN list, and the statement
		// starts with the plain join conditions.
		String strSQL = constructStatement(csi, cjSearchInfo, 0);
		// One block per unioned selection; each selection repeats the same date placeholders.
		int blockCount = getParameterBlockCount(strSQL);

		DBConnection dconn = Persistent.getDBConnection(csi);
		try {
			// The connection is marked read-only because the query only reads; the finally block
			// always returns it.
			Persistent.setReadOnlyConnection(csi, dconn, true, "getScheduleData");

			DBPreparedStatement pstmt = dconn.createPreparedStatement(strSQL);

			// Dates are bound selection by selection. For example, with 2 dates and 3 selections,
			// the first selection takes positions 1 and 2, the second 3 and 4, and the third 5 and
			// 6. Each selection must hold exactly dParams.length placeholders, in that order.
			Date dParams[] = cjSearchInfo.getDefinedDateParameters();
			for (int block = 0; block < blockCount; block++) {
				for (int x = 0; x < dParams.length; x++)
					pstmt.setDateParameter(x+1+block*dParams.length, dParams[x]);
			}
			rs = pstmt.execute();
			while (rs != null && rs.next()) {
				CompositeJobIdentifier cji = new CompositeJobIdentifier();
				// Column 1 is JD.CONTAINERUUID, used as the job UUID; column 2 is the scheduled
				// task UUID.
				cji.setJobUUID(rs.getString(1));
				cji.setScheduleUUID(rs.getString (2));
				retList.add(cji);
			}
		} catch (SQLException sqle) {
			Persistent.handleSQLError(dconn, sqle, "getScheduleData", log);
			// The SQL error is handled and logged on the connection first, then reported to the
			// caller as a DatabaseException that carries the driver message.
			throw new DatabaseException("ErrorMessages", ErrorMessages.m_DATABASE_MSG, new Object[]{sqle.getMessage()});
		} finally {
			Persistent.returnConnection(dconn);
		}
		return (retList.size() != 0) ? (List) retList : null;
	}

	/**
	 * Finds the schedules for the given micro jobs by binding their UUIDs into IN lists of
	 * getBlockSize() entries, then filters or fills in the results according to the search
	 * filters.
	 */
	private static List getMatchingSchedules(CommonServices csi, CompositeJobSearch cjSearchInfo, ResultList completeJobList) throws TransformerException {
		//  Build the statement 
		ResultSet rs;
		ArrayList retList = new ArrayList();
		int totalJobs = completeJobList.size();
		int block, x;
		// The loop below moves forward by this amount, so it must be positive.
		int blockSize = getBlockSize();

		// Built for a full block first; the statement is rebuilt only for a shorter final block.
		String strSQL = constructStatement(csi, cjSearchInfo, blockSize);
		int totalBlockCount = getParameterBlockCount(strSQL);

		DBConnection dconn = Persistent.getDBConnection(csi);
		try {
			Persistent.setReadOnlyConnection(csi, dconn, true, "getMatchingSchedules");
			DBPreparedStatement pstmt = dconn.createPreparedStatement(strSQL);
			//
			//  Bind the job UUIDs in blocks of blockSize; the last block
			//  may be smaller and then needs its own statement.
			//
			for (int offset = 0; offset < totalJobs; offset += blockSize) {
				// For example, 250 jobs with a block size of 100 give blocks at offsets 0 and 100
				// of 100 jobs each, then a block at offset 200 of 50 jobs.
				int blockCount = (offset+blockSize > totalJobs) ? totalJobs - offset : blockSize;
				// Only the last block can be short, so the statement is rebuilt at most once, with
				// an IN list of exactly blockCount placeholders.
				if (offset+blockSize > totalJobs) {
					// The current block size has changed, so rebuild the statement
					strSQL = constructStatement(csi, cjSearchInfo, blockCount);
					totalBlockCount = getParameterBlockCount(strSQL);
					pstmt = dconn.createPreparedStatement(strSQL);
				}

				Date dParams[] = cjSearchInfo.getDefinedDateParameters();
				// Each selection takes blockCount UUID placeholders followed by its date
				// placeholders, because the IN clause comes before the schedule and event
				// conditions. With 3 UUIDs, 2 dates and 2 selections, selection 0 uses 1 to 3 and
				// then 4 and 5, and selection 1 uses 6 to 8 and then 9 and 10.
				int blockSpan = blockCount + dParams.length; 
				for (x = 0; x < blockCount; x++) {
					// Every UUID is bound once in each unioned selection, at the same offset
					// within the selection.
					String strUUID = ((MicroJob) completeJobList.elementAt(x+offset)).getJobUUID();
					for (block = 0; block < totalBlockCount; block++)
						pstmt.setStringParameter(x+1+block*blockSpan, strUUID);
				}
		
				//
				//  Now insert the date parameters
				//
				for (x = 0; x < dParams.length; x++)
					for (block = 0; block < totalBlockCount; block++)
						pstmt.setDateParameter(x+1+blockCount+block*blockSpan, dParams[x]);
		
				// Rows from each block are appended in block order, so the overall order follows
				// the blocks first and the query order inside each block second.
				rs = pstmt.execute();
				while (rs != null && rs.next()) {
					CompositeJobIdentifier cji = new CompositeJobIdentifier();
					cji.setJobUUID(rs.getString(1));
					cji.setScheduleUUID(rs.getString (2));
					retList.add(cji);
				}
			}
		} catch (SQLException sqle) {
			Persistent.handleSQLError(dconn, sqle, "getMatchingSchedules", log);
			throw new DatabaseException("ErrorMessages", ErrorMessages.m_DATABASE_MSG, new Object[]{sqle.getMessage()});
		} finally {
			// The connection is returned whether the loop ends normally or by exception.
			Persistent.returnConnection(dconn);
		}
		log.debug("getMatchingSchedules", "Result Count from Query: " + retList.size());
		if (cjSearchInfo.areEventFiltersDefined()) {
			//
			//  With event filters, keep only the matched schedules,
			//  ordered like the micro jobs.
			//
			retList = fixupMatchingScheduleResults(completeJobList, retList, false);
			log.debug("getMatchingSchedules", "Results Count after fixups: " + retList.size());
			return (retList.size() != 0) ? (List) retList : null;
		}
		// Schedule filters already narrowed the query, so the rows are returned in query order
		// without pairing them to micro jobs.
		if (cjSearchInfo.areScheduleFiltersDefined())
			//
			//  No further filtering is necessary.
			//
			return (retList.size() != 0) ? (List) retList : null;

		//
		//  Fill in the existing matches and add the jobs that didn't match
		//  without a schedule UUID.
		//
		retList = fixupMatchingScheduleResults(completeJobList, retList, true);
		// This path runs only when neither event nor schedule filters are defined.
		log.debug("getMatchingSchedules", "Results Count after fixups: " + retList.size());

		return (retList.size() != 0) ? (List) retList : null;
	}

	/**
	 * Rebuilds the result in micro job order. Every row matching a job UUID is taken once, and
	 * jobs with no match get a schedule-less identifier when orphansAllowed is set. Rows that
	 * match no micro job are dropped. Work grows with micro jobs times rows.
	 */
	private static ArrayList fixupMatchingScheduleResults(ResultList completeJobList, ArrayList retList, boolean orphansAllowed) {
		ArrayList newRetList = new ArrayList();
		Object[] al = retList.toArray();
		for (int x = 0; x < completeJobList.size(); x++) {
			boolean found = false;
			MicroJob mj = (MicroJob) completeJobList.elementAt(x);
			for (int y = 0; y < al.length; y++) {
				// Matched rows are nulled out, so a row is never used twice. If the same job UUID
				// appears twice in the micro job list, the second occurrence finds no row and,
				// when orphans are allowed, adds a schedule-less identifier.
				if (al[y] == null) continue;
				CompositeJobIdentifier cjiMatch = (CompositeJobIdentifier) al[y];
				// Each micro job must have a job UUID, since equals is called on it.
				if (mj.getJobUUID().equals(cjiMatch.getJobUUID())) {
					newRetList.add(cjiMatch);
					al[y] = null;
					found = true;
				}
			}
			//
			//  No match. Based on the orphansAllowed flag, either
			//  ignore the item or add an identifier without schedule.
			//
			if (!found && orphansAllowed) {
				CompositeJobIdentifier cji = new CompositeJobIdentifier();
				cji.setJobUUID(mj.getJobUUID());
				newRetList.add(cji);
			}
		}
		return newRetList;
	}

	/**
	 * Counts unioned selections as one plus each " UNION " in the text. For example, RTE UNION ETE
	 * UNION ATE gives 3, and a plain statement gives 1. The search starts at index 1 and then one
	 * past each hit.
	 */
	private static int getParameterBlockCount(String strSQL) {
		int blockCount = 1;
		int x = 0;
		while (x != -1){
			x = strSQL.indexOf(" UNION ", x+1);
			if (x != -1)
				blockCount++;
		}
		return blockCount;
	}

	private static int getBlockSize(){
		return Performance.GET_COMPOSITE_JOB_BLOCK_SIZE;
	}

	/**
	 * Uses the UNION of event tables whenever the sort or a filter needs event columns; otherwise
	 * a single selection over jobs, tasks and schedules is enough.
	 */
	private static String constructStatement(CommonServices csi, CompositeJobSearch cjSearchInfo, int blockSize) throws TransformerException {
		String strSQL = null;

		if (!cjSearchInfo.isSortingEventRelated() && !cjSearchInfo.areEventFiltersDefined()) {
			strSQL = constructNormalStatement(csi, cjSearchInfo, blockSize);
		} else {
			strSQL = constructEventBasedStatement(csi, cjSearchInfo, blockSize);
		}
		log.debug("constructStatement", "SQL statement => " + strSQL);
		return strSQL;
	}

	private static String constructEventBasedStatement(CommonServices csi, CompositeJobSearch cjSearchInfo, int blockSize)
		throws TransformerException
	{
		// With a block size of 0 this is empty, and each selection falls back to the plain join
		// conditions.
		String whereSubClause = getParameterizedClause(blockSize);
		String genericSelectClause = "SELECT JD.CONTAINERUUID, ST.SCHEDTASK_UUID ";
		String jobDefStm = "FROM V8_JOBDEFINITION JD, V8_SCHEDULEDTASK ST, V8_TASK T ";
		String scheduleWhereSubClause = getScheduleRelatedWhereClause(cjSearchInfo);
		String userWhereClause = getUserClause(csi);

		String rteStatement = constructRTEEventSelection(cjSearchInfo, genericSelectClause, jobDefStm, whereSubClause, scheduleWhereSubClause, userWhereClause);
		String ateStatement = constructATEEventSelection(cjSearchInfo, genericSelectClause, jobDefStm, whereSubClause, scheduleWhereSubClause, userWhereClause);
		String eteStatement = constructETEEventSelection(cjSearchInfo, genericSelectClause, jobDefStm, whereSubClause, scheduleWhereSubClause, userWhereClause);

		boolean sortingEvents = (! cjSearchInfo.isSortingJobRelated()) ? true : false;

		// Selections are appended as RTE, then ETE, then ATE, which sets the block order that the
		// parameter binding relies on. UNION also removes duplicate rows.
		StringBuffer buffer = new StringBuffer();
		buffer.append(rteStatement);
		if (eteStatement != null && eteStatement.length() != 0) {
			buffer.append(" UNION ");
			buffer.append(eteStatement);
		}
		// The ATE selection is empty when an event name criterion is set, which leaves two blocks.
		if (ateStatement != null && ateStatement.length() != 0) {
			buffer.append(" UNION ");
			buffer.append(ateStatement);
		}
		if (!cjSearchInfo.isSortingJobRelated()) {
			buffer.append(" ORDER BY ");
			// Refers to the sort column that constructEventSelection puts third in each selection,
			// since a UNION can only be ordered by position.
			buffer.append(3); // the sort column added to each unioned selection
			// Here any sequence other than descending sorts ascending, while
			// constructNormalStatement treats anything other than ascending as descending.
			if (cjSearchInfo.getSortSequence() == CompositeJobSearch.SORT_DESCENDING)
			{
				buffer.append(" DESC ");
			} else {
				buffer.append(" ASC ");
			}
		}
		log.debug("constructEventBasedStatement", "The statement is: " + buffer.toString());
		return buffer.toString();
	}

	private static String constructRTEEventSelection(CompositeJobSearch cjSearchInfo, String genericSelectClause, String jobDefStm, String whereSubClause, String scheduleWhereSubClause, String userWhereClause) {
		return constructEventSelection(cjSearchInfo, genericSelectClause, jobDefStm, whereSubClause, scheduleWhereSubClause,
			"RTE", ", V8_RECURTIMEEVENT RTE ", " AND (ST.EVENT_UUID = RTE.EVENT_UUID) ", userWhereClause);
	}

	/**
	 * Returns an empty string when an event name criterion is set, because the ATE table gets no
	 * name condition in getEventRelatedWhereClause.
	 */
	private static String constructATEEventSelection(CompositeJobSearch cjSearchInfo, String genericSelectClause, String jobDefStm, String whereSubClause, String scheduleWhereSubClause, String userWhereClause) {
		if (cjSearchInfo.getEventNameCriterion() != null)
			return "";

		return constructEventSelection(cjSearchInfo, genericSelectClause, jobDefStm, whereSubClause, scheduleWhereSubClause,
			"ATE", ", V8_ABSTIMEEVENT ATE ", " AND (ST.ABS_EVENT_UUID = ATE.EVENT_UUID) ", userWhereClause);
	}

	private static String constructETEEventSelection(CompositeJobSearch cjSearchInfo, String genericSelectClause, String jobDefStm, String whereSubClause, String scheduleWhereSubClause, String userWhereClause) {
		return constructEventSelection(cjSearchInfo, genericSelectClause, jobDefStm, whereSubClause, scheduleWhereSubClause,
			"ETE", ", V8_EXTTRIGEVENT ETE ", " AND (ST.WF_EVENT_UUID = ETE.EVENT_UUID) ", userWhereClause);
	}

	/**
	 * Assembles one selection in a fixed order: select list, optional sort column, tables, IN or
	 * join conditions, schedule conditions, event conditions, event join, then the owner
	 * restriction. The order of the placeholder-bearing parts is what the binding loops assume.
	 */
	private static String constructEventSelection(CompositeJobSearch cjSearchInfo, String genericSelectClause, String jobDefStm, String whereSubClause, String scheduleWhereSubClause, String eventParamType, String eventStm, String eventRelatedJoinClause, String userWhereClause){
		StringBuffer buffer = new StringBuffer(512);
		buffer.append(genericSelectClause);
		// The extra column is added only for non-job sorts, so every unioned selection has the
		// same column count.
		if (! cjSearchInfo.isSortingJobRelated()) {
			String sortCol = getSortColumnName(cjSearchInfo, eventParamType);
			if (sortCol != null) {
				buffer.append(",");
				buffer.append(sortCol);
				buffer.append(" ");
			}
		}
		buffer.append(jobDefStm);
		// The event fragment begins with a comma, so it extends the FROM list already written.
		buffer.append(eventStm);
		if (whereSubClause == null || whereSubClause.length() == 0) {
			buffer.append("WHERE ");
			buffer.append("(JD.TASKUUID = T.TASKUUID) AND(T.TASKUUID = ST.TASKUUID) ");
		} else
			buffer.append(whereSubClause);
		if (scheduleWhereSubClause != null && scheduleWhereSubClause.length() != 0){
			buffer.append(" AND ");
			buffer.append(scheduleWhereSubClause);
		}

		if (cjSearchInfo.areEventFiltersDefined()) {
			String eventWhereClause = getEventRelatedWhereClause(cjSearchInfo, eventParamType);
			if (eventWhereClause.length() != 0) {
				buffer.append(" AND ");
				buffer.append(eventWhereClause);
			}
		}
		// The join fragment begins with AND, so it must come after a WHERE has been written, which
		// the branch above ensures.
		buffer.append(eventRelatedJoinClause);
		if (userWhereClause != null && userWhereClause.length() != 0) {
			buffer.append(" AND ");
			buffer.append("(");
			buffer.append(userWhereClause);
			buffer.append(")");
		}
		return buffer.toString();
	}

	/**
	 * Returns null for sort keys that need no event column, and then no third column is selected.
	 */
	private static String getSortColumnName(CompositeJobSearch cjSearchInfo, String evtParamType){
		String colName = null;
		switch (cjSearchInfo.getSortBy()) {
			case CompositeJobSearch.SORT_BY_SCHEDULE_NAME:
				colName = "ST.NAME";
				break;
			case CompositeJobSearch.SORT_BY_SCHEDULE_OWNER:
				colName = "ST.OWNER_LOGIN";
				break;
			case CompositeJobSearch.SORT_BY_LAST_RUN_TIME:
				colName = "ST.LASTRUN";
				break;
			case CompositeJobSearch.SORT_BY_NEXT_RUN_TIME:
				if (evtParamType.equals("ATE"))
					colName = "ATE.RUNDATE";
				else
					colName = evtParamType+"."+"NEXTRUNTIME";
				break;
			case CompositeJobSearch.SORT_BY_EVENT_NAME:
				// ATE rows have no name column, so an empty literal keeps the UNION columns
				// aligned.
				if (evtParamType.equals("ATE"))
					colName = "''";
				else
					colName = evtParamType+"."+"NAME";
				break;
			default:
				break;
		}
		return colName;
	}

	/**
	 * Builds a single selection. It sorts case-insensitively by schedule name or owner, by last
	 * run time, or adds no ORDER BY for other keys.
	 */
	private static String constructNormalStatement(CommonServices csi, CompositeJobSearch cjSearchInfo, int blockSize)
		throws TransformerException
	{

		StringBuffer buffer = new StringBuffer();
		String whereSubClause = getParameterizedClause(blockSize);
		String userWhereClause = getUserClause(csi);

		buffer.append("SELECT JD.CONTAINERUUID, ST.SCHEDTASK_UUID ");
		buffer.append("FROM V8_JOBDEFINITION JD, V8_SCHEDULEDTASK ST, V8_TASK T ");
		if (whereSubClause == null || whereSubClause.length() == 0) {
			buffer.append("WHERE ");
			buffer.append("(JD.TASKUUID = T.TASKUUID) AND(T.TASKUUID = ST.TASKUUID) ");
		} else
			buffer.append(whereSubClause);
		if (userWhereClause != null && userWhereClause.length() != 0) {
			buffer.append(" AND ");
			buffer.append("(");
			buffer.append(userWhereClause);
			buffer.append(")");
		}

		String scheduleRelatedWhereClause = getScheduleRelatedWhereClause(cjSearchInfo);
		if (scheduleRelatedWhereClause != null && scheduleRelatedWhereClause.length() != 0) {
			buffer.append(" AND ");
			buffer.append(scheduleRelatedWhereClause);
		}
		String strDirection = (cjSearchInfo.getSortSequence() == CompositeJobSearch.SORT_ASCENDING) ?  " ASC " : " DESC ";
		//  Add the order by clause
		switch (cjSearchInfo.getSortBy()) {
			case CompositeJobSearch.SORT_BY_SCHEDULE_NAME:
				buffer.append(" ORDER BY UPPER(ST.NAME) ");
				buffer.append(strDirection);
				break;
			case CompositeJobSearch.SORT_BY_SCHEDULE_OWNER:
				buffer.append(" ORDER BY UPPER(ST.OWNER_LOGIN) ");
				buffer.append(strDirection);
				break;
			case CompositeJobSearch.SORT_BY_LAST_RUN_TIME:
				buffer.append(" ORDER BY ST.LASTRUN");
				buffer.append(strDirection);
				break;
			default:
				break;
		}
		return buffer.toString();
	}

	/**
	 * For a block size of 3 this gives "WHERE (JD.CONTAINERUUID IN (?,?,?)) AND" followed by the
	 * task joins. The joins are included, so callers skip the plain WHERE when this is non-empty;
	 * 0 or less gives an empty string.
	 */
	private static String getParameterizedClause(int blockSize) throws TransformerException {
		if (blockSize <= 0)
			return "";
		StringBuffer buf = new StringBuffer(blockSize * 10);
		buf.append("WHERE (JD.CONTAINERUUID IN (?");
		for (int x = 1; x < blockSize; x++) {
			buf.append(",");
			buf.append("?");
		}
		buf.append(")) AND (JD.TASKUUID = T.TASKUUID) AND(T.TASKUUID = ST.TASKUUID) ");
		return buf.toString();
	}

	private static String getUserClause(CommonServices csi) throws TransformerException {
		//
		//  Start with superuser test. If the user is a superuser,
		//  then the where clause is the empty string "".
		//  Otherwise, add the filter.
		//
		if (csi.getUser().getSuperUserFlag()) return "";
		// A user who is not a superuser sees only schedules whose ST.OWNER equals their UUID
		// string.
		StringBuffer buf = new StringBuffer("ST.OWNER = ");
		buf.append("'");
		buf.append(csi.getUser().getUuid().toString());
		buf.append("'");
		return buf.toString();
	}

	private static String getEventRelatedWhereClause(CompositeJobSearch cjSearchInfo, String strEventType) {
		StringBuffer buffer = new StringBuffer();

		String strEventNameWhere = null;
		String strTimeRangeWhere = null;
		String strDisabledWhere = null;

		// ATE filters only on RUNDATE for the next run time; RTE and ETE filter on their NAME and
		// NEXTRUNTIME columns.
		if (strEventType.equals("ATE")) {
			//
			// No strEventNameWhere for the ATE...
			//
			strEventNameWhere = null;
			strTimeRangeWhere = getIndividualWhereClause(cjSearchInfo.getNextRunTimeCriterion(), "ATE.RUNDATE");
		} else if (strEventType.equals("ETE")) {
			strEventNameWhere = getIndividualWhereClause(cjSearchInfo.getEventNameCriterion(), strEventType+"."+"NAME");
			strTimeRangeWhere = getIndividualWhereClause(cjSearchInfo.getNextRunTimeCriterion(), strEventType+"."+"NEXTRUNTIME");
		} else if (strEventType.equals("RTE")) {
			strEventNameWhere = getIndividualWhereClause(cjSearchInfo.getEventNameCriterion(), strEventType+"."+"NAME");
			strTimeRangeWhere = getIndividualWhereClause(cjSearchInfo.getNextRunTimeCriterion(), strEventType+"."+"NEXTRUNTIME");
		}
		//  Hold state filter; -1 means any state
		int iDisabled = cjSearchInfo.getEventState();
		// A state of 0 keeps rows where HOLD is not 1; any other value except -1 keeps rows where
		// HOLD is not 0.
		if (iDisabled != -1) {
			strDisabledWhere = strEventType+"."+"HOLD";
			strDisabledWhere += (iDisabled == 0) ? " != 1 " : " != 0";
		}
		// An empty string tells the caller to add no condition.
		if (strEventNameWhere == null && strTimeRangeWhere == null && strDisabledWhere == null)
			return "";
		//
		//  Account for one or more filters being null
		//
		if (strEventNameWhere != null) {
			buffer.append("(");
			buffer.append(strEventNameWhere);
			buffer.append(")");
		}
		if (strTimeRangeWhere != null) {
			if (buffer.length() != 0) {
				buffer.append(" AND ");
			}
			buffer.append("(");
			buffer.append(strTimeRangeWhere);
			buffer.append(")");
		}
		if (strDisabledWhere != null) {
			if (buffer.length() != 0) {
				buffer.append(" AND ");
			}
			buffer.append("(");
			buffer.append(strDisabledWhere);
			buffer.append(")");
		}
		if (buffer.length() == 0)
			return null;

		return buffer.toString();
	}

	/**
	 * Joins the schedule conditions with AND inside one pair of parentheses, or returns an empty
	 * string when none apply. For example, a name criterion and a state of 0 give "(" plus the
	 * name clause, " AND ST.HOLD != 1 " and ")".
	 */
	private static String getScheduleRelatedWhereClause(CompositeJobSearch cjSearchInfo) {
		StringBuffer buffer = new StringBuffer(512);

		String strScheduleNameWhere = getIndividualWhereClause(cjSearchInfo.getScheduleNameCriterion(), "ST.NAME");
		String strOwnerWhere = getIndividualWhereClause(cjSearchInfo.getScheduleOwnerCriterion(), "ST.OWNER_LOGIN");
		String strLastStatusWhere = getIndividualWhereClause(cjSearchInfo.getLastStatusCriterion(), "ST.STATUS");
		String strLastRunWhere = getIndividualWhereClause(cjSearchInfo.getLastRunTimeCriterion(), "ST.LASTRUN");
		String strIsDisabledWhere = null;

		//  Hold state filter; -1 means any state
		int iDisabled = cjSearchInfo.getScheduleState();
		if (iDisabled != -1) {
			strIsDisabledWhere = "ST.HOLD";
			strIsDisabledWhere += (iDisabled == 0) ? " != 1 " : " != 0";
		}

		// Do we start with a parenthesis or not?
		boolean started = (strScheduleNameWhere == null && strOwnerWhere == null && strLastStatusWhere == null
			&& strLastRunWhere == null && strIsDisabledWhere == null) ? false : true;

		if (started)
			buffer.append("(");
		boolean appended = false;

		appended = appendAndClause(buffer, strScheduleNameWhere, appended);
		appended = appendAndClause(buffer, strOwnerWhere, appended);
		appended = appendAndClause(buffer, strLastStatusWhere, appended);
		appended = appendAndClause(buffer, strLastRunWhere, appended);
		appended = appendAndClause(buffer, strIsDisabledWhere, appended);

		if (started)
			buffer.append(")");

		return buffer.toString();
	}

	/**
	 * Returns whether anything has been written so far, so AND goes only between clauses; a null
	 * clause leaves the buffer and the flag as they were.
	 */
	private static boolean appendAndClause(StringBuffer buffer, String whereClause, boolean appended) {
		if (whereClause != null)
		{
			//  If appended flag is there then append the AND clause
			if (appended)
				buffer.append(" AND ");
			//  Then append the where clause
			buffer.append(whereClause);
			appended = true;
		}
		return appended;
	}

	/**
	 * A null criterion gives null, which the clause builders treat as "no condition".
	 */
	private static String getIndividualWhereClause(CompositeJobTextSearchCriteria searchCriteria, String strWhereColumn) {
		String strWhereClause = null;
		if (searchCriteria == null) return null;
		strWhereClause = CompositeJobTextSearchCriteria.constructWhereClause(searchCriteria, strWhereColumn);
		return strWhereClause;
	}

	/**
	 * Same as the text version, but for time criteria.
	 */
	private static String getIndividualWhereClause(CompositeJobTimeSearchCriteria searchCriteria, String strWhereColumn) {
		String strWhereClause = null;
		if (searchCriteria == null) return null;
		strWhereClause = CompositeJobTimeSearchCriteria.constructWhereClause(searchCriteria, strWhereColumn);
		return strWhereClause;
	}

	/**
	 * Fields go out after the superclass data, schedule UUID first; unmarshal must read them in
	 * the same order.
	 */
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		//
		//  Marshal in order...
		//
		trcp.sendString(m_scheduleUUID);
		trcp.sendString(m_jobUUID);
	}

	/**
	 * Reads straight into the fields without the setters, so an empty string received is kept
	 * rather than turned into null.
	 */
	public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
		super.unmarshal(trcp, tmpdir);
		//
		//  Unmarshal in order...
		//
		m_scheduleUUID = trcp.receiveString();
		m_jobUUID = trcp.receiveString();
	}

	/**
	 * Only fields that are set are printed.
	 */
	public void print(int indent) {
		super.print(indent);

		if (m_scheduleUUID != null)
			printLine(indent, "m_scheduleUUID: ", m_scheduleUUID);
		if (m_jobUUID != null)
			printLine(indent, "m_jobUUID: ", m_jobUUID);
	}
}
