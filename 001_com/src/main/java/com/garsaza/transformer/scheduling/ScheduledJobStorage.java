/*
 * Lists scheduled jobs through the FilterJobsRunningItemStorage base, using separate queries for
 * recurring, absolute-time and externally triggered jobs. The constructor registers the
 * recurring-job query as the base listing and count, keys a WHERE clause to each listing, and adds
 * the other two listings and counts as extra SQL parts. construct turns each result row into a
 * ScheduledJob, and fetchScheduledJobs runs the fetch with the inherited pageFilter.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.FilterJobsRunningItemStorage;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.SQLStatements;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

/**
 *
 * This class obtains and returns data about the scheduled jobs.
 *
 */
public class ScheduledJobStorage
   extends FilterJobsRunningItemStorage
   implements JDBCConstructor {

   private DBConfig m_dbconfig;

   private DBTransaction m_dbt;


   public ScheduledJobStorage(DBConfig dbconfig) {
      super(dbconfig);
      m_dbconfig = dbconfig;

      // The recurring-job listing is held as a prepared operation, while the other two listings
      // are registered below as plain SQL strings, each keyed to its own WHERE clause.
      fetchAllItemsQuery = (QueryPreparedDBOperation) super.getDBOperation(SQLResources.
         m_SCHED_JOBS_LIST_RECURTIMEEVENT); // list all recurring jobs

      getSqlAdditionalWhereClauses().put(fetchAllItemsQuery,
         SQLStatements.m_SCHED_JOBS_LIST_RECURTIMEEVENT_WHERE_CLAUSE);

      getSqlAdditionalWhereClauses().put(SQLStatements.m_SCHED_JOBS_LIST_ABSTIMEEVENT,
         SQLStatements.m_SCHED_JOBS_LIST_ABSTIMEEVENT_WHERE_CLAUSE);

      getSqlAdditionalWhereClauses().put(SQLStatements.m_SCHED_JOBS_LIST_EXTTRIGEVENT,
         SQLStatements.m_SCHED_JOBS_LIST_EXTTRIGEVENT_WHERE_CLAUSE);

      getSqlSelectFromClauses().add(SQLStatements.m_SCHED_JOBS_LIST_ABSTIMEEVENT); // list all non-recurring jobs
      getSqlSelectFromClauses().add(SQLStatements.m_SCHED_JOBS_LIST_EXTTRIGEVENT); // list all externally trigerred jobs

      countAllItemsQuery = (QueryPreparedDBOperation) super.getDBOperation(
         SQLResources.m_SCHED_JOBS_RECURTIMEEVENT_COUNT);

      sqlCountSelectParts.add(((QueryPreparedDBOperation) super.getDBOperation(SQLResources.
         m_SCHED_JOBS_ABSTIMEEVENT_COUNT)).getSQL());

      sqlCountSelectParts.add(((QueryPreparedDBOperation) super.getDBOperation(SQLResources.
         m_SCHED_JOBS_EXTTRIGEVENT_COUNT)).getSQL());

      // Takes the CommonServices from the current thread when it is a TThread; otherwise m_cs
      // keeps its inherited value unless the two-argument constructor sets it.
      Thread t = Thread.currentThread();
      if (t instanceof TThread) {
         m_cs = ( (TThread) t).getCommonServices();
      }

   }

   public ScheduledJobStorage(DBConfig dbconfig, CommonServices cs) {
      this(dbconfig);
      m_cs = cs;
   }


   public Object construct(ResultSet rs, DBTransaction dbtransaction) throws
      SQLException, TransformerException {
      // The transaction is only stored. Columns 1 to 6 are read in order and the date from column
      // 11, while columns 7 to 10 are skipped, so every listing query must keep this column
      // layout.
      m_dbt = dbtransaction;
      int counter = 1;
      ScheduledJob returnData = null;
      String jobUUID = rs.getString(counter++);
      String jobName = rs.getString(counter++);
      String jobrunnerName = rs.getString(counter++);
      String type = rs.getString(counter++);
      String scheduleName = rs.getString(counter++);
      String scheduleId = rs.getString(counter++);

      Date sqlDate = StorageUtil.getDate(rs.getTimestamp(11));

      returnData = new ScheduledJob(jobUUID, jobName, scheduleId, scheduleName,
                                    jobrunnerName, type, sqlDate, "");
      return returnData;

   }

   protected Vector fetchScheduledJobs() throws SQLException, TransformerException {
      Vector returnData = null;
      try {
         // Both exception types are logged through m_cs and replaced by a TransformerException
         // that carries only the m_INVALID_WFE message key.
         returnData = super.fetchItems(pageFilter);
      } catch (SQLException e) {
         m_cs.log(e);
         throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
      } catch (TransformerException t) {
         m_cs.log(t);
         throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
      }
      return returnData;
   }

}
