/*
 * Helpers for running scheduled tasks. A lazily built, class-wide map turns numeric run statuses
 * into display strings from NotificationProperties. The other methods work on one scheduled task.
 * getScheduledJob fetches the task's job from the repository, and when the job is gone it marks
 * the job's logs, schedules and tasks for auto delete through markJobRelatedDataForGC.
 * buildAsyncJobCommand fills a RunAsyncJobFactoryCommand from that job and the task's settings,
 * and updateSchedTask and putScheduledTaskOnHold write the task's new state to both the database
 * and ScheduledTaskCache.
 */
package com.garsaza.transformer.utils;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.distribution.NotificationProperties;
import com.garsaza.transformer.storage.SQLStatements;

import com.prilenor.one.mgmt.logging.ExecutionContextManager;
import com.prilenor.one.utils.ObjectSerializer;
import com.garsaza.transformer.BrioQueryJob;
import com.garsaza.transformer.BrioQueryJobInf;
import com.garsaza.transformer.BrioQueryJobLink;
import com.garsaza.transformer.BrioQueryJobVersion;
import com.garsaza.transformer.CommandStringTemplate;
import com.garsaza.transformer.ContainerNotFoundException;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.InterfaceDefinition;
import com.garsaza.transformer.ParamVector;
import com.garsaza.transformer.ProgramCollectionVersion;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.QueryDBConnectivityList;
import com.garsaza.transformer.RunAsyncJobFactoryCommand;
import com.garsaza.transformer.RunProgramCommand;
import com.garsaza.transformer.RunSQRProgramCommand;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.SQRProgramInf;
import com.garsaza.transformer.SQRProgramLink;
import com.garsaza.transformer.SQRProgramVersion;
import com.garsaza.transformer.AsyncJobFactoryCommand;
import com.garsaza.transformer.BaseInf;
import com.garsaza.transformer.User;
import com.garsaza.transformer.UserContext;
import com.garsaza.transformer.VersionedProgramCollection;
import com.garsaza.transformer.VersionedProgramCollectionInf;
import com.garsaza.transformer.VersionedProgramCollectionLink;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.scheduling.AbsoluteTimeEvent;
import com.garsaza.transformer.scheduling.AbsoluteTimeEventStorage;
import com.garsaza.transformer.scheduling.ExecutionEnvironment;
import com.garsaza.transformer.scheduling.JobDefinition;
import com.garsaza.transformer.scheduling.SchedJobData;
import com.garsaza.transformer.scheduling.SchedTaskDBConn;
import com.garsaza.transformer.scheduling.ScheduledTask;
import com.garsaza.transformer.scheduling.ScheduledTaskCache;
import com.garsaza.transformer.scheduling.ScheduledTaskStorage;
import com.garsaza.transformer.scheduling.Task;
import com.garsaza.transformer.Identifier;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;

public class ScheduleTaskUtil
{
	/**
	 * Shared status table, keyed by the status code as a decimal string ("0" to "7"); null until
	 * first used.
	 */
	private static HashMap m_allStatus = null;

	public static void init()
	{
		// Rebuilds only when the map is missing or empty, so repeated calls keep the first table.
		// Each lookup method below calls this itself when needed, so callers need not call init
		// first.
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

	/**
	 * Converts the code to its string key, so 3 looks up "3"; codes outside 0 to 7 give null.
	 */
	public static String getStatusString(int status)
	{
		return getStatusString(String.valueOf(status));
	}
	
	public static String getStatusString(String status)
	{
		if(m_allStatus == null || m_allStatus.isEmpty())
			init();
		return (String)m_allStatus.get(status);
	}
	
	/**
	 * Returns the shared map itself, so entries a caller adds or removes are seen by later
	 * getStatusString calls.
	 */
	public static HashMap fetchAllSchedStatusOptions()
	{
		if(m_allStatus == null || m_allStatus.isEmpty())
			init();
		return m_allStatus;
	}

	/**
	 * Marks the schedule log entries, async job log entries, schedules and task rows of jobId for
	 * auto delete, in that order, with four separate updates; if one fails, the updates before it
	 * have already run. When connection is null, a connection is taken from Persistent and handed
	 * back in the finally block. A connection passed in by the caller is left open for the caller.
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

	/*
	 * Helpers of the schedule queue and of run now (STQueueWorkerThread, STQueueProcessorThread,
	 * RunNowSchedTask): the same steps as STWorkerThread's scheduled run, one by one.
	 */

	/**
	 * Fetches the job (container) of the scheduled task from the repository. A job that is
	 * deleted or gone has its schedules and tasks marked for auto delete and gives
	 * m_ERROR_DEL_STASK_PGM_NO_EXISTS.
	 */
	public static ControlledContainer getScheduledJob(CommonServices cs, ScheduledTask st)
		throws TransformerException
	{
		// Only the first job definition of the task is consulted, so the task is expected to hold
		// at least one.
		JobDefinition jd = st.getTask().getJobDefinitionVector().elementAt(0);
		ControlledContainer cc = null;
		try
		{
			cc = (ControlledContainer)cs.submit(new GetContainerCommand(jd.getJobUUID()),
												cs.getConfig().getRepositoryInstance());
		}
		catch (ContainerNotFoundException cnfe)
		{
		}
		// A missing container, whether reported as ContainerNotFoundException or as a null result,
		// is handled the same as one flagged deleted.
		if (cc == null || cc.isDeleted())
		{
			cs.logWarning("job associated with schedule " + st.getName() + " has been deleted");
			try
			{
				// Passing null makes markJobRelatedDataForGC use and return its own connection.
				// Its failures are only logged at debug level, so the caller gets the same
				// m_ERROR_DEL_STASK_PGM_NO_EXISTS error whether or not the marking worked.
				markJobRelatedDataForGC(cs, null, jd.getJobUUID());
			}
			catch (Exception ex)
			{
				cs.logDebug(ex.getMessage());
			}
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DEL_STASK_PGM_NO_EXISTS);
		}
		return cc;
	}

	/**
	 * Returns the job data (SchedJobData string) of the scheduled task's job.
	 */
	public static String getScheduledJobData(CommonServices cs, String schedUuid)
		throws TransformerException
	{
		// Looks only in ScheduledTaskCache; an unknown id gives m_ERROR_FIND_SELECTED_JOB with the
		// id as its argument.
		ScheduledTask st = ScheduledTaskCache.get(new Identifier(schedUuid));
		if (st == null)
		{
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_FIND_SELECTED_JOB,
										   new Object[] { schedUuid });
		}
		// getScheduledJob may still throw here if the job is gone, after marking its data for auto
		// delete.
		return SchedJobData.getTypeForJob(getScheduledJob(cs, st));
	}

	/**
	 * Runs the job submission under a newly generated logging context.
	 */
	public static void setNewWrappedContext(RunAsyncJobFactoryCommand command)
	{
		ExecutionContextManager.setNewWrappedContext(ExecutionContextManager.getNewWrappedContext());
	}

	/**
	 * Fills rajfc with the job command of the scheduled task: the job's program with the task's
	 * run time values, database logins and output life span, run as the schedule's owner.
	 */
	public static void buildAsyncJobCommand(CommonServices cs, ScheduledTask st,
		RunAsyncJobFactoryCommand rajfc, ControlledContainer cc)
		throws TransformerException, IOException
	{
		// The database user name and password set on the schedule override those of the job
		// version below, but only when they are non-null. The per-query connectivity entries are
		// applied only in the BrioQueryJob branch.
		ExecutionEnvironment exe_env = st.getExecutionEnvironment();
		String ddtag = exe_env.getDBUsername();
		String subtag = exe_env.getDBPassword();
		SchedTaskDBConn querydbconn_array[] = exe_env.getScheduledTaskQueryDBConnectivity();
		// ttl selects the output life span below. A value of -1 sets -1. A positive value is
		// multiplied by 24*60, so 3 becomes 4320, and auto delete is switched on.
		int ttl = st.getOutputLogTTL();
		Task ts = st.getTask();

		// username stays null when the owner's context has no user; it is still passed to the run
		// time overlays and to tag replacement.
		UserContext uc = ConversionRoutines.getUserContext(st.getOwnerId());
		String username = null;
		User u = uc.getUser();
		if (u != null)
		{
			username = u.getName();
		}

		JobDefinition jd = ts.getJobDefinitionVector().elementAt(0);
		// These input parameters are applied by position only in the VersionedProgramCollection
		// branch.
		ParamVector adhoc_params = jd.getInputParameters();

		// The job container is flagged IS_SCHEDULED before any of its version data is read.
		ContainerUtil.setUserBooleanAttribute(cc, "IS_SCHEDULED", true);

		// Both command types are built up front, and the branch below chooses which one becomes
		// the_rpc.
		RunSQRProgramCommand rspc = new RunSQRProgramCommand();
		rajfc.setUserContext(uc);
		RunProgramCommand rpgmc = new RunProgramCommand();

		AsyncJobFactoryCommand the_rpc = null;
		boolean isLink = false;

		// Handles SQR programs and links to them. A link is resolved to the program it refers to,
		// and isLink records that the command must run in the link's folder.
		if (cc instanceof SQRProgramInf || cc instanceof SQRProgramLink)
		{
			SQRProgram sqrp = null;
			if (cc instanceof SQRProgramLink)
			{
				sqrp = (SQRProgram)getReferencedJob(cs, (SQRProgramInf)((SQRProgramLink)cc).getReferencedContainer(), SQRProgram.class);
				isLink = true;
			}
			else
			{
				sqrp = (SQRProgram)cc;
			}

			// The version used is whichever identifier getVersions lists first.
			SQRProgramVersion spv = (SQRProgramVersion)sqrp.getContainerVersion((sqrp.getVersions())[0]);
			try
			{
				// A failure while overlaying run time values is only logged, so the build goes on
				// with the version's stored values.
				JobUtil.overlayRunTimeValues(ts, spv, username);
			}
			catch (Exception ex1)
			{
				cs.log(ex1);
			}
			if (ddtag != null)
			{
				spv.setDBUserName(ddtag);
			}
			if (subtag != null)
			{
				spv.setDBPassword(subtag);
			}
			// Here a ttl of 0 is treated like -1, while the other two branches turn 0 into a life
			// span of 0 with auto delete. Negative values other than -1 leave the version's
			// setting as it is.
			if (ttl == -1 || ttl == 0)
			{
				spv.setOutputLifeSpan(-1);
			}
			else if (ttl > 0)
			{
				spv.setOutputLifeSpan(ttl * 24 * 60);
				spv.setOutputAutoDelete(true);
			}
			rspc.refresh(spv);
			if (isLink)
			{
				// For a link, the command is given the folder that holds the link.
				rspc.setFolder(cc.getParentFolder());
			}
			the_rpc = rspc;
		}
		else if (cc instanceof BrioQueryJob || cc instanceof BrioQueryJobLink)
		{
			BrioQueryJob bqj = null;
			if (cc instanceof BrioQueryJob)
			{
				bqj = (BrioQueryJob)cc;
			}
			else
			{
				isLink = true;
				// The link is cast to VersionedProgramCollectionLink to reach the referenced
				// container, which must be a BrioQueryJobInf.
				bqj = (BrioQueryJob)getReferencedJob(cs, (BrioQueryJobInf)((VersionedProgramCollectionLink)cc).getReferencedContainer(), BrioQueryJob.class);
			}

			ProgramCollectionVersion spv = (ProgramCollectionVersion)bqj.getContainerVersion((bqj.getVersions())[0]);
			ProgramVersion pv = (spv.getProgramVersion());

			if (cc instanceof BrioQueryJobLink)
			{
				// For a link, the link itself is handed to the overlay as well. Unlike in the SQR
				// branch, exceptions from the overlay are not caught here and leave this method.
				JobUtil.overlayRunTimeValues(ts, (BrioQueryJobVersion)spv, username, (BrioQueryJobLink)cc);
			}
			else
			{
				JobUtil.overlayRunTimeValues(ts, (BrioQueryJobVersion)spv, username);
			}
			if (ddtag != null)
			{
				pv.setDBUserName(ddtag);
			}
			if (subtag != null)
			{
				pv.setDBPassword(subtag);
			}
			if (ttl == -1)
			{
				pv.setOutputLifeSpan(-1);
			}
			else if (ttl >= 0)
			{
				pv.setOutputLifeSpan(ttl * 24 * 60);
				pv.setOutputAutoDelete(true);
			}
			// Each scheduled connectivity entry is matched to the first version entry with equal
			// query text, and its user name and password are copied onto that entry. Scheduled
			// entries with no matching query are ignored, and version entries that nothing matches
			// keep their stored logins.
			if (querydbconn_array != null)
			{
				QueryDBConnectivityList qd_vec = ((BrioQueryJobVersion)spv).getQueryDBConnectivity();
				for (int ii = 0; ii < querydbconn_array.length; ii++)
				{
					String tmp_query = querydbconn_array[ii].getQuery();
					for (int jj = 0; jj < qd_vec.size(); jj++)
					{
						if (qd_vec.elementAt(jj).getQuery().equals(tmp_query))
						{
							qd_vec.elementAt(jj).setDBUsername(querydbconn_array[ii].getDBUsername());
							qd_vec.elementAt(jj).setDBPassword(querydbconn_array[ii].getDBPassword());
							break;
						}
					}
				}
			}
			if (isLink)
			{
				// A link passes its own parent folder to refresh, so the job runs there.
				rpgmc.refresh(spv, cc.getParentFolder());
			}
			else
			{
				rpgmc.refresh(spv);
			}
			the_rpc = rpgmc;
		}
		else if (cc instanceof VersionedProgramCollectionInf ||
				 cc instanceof VersionedProgramCollectionLink)
		{
			VersionedProgramCollection vpcp = null;
			if (cc instanceof VersionedProgramCollectionLink)
			{
				isLink = true;
				vpcp = (VersionedProgramCollection)getReferencedJob(cs, (VersionedProgramCollectionInf)((VersionedProgramCollectionLink)cc).getReferencedContainer(), VersionedProgramCollection.class);
			}
			else
			{
				vpcp = (VersionedProgramCollection)cc;
			}

			ProgramCollectionVersion spv = (ProgramCollectionVersion)vpcp.getContainerVersion((vpcp.getVersions())[0]);
			ProgramVersion pv = (spv.getProgramVersion());
			InterfaceDefinition idef = pv.getIDL();
			try
			{
				// Input parameters are applied by position: interface element i takes adhoc_params
				// element i. This is skipped when there are no parameters or no interface
				// elements, and any exception is only logged.
				if (!(adhoc_params == null || idef.size() == 0))
				{
					for (int i = 0; i < idef.size(); i++)
					{
						idef.elementAt(i).overlayRuntimeValues(adhoc_params.elementAt(i));
					}
				}
				// Special tags are replaced using the user name even when the positional overlay
				// was skipped.
				CommandStringTemplate.replaceSpecialTags(idef, username);
			}
			catch (Exception ex1)
			{
				cs.log(ex1);
			}
			if (ddtag != null)
			{
				pv.setDBUserName(ddtag);
			}
			if (subtag != null)
			{
				pv.setDBPassword(subtag);
			}
			if (ttl == -1)
			{
				pv.setOutputLifeSpan(-1);
			}
			else if (ttl >= 0)
			{
				pv.setOutputLifeSpan(ttl * 24 * 60);
				pv.setOutputAutoDelete(true);
			}
			if (isLink)
			{
				rpgmc.refresh(spv, cc.getParentFolder());
			}
			else
			{
				rpgmc.refresh(spv);
			}
			the_rpc = rpgmc;
		}

		// When cc is none of the three handled kinds, the_rpc is still null at this point and is
		// passed on as null.
		DistributionMessage msg = st.getDistributionTarget();
		// The job is given a clone of the schedule's distribution target rather than the task's
		// own message object.
		DistributionMessage msgCopy = (DistributionMessage) ObjectSerializer.clone(msg);
		// The run number is one more than the runs counted so far: a task that has run 4 times
		// submits run 5. The stored count is raised by updateSchedTask.
		rajfc.refresh(the_rpc, 0, st.getTimesRan()+1, msgCopy, st.getServlet(), st.getIdentifier());
		rajfc.setScheduleName(st.getName());
	}

	/**
	 * The container a link refers to: itself when it is of the class jobClass, else fetched from the
	 * repository.
	 */
	private static Object getReferencedJob(CommonServices cs, BaseInf ref, Class jobClass)
		throws TransformerException
	{
		// A referenced container that is already of jobClass is returned unchanged. Otherwise the
		// fetched object is returned without any check of its class, so the caller's cast may
		// fail.
		if (jobClass.isInstance(ref))
		{
			return ref;
		}
		return cs.submit(new GetContainerCommand(ref.getIdentifier()), cs.getConfig().getRepositoryInstance());
	}

	/**
	 * Records a run of the scheduled task: last run time and run count in the database and the
	 * cache. An absolute time event is marked fired and set for deletion.
	 */
	public static void updateSchedTask(CommonServices cs, ScheduledTask st)
	{
		Event e = st.getEvent();
		try
		{
			// Last run time and run count are set on st before storing. A storage failure is only
			// logged, and st keeps the new values in memory.
			st.setLastRun(new java.util.Date());
			st.setTimesRan(1 + st.getTimesRan());
			new ScheduledTaskStorage((DBConfig)cs.getConfig(), cs).updateScheduledTaskInternal(st);
			ScheduledTaskCache.update(st);
			// Only absolute time events are marked fired, given a deletion date and saved; other
			// event kinds are left as they are.
			if (e instanceof AbsoluteTimeEvent)
			{
				e.fired();
				AbsoluteTimeEvent ate = (AbsoluteTimeEvent)e;
				ate.setDeletionDate();
				new AbsoluteTimeEventStorage((DBConfig)cs.getConfig(), cs).saveEvent(ate, cs);
			}
		}
		catch (Exception exx)
		{
			cs.log(exx);
		}
	}

	/**
	 * Puts the scheduled task on hold in the database and the cache. Returns false if that
	 * failed.
	 */
	public static boolean putScheduledTaskOnHold(CommonServices cs, ScheduledTask st)
	{
		try
		{
			// The hold flag is set before saving, so when this returns false, st itself is still
			// marked on hold in memory.
			st.setHold(true);
			new ScheduledTaskStorage((DBConfig)cs.getConfig(), cs).updateScheduledTaskInternal(st);
			ScheduledTaskCache.update(st);
			return true;
		}
		catch (Exception e)
		{
			cs.log(e);
			return false;
		}
	}

}
