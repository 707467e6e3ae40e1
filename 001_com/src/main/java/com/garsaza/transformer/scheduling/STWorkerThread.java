/*
 * Takes the identifiers of due scheduled tasks off a shared work queue, builds a
 * RunAsyncJobFactoryCommand for each task's job and submits it to a service broker, then records
 * the run on the task. A task's container is read from the repository, with link containers
 * resolved to the container they reference, and run-time values, DB credentials and output
 * lifetime are applied to the program version. When a submission fails, the task is put on a
 * static retry queue served by one RetryThread, and retry notifications are sent. While the job
 * service keeps reporting busy and retries are pending, the run loops pause. Static helpers also
 * own the schedule queue and the per-schedule job data that the queue processor and job service
 * listener threads use.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.ObjectSerializer;
import com.prilenor.one.utils.Performance;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.AsyncJobFactoryCommand;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.BrioQueryJob;
import com.garsaza.transformer.BrioQueryJobInf;
import com.garsaza.transformer.BrioQueryJobLink;
import com.garsaza.transformer.BrioQueryJobVersion;
import com.garsaza.transformer.Command;
import com.garsaza.transformer.CommandStringTemplate;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ConnectionException;
import com.garsaza.transformer.ContainerNotFoundException;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.IndirectConnectionException;
import com.garsaza.transformer.InterfaceDefinition;
import com.garsaza.transformer.ListServiceAgentInstancesCommand;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.NameServerInstance;
import com.garsaza.transformer.ParamVector;
import com.garsaza.transformer.ProgramCollectionVersion;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.QueryDBConnectivityList;
import com.garsaza.transformer.RepositoryInstance;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.RunAsyncJobFactoryCommand;
import com.garsaza.transformer.RunProgramCommand;
import com.garsaza.transformer.RunSQRProgramCommand;
import com.garsaza.transformer.SAConnectionPool;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.SQRProgramInf;
import com.garsaza.transformer.SQRProgramLink;
import com.garsaza.transformer.SQRProgramVersion;
import com.garsaza.transformer.ServBroker;
import com.garsaza.transformer.ServiceAgentInstance;
import com.garsaza.transformer.ServiceBroker;
import com.garsaza.transformer.ServiceBrokerInstance;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;
import com.garsaza.transformer.UserContext;
import com.garsaza.transformer.VersionedProgramCollection;
import com.garsaza.transformer.VersionedProgramCollectionInf;
import com.garsaza.transformer.VersionedProgramCollectionLink;
import com.garsaza.transformer.distribution.DistributionDestination;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionType;
import com.garsaza.transformer.distribution.NotificationProperties;
import com.garsaza.transformer.distribution.SchedulerLogEntry;
import com.garsaza.transformer.distribution.SchedulerLogEntryStorage;
import com.garsaza.transformer.distribution.SendDistributionMessageCommand;
import com.garsaza.transformer.storage.ScheduleQueueDataStorage;
import com.garsaza.transformer.utils.ContainerUtil;
import com.garsaza.transformer.utils.ConversionRoutines;
import com.garsaza.transformer.utils.JobUtil;
import com.garsaza.transformer.utils.Queue;
import com.garsaza.transformer.utils.ScheduleTaskUtil;

import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

/**
 * This class represents a worker thread.  
 */
class STWorkerThread extends WorkerThread {

	/**
	 * Set once in the static initializer by loading the class by name; it stays null if loading
	 * fails, since the exception is only printed.
	 */
	static private Class dynamicDateAdaptorClass = null;
	private static final String m_fixed_username = "$FIXED_USERNAME";

	/**
	 * Every constructed worker is registered here so that availableWorkers can count the free ones
	 * against Performance.MAXIMUM_ST_WORKER_THREADS.
	 */
	private static Vector m_workerThreads = new Vector();
	/**
	 * Set when the last submission returned null (job service busy) and cleared on the next
	 * successful one; volatile because each worker thread writes it and every run loop reads it
	 * through isJFBusy.
	 */
	private static volatile boolean m_lastScheduledJobFailed = false;
	
	/**
	 * Shared by all workers and created by the first constructor under m_lock; failed submissions
	 * are queued here as JobContext objects for the RetryThread.
	 */
	private static Queue m_retry_queue = null;

    static {
	    // A failure to load the class is printed but does not stop class initialization, so
	    // workers can still be built without it.
	    try {
	        dynamicDateAdaptorClass = Class.forName("com.garsaza.transformer.scheduling.DynamicDateAdaptor");
	    } catch (Exception e) {
	        e.printStackTrace();    
        }
    }
	
	/*
	 * We maintain a fixed size buffer (which is really a queue without
	 * the underlying blocking logic) for scheduled tasks that we have
	 * recently processed so that if we get a near duplicate object we
	 * can block it.
	 */
	private static Object m_lock = new Object();
	/**
	 * Three-slot ring of the tasks most recently taken off the work queue, written by setProcessed
	 * and searched by recentlyProcessed.
	 */
	private static ScheduledTask m_sch_task_buffer[] = new ScheduledTask[3];
	/**
	 * Next slot setProcessed writes; it cycles 0, 1, 2, 0, so the fourth task taken replaces the
	 * first.
	 */
	private static int m_sch_task_buffer_index = 0;


	/*
	 * Strings used for sending notifications to retry
	 */
	private static String FAILURE_PREFIX="scheduledJobUnableToSched";
	/**
	 * Both prefixes are keys passed to CommonServices.getMessage: FAILURE_PREFIX when retry
	 * processing is turned off, RETRY_PREFIX when the job has been queued for retry.
	 */
	private static String RETRY_PREFIX ="scheduledJobRetry";

    /*
     * Service brokers obtained from the name server on first use.
     * Triggered AsyncJobFactoryCommands are sent to the one at sb_index.
	 */
	private static int sb_index = 0;
	/**
	 * Stays null until initServiceBrokers first runs; after that it is never rebuilt, even when
	 * the lookup found no brokers.
	 */
	private static Vector m_servicebrokers = null;


	/*
	 *	Given the current configuration, create the worker threads
	 */
	STWorkerThread(ThreadGroup threadgroup, CommonServices cs, Queue work_queue) {
		// The parent must be set up first, because the retry thread below is given
		// WorkerThread.getCS().
		super(threadgroup, cs, work_queue);

		// The lock makes sure concurrently built workers create only one retry queue and start
		// only one RetryThread.
		synchronized (m_lock) {
			// Only the first worker gets here; if creation throws, m_retry_queue may still be
			// null, and the next worker to be constructed tries again.
			if (m_retry_queue == null) {
				try {
					m_retry_queue = new Queue();

					// create a retry thread to process error retries
					threadgroup = new ThreadGroup("Retry");
					// The threadgroup parameter is reused for the new "Retry" group; this worker
					// was already placed in its own group by super.
					RetryThread t = new RetryThread(threadgroup, WorkerThread.getCS(), m_retry_queue);
					t.start();

				} catch (Exception e) {
					cs.logError("Scheduler: unable to initialize retry processing");
				}
			}
		}

		// Add this instance to our static vector of ST threads
		m_workerThreads.add(this);
    }

	/*
	 *	Given a scheduled task, build up the AsyncJobFactoryCommand and send it to a service broker
	 */
	private boolean buildAndSendAsynchJob(ScheduledTask st) throws BadParameterException, TransformerException, IOException {
		// Returns true only when the service broker accepted the command. A deleted job throws
		// TransformerException; a busy broker returns false; connection and I/O failures queue a
		// retry and then rethrow, unless retry processing is off, in which case false is returned.
		boolean success = false;

		// Fetch the container of the scheduled job
		ControlledContainer cc = null;
		String item_uuid = null;

		// ddtag and subtag hold the DB username and password from the execution environment; when
		// non-null they override the values stored on the program version.
		ExecutionEnvironment exe_env = st.getExecutionEnvironment();
		String ddtag = exe_env.getDBUsername();
		String subtag = exe_env.getDBPassword();
		SchedTaskDBConn querydbconn_array[] = exe_env.getScheduledTaskQueryDBConnectivity();
		int ttl = st.getOutputLogTTL();
		Task ts = st.getTask();

		// username may stay null when the owner's context has no user; it is passed on to the
		// runtime-value overlays and notifications as it is.
		UserContext uc = ConversionRoutines.getUserContext(st.getOwnerId());
		String username = null;
		User u = uc.getUser();
		if (u != null) {
			username = u.getName();
		}

		// Only the first job definition of the task is used; its input parameters are overlaid
		// positionally in the program collection branch below.
		JobDefinition jd = ts.getJobDefinitionVector().elementAt(0);
		jd.getAskParameters();
		ParamVector adhoc_params = jd.getInputParameters();
		jd.getJobCycles();
		jd.getJobActions();

		int deleted = 0;
		item_uuid = jd.getJobUUID();
        GetContainerCommand gcc = new GetContainerCommand(item_uuid);
		RepositoryInstance rc = WorkerThread.getConfig().getRepositoryInstance();
		// submitWithRetries retries only on ConnectionException, so this call blocks until the
		// repository answers; a missing container comes back as ContainerNotFoundException and
		// counts as deleted.
		try {
			cc = (ControlledContainer)submitWithRetries(null, rc, gcc);
			if (cc.isDeleted()) {
				deleted = 1;
			}
		} catch (ContainerNotFoundException cnfe) {
			deleted = 1;
		}
		// Both the success and the failure path of the GC marking throw the same
		// TransformerException, so a deleted job never reaches the service broker and its
		// schedules are flagged for auto delete.
		if (deleted == 1) {
			StringBuffer msg_buf = new StringBuffer();
			msg_buf.append(
				"job associated with schedule ");
            msg_buf.append(st.getName());
            msg_buf.append("has been deleted");
			getCommonServices().logWarning(msg_buf.toString());
			try {
				StringBuffer msg_buf2 = new StringBuffer();
				msg_buf2.append(
					"marking all schedules and tasks of the job ");
                msg_buf2.append(jd.getJobUUID());
                msg_buf2.append(" to auto delete");
				getCommonServices().logDebugScheduler(msg_buf2.toString());
				ScheduleTaskUtil.markJobRelatedDataForGC(getCommonServices(),
                                                         null,
                                                         jd.getJobUUID());
				throw new TransformerException(
                                         "ErrorMessages",
                                         ErrorMessages.m_ERROR_DEL_STASK_PGM_NO_EXISTS);
			} catch (Exception ex) {
				StringBuffer msg_buf3 = new StringBuffer();
				msg_buf3.append(
					"exception encountered when marking schedules and tasks of the job ");
                msg_buf3.append(jd.getJobUUID());
                msg_buf3.append(" to auto delete");
				getCommonServices().logWarning(msg_buf3.toString());
                getCommonServices().logDebug(ex.getMessage());
				throw new TransformerException(
                                         "ErrorMessages",
                                         ErrorMessages.m_ERROR_DEL_STASK_PGM_NO_EXISTS);
			}
		} else {
			//Set user attribute isScheduled
            ContainerUtil.setUserBooleanAttribute(
                               cc,
                               "IS_SCHEDULED",
                               true);
		}

		// All three command objects are created up front; the container type chooses which of rspc
		// and rpgmc becomes the_rpc wrapped by rajfc.
		RunAsyncJobFactoryCommand rajfc = new RunAsyncJobFactoryCommand();
		RunSQRProgramCommand rspc = new RunSQRProgramCommand();
		rajfc.setUserContext(uc);
		RunProgramCommand rpgmc = new RunProgramCommand();

		AsyncJobFactoryCommand the_rpc = null;
		boolean isLink = false;

		// Each branch resolves a link to its referenced container, taking the first entry of
		// getVersions() as the version to run, and applies overrides to that version object before
		// refreshing the command.
		if (cc instanceof SQRProgramInf || cc instanceof SQRProgramLink) {
			
			SQRProgram sqrp = null;

			// A link also sets isLink, so the command is given the link's parent folder rather
			// than the program's own folder.
			if (cc instanceof SQRProgramLink) {
				SQRProgramInf sqrprogramref =
                      (SQRProgramInf) ((SQRProgramLink) cc).
                                      getReferencedContainer();
                isLink = true;					  
				// The SQR program container may be empty.
				// Get the real thing so that we have the container
				// version information available
				if (sqrprogramref instanceof SQRProgram) {
					sqrp = (SQRProgram) sqrprogramref;
				} else {
					gcc = new GetContainerCommand(sqrprogramref.getIdentifier());
					sqrp = (SQRProgram)submitWithRetries(null, WorkerThread.getConfig().getRepositoryInstance(), gcc);
				}
			} else {
				sqrp = (SQRProgram)cc;
			}

			// Runtime overlay failures here are only logged, so the job is still submitted with
			// whatever values the version already has.
			SQRProgramVersion spv = (SQRProgramVersion)sqrp.getContainerVersion((sqrp.getVersions())[0]);

			try {
				JobUtil.overlayRunTimeValues(ts, spv, username);
			} catch (Exception ex1) {
                getCommonServices().log(ex1);
            }
			if (ddtag != null) {
				spv.setDBUserName(ddtag);
			}
			if (subtag!= null) {
				spv.setDBPassword(subtag);
			}
			// For this container type a TTL of 0 means no limit, as -1 does; a TTL of 3 gives an
			// output lifespan of 3 * 24 * 60 = 4320 with auto delete on. Other negative values
			// leave the version's setting unchanged.
			if (ttl == -1 || ttl == 0) {
				spv.setOutputLifeSpan(-1);
			} else {
				// Lifespan is ttl * 24 * 60, so ttl 1 stores 1440.
				if (ttl > 0) {
					spv.setOutputLifeSpan(ttl * 24 * 60);
					spv.setOutputAutoDelete(true);
				}
			}
            rspc.refresh(spv);
            if (isLink) {
				rspc.setFolder(cc.getParentFolder());
			}
			the_rpc = rspc;
		} else if (cc instanceof BrioQueryJob || cc instanceof BrioQueryJobLink) {
			BrioQueryJob bqj = null;
			if (cc instanceof BrioQueryJob) {
				bqj = (BrioQueryJob)cc;
			} else {
				isLink = true;
				// The Brio Query Job container may be empty.
				// Get the real thing so that we have the container
				// version information available
				BrioQueryJobInf vpci = (BrioQueryJobInf) ((VersionedProgramCollectionLink) cc).
                                                      getReferencedContainer();
				if (vpci instanceof BrioQueryJob) {
					bqj = (BrioQueryJob)vpci;
				} else {
					gcc = new GetContainerCommand(vpci.getIdentifier());
					bqj = (BrioQueryJob)submitWithRetries(null, WorkerThread.getConfig().getRepositoryInstance(), gcc);
				}
			}

			// The overlay variant that takes the link is used when cc is a BrioQueryJobLink, so
			// values kept on the link are applied too.
			ProgramCollectionVersion spv = (ProgramCollectionVersion)bqj.getContainerVersion((bqj.getVersions())[0]);
			ProgramVersion pv = (spv.getProgramVersion());

			if (cc instanceof BrioQueryJobLink) {
				JobUtil.overlayRunTimeValues(ts, (BrioQueryJobVersion)spv, username, (BrioQueryJobLink)cc);
			} else {
				JobUtil.overlayRunTimeValues(ts, (BrioQueryJobVersion)spv, username);
			}
				
			if (ddtag != null) {
				pv.setDBUserName(ddtag);
			}
			if (subtag != null) {
				pv.setDBPassword(subtag);
			}
			// Unlike the branch above, here a TTL of 0 stores lifespan 0 with auto delete on; only
			// -1 means unlimited.
			if (ttl == -1) {
				pv.setOutputLifeSpan(-1);
			} else {
				if (ttl >= 0) {
					pv.setOutputLifeSpan(ttl * 24 * 60);
					pv.setOutputAutoDelete(true);
				}
			}
			// Apply the per-query database credentials of the scheduled task
			if (querydbconn_array != null) {
				// Each task entry overrides the credentials of the first version entry with the
				// same query name; entries with no matching query are ignored.
				String tmp_query = null;
				QueryDBConnectivityList qd_vec = ((BrioQueryJobVersion)spv).getQueryDBConnectivity();
				for (int ii = 0; ii < querydbconn_array.length; ii++) {	
					tmp_query = querydbconn_array[ii].getQuery();
					for (int jj = 0; jj < qd_vec.size(); jj++) {
						if (qd_vec.elementAt(jj).getQuery().
							equals(tmp_query)) {
							qd_vec.elementAt(jj).setDBUsername(querydbconn_array[ii].getDBUsername());
							qd_vec.elementAt(jj).setDBPassword(querydbconn_array[ii].getDBPassword());
							break;
						}
					}
				}
			}
            // The link's parent folder is passed only for links, as in the first branch.
            if (isLink) {
            	rpgmc.refresh(spv, cc.getParentFolder());
			} else {
				rpgmc.refresh(spv);
			}
			the_rpc = rpgmc;
		} else if (cc instanceof VersionedProgramCollectionInf ||
				   cc instanceof VersionedProgramCollectionLink) {
				VersionedProgramCollection vpcp = null;

				if (cc instanceof VersionedProgramCollectionLink) {
					isLink = true;
				   // The program collection may be empty.
				   // Get the real thing so that we have the container
				   // version information available
					VersionedProgramCollectionInf vpci = (VersionedProgramCollectionInf) ((VersionedProgramCollectionLink) cc).
				                                      getReferencedContainer();
					if (vpci instanceof VersionedProgramCollection) {
						vpcp = (VersionedProgramCollection)vpci;
					} else {
						gcc = new GetContainerCommand(vpci.getIdentifier());
						vpcp = (VersionedProgramCollection)submitWithRetries(null, WorkerThread.getConfig().getRepositoryInstance(), gcc);
					}
				} else {
					vpcp = (VersionedProgramCollection)cc;
				}

				ProgramCollectionVersion spv = (ProgramCollectionVersion)vpcp.getContainerVersion((vpcp.getVersions())[0]);
				ProgramVersion pv = (spv.getProgramVersion());
				InterfaceDefinition idef = pv.getIDL();

				try {
					// Parameters are matched by position: input i overlays interface entry i for
					// each i below idef.size(), and any exception, such as too few inputs, is
					// caught and logged without stopping submission.
					if (!(adhoc_params == null || idef.size() == 0)) {
						for(int i=0; i<idef.size();i++) {
							idef.elementAt(i).overlayRuntimeValues(adhoc_params.elementAt(i));
						}
					}
					CommandStringTemplate.replaceSpecialTags(idef, username);

				} catch (Exception ex1) {
					getCommonServices().log(ex1);
				}

				if (ddtag != null) {
					pv.setDBUserName(ddtag);
				}
				if (subtag!= null) {
					pv.setDBPassword(subtag);
				}
				// TTL handling matches the previous branch: -1 unlimited, 0 or more gives ttl * 24
				// * 60 with auto delete.
				if (ttl == -1) {
					pv.setOutputLifeSpan(-1);
				} else {
					if (ttl >= 0) {
						pv.setOutputLifeSpan(ttl * 24 * 60);
						pv.setOutputAutoDelete(true);
					}
				}
	            if (isLink) {
	            	rpgmc.refresh(spv, cc.getParentFolder());
				} else {
					rpgmc.refresh(spv);
				}

			    the_rpc = rpgmc;
		}
        
		DistributionMessage msg = st.getDistributionTarget();
        // The command is given the clone, so later changes made to it are not made on the task's
        // own distribution message.
        DistributionMessage msgCopy = (DistributionMessage) ObjectSerializer.clone(msg);
		// The run number sent is getTimesRan() + 1, the same value updateSchedTask stores after
		// success; a task that has run 4 times is sent as run 5.
		rajfc.refresh(the_rpc, 0, st.getTimesRan()+1, msgCopy, st.getServlet(), st.getIdentifier());
        rajfc.setScheduleName(st.getName());
        
		try {
			IOException io_exp = null;
			ConnectionException cexp = null;
			boolean error = false;
			String error_message = null;
			try {
				if (CoordinatorThread.debug()) {
					getCommonServices().logDebugScheduler("SCHEDULER: STWorkerThread: submitting scheduled task " + st.getName() +
											" to service broker");
				}
				// A null result means the job service is too busy; it counts as a failure and sets
				// m_lastScheduledJobFailed, but no exception is thrown, so the caller just gets
				// false.
				if (submitToServiceBroker(rajfc, uc) == null) {
					m_lastScheduledJobFailed = true;
					error = true;
					// job has too many threads
					error_message = CommonServices.getErrorMessageInternal(
						ErrorMessages.m_JOB_SERIVCE_BUSY_RETRY);
					getCommonServices().logInfo(error_message);
				} else {
					m_lastScheduledJobFailed = false;
					success = true;
				}
			} catch (ConnectionException ce) {
				cexp = ce;
				error = true;
			} catch (IOException ioe) {
				io_exp = ioe;
				error = true;
			}
			if (error) {
				// Only connection and I/O failures carry an exception; for the busy case the
				// message from ErrorMessages set above is kept.
				Exception exp =  (cexp != null) ? cexp : io_exp;	
				if (exp != null) {
					error_message = exp.getMessage();
				}
				// Send retry messages to scheduler log and notify distribution if scheduler retry
				// feature has been turned off

				if (Configuration.SCHEDULER_RETRY_PROCESSING == false) {

					// With retry processing off, the failure notification uses FAILURE_PREFIX and
					// the method returns false even for connection or I/O errors, which are then
					// not rethrown.
					try {
						sendRetryNotifications(st, username, error_message, cc.getName(), FAILURE_PREFIX);
					} catch (Throwable t) {
						// Do nothing with this retry exception. We still want to put out the error for the job submission
						getCommonServices().log(t);
					}

					return success;
				}

				// m_retry_queue is null only if the constructors could not create it; then the
				// failure is logged and nothing is retried.
				if (m_retry_queue != null) {
					try {
						// The JobContext keeps the built command and user context, so the retry
						// thread can resubmit without rebuilding the job.
						JobContext context = new JobContext(st, rajfc, uc);
						m_retry_queue.put(context);

						// Wake the retry thread
						RetryThread.interruptRetry();

						try {
							sendRetryNotifications(st, username, error_message, cc.getName());
						} catch (Throwable t) {
							// Do nothing with this retry exception. We still want to put out the error for the job submission
							getCommonServices().log(t);
						}

					} catch (IOException ioe) {
						getCommonServices().logError("SCHEDULER: unable to perform retry logic");
						getCommonServices().log(ioe);
					}

				} else {
					getCommonServices().logError("SCHEDULER: unable to perform retry logic");
				}

				// Captured exceptions are rethrown after the retry was queued, so run only logs
				// them; the busy case reaches the end and returns false.
				if (cexp != null) {
					throw cexp;
				}
				if (io_exp != null) {
					throw io_exp;
				}
			}
		} catch (TransformerException te) {
			// Any TransformerException from the submission block is logged here and passed on to
			// the caller.
			getCommonServices().log(te);
			throw te;
		}

		return success;
	}

	/*
	 *	Get a vector of the service broker instances that scheduled jobs can be sent to
	 */
	static private synchronized void initServiceBrokers() throws TransformerException {
        // Synchronized and cached, so the name server is asked at most once for the lifetime of
        // the class.
        if (m_servicebrokers != null) {
            return;
		}

		// Only agents whose SA type equals ServBroker.getSATypeStatic() are kept; other service
		// agents returned by the name server are skipped.
		Vector brokers = new Vector();
		ListServiceAgentInstancesCommand lcmd = new ListServiceAgentInstancesCommand();
		ResultVector rv;
        NameServerInstance nsi = CommonServices.getNameServerInstance();
		rv = (ResultVector)WorkerThread.getCS().submit(lcmd, nsi);
		for (int i = 0;i < rv.size(); i++) {
			if ((((ServiceAgentInstance)rv.elementAt(i)).getServiceType().
				getSAType()).equals(ServBroker.getSATypeStatic())) {
				
				brokers.addElement(rv.elementAt(i));
			}
		}
		// Assigned only after the loop, so a failed name server call leaves m_servicebrokers null
		// and the next call tries again.
		m_servicebrokers = brokers;
    }

	/*
	 *	Used to determine if this schedule task has been recently processed
	 */
	static boolean recentlyProcessed(ScheduledTask st) {
		// A linear scan of the three-slot buffer filled by setProcessed, using
		// ScheduledTask.equals; empty slots are skipped.
		for (int ii = 0; ii < m_sch_task_buffer.length; ii++) {
			ScheduledTask tmp = m_sch_task_buffer[ii];
			if (tmp != null) {
				if (tmp.equals(st)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 *	Takes scheduled tasks off the work queue and submits their jobs.
	 */
	public void run() {
		// The logging context is set before the first log call so every message of this thread is
		// tagged with OriginatorType.EVENT_SERVICE.
		ServiceLoggingContext.startThread(getCommonServices().getConfig(),
	                                      OriginatorType.EVENT_SERVICE);                                      
		getCommonServices().logDebugScheduler("SCHEDULER: STWorkerThread: In run()");
		Identifier id;
		ScheduledTask st;
        int work_processed = 0;
		while (true) {
			
			// Mark this worker as available before getting the next item off the queue.
			setBusy(false);
			
			// stall while the job factory service is busy
			if (isJFBusy(getCommonServices())) {
		        // Pauses for SCHEDULER_DELAY_IN_SECONDS seconds before taking work while the last
		        // submission was refused as busy and retries are still pending.
		        SimpleUtility.safeSleep(1000 * Performance.SCHEDULER_DELAY_IN_SECONDS);                    
			}

			st = null;
			try {
				getCommonServices().logDebugScheduler("SCHEDULER: STWorkerThread: waiting for work");
				// get blocks until an identifier is available; the counter is raised even if the
				// task is then not found in the cache.
				id = (Identifier)(getWorkQueue().get());
				work_processed++;

				// The queue carries identifiers only; the task itself comes from
				// ScheduledTaskCache, so a task removed from the cache since it was queued is
				// skipped.
				st = ScheduledTaskCache.get(id);
                if (st == null) { 
                    // scheduled task must have been deleted
        			getCommonServices().
                        logError("ScheduledTask not found "+ id.toString());
        		
                    continue;
                }
                // Recorded before the job is built, so recentlyProcessed reports it as soon as it
                // is taken off the queue.
                setProcessed(st);
				
				if (CoordinatorThread.debug()) {
					getCommonServices().logDebugScheduler("SCHEDULER: STWorkerThread: received work " + st.getName());
				}
				
			} catch (IOException ioe) {
				getCommonServices().log(ioe);
				try {
					// After a queue I/O error the thread waits 100000 ms, 100 seconds, before
					// trying again.
					Thread.sleep(100000);
				} catch (Exception sleep_exp) {
					// Do nothing
				}
				continue;
			}

			// Marked busy only once a task is in hand, which availableWorkers counts when deciding
			// whether workers are free.
			setBusy(true);

			try {
				// The task is handed to RetryThread.removeScheduledTask before this new submission
				// is built.
				RetryThread.removeScheduledTask(st);
				getCommonServices().logDebugScheduler("SCHEDULER: STWorkerThread: Calling buildAndSendAsynchJob");				
				// The run is recorded only when the broker accepted the command; busy or failed
				// submissions leave times-ran and last-run unchanged.
				if (buildAndSendAsynchJob(st) == true) {
					getCommonServices().logDebugScheduler("SCHEDULER: STWorkerThread: Calling updateSchedTask");				
					updateSchedTask(st);
				}

			} catch (Throwable t) {	
				// Do nothing with the exception.
				getCommonServices().log(t);
			}
			
			// Limit the number of scheduled tasks executed per batch. If the batch
			// size is reached, sleep for some time before getting the next set of sch tasks.
			if (work_processed >= Performance.SCHEDULER_BATCH_SIZE) {
		        // Batch throttle: with a batch size of 10, after the tenth identifier taken the
		        // thread sleeps SCHEDULER_DELAY_IN_SECONDS seconds and starts counting again from
		        // 0.
		        SimpleUtility.safeSleep(1000 * Performance.SCHEDULER_DELAY_IN_SECONDS);        
		        work_processed = 0;            
			}
		}
	}

	private void sendRetryNotifications(ScheduledTask st, String username, String error, String title) throws Exception {
		// Retry notifications use RETRY_PREFIX; the five-argument form lets the failure path use
		// FAILURE_PREFIX instead.
		sendRetryNotifications(st, username, error, title, RETRY_PREFIX);
	}

	private void sendRetryNotifications(ScheduledTask st, String username, String error, String title, String prefix) throws Exception {

		// If configuration value is false, don't take any notification steps
		if (Configuration.SCHEDULER_RETRY_NOTIFICATION == false) {
			return;
		}

		// The error text is the single argument to the message looked up under prefix in the
		// notification messages.
		String args[] = new String[] {error};
		String retry_msg = CommonServices.
								getMessage("notification", prefix, args);

		getCommonServices().logDebugScheduler("SCHEDULER: STWorkerThread: sendRetryNotifications() called");

		DistributionMessage msg = st.getDistributionTarget();

		// The task's own distribution target is used and changed by init and formRetryMessage,
		// unlike the clone given to the command.
		Enumeration destinations = msg.getHeader().getDestinations();
		if (destinations == null) {
			return;
		}
		// Each flag lets a distribution type send at most once: with two smtp destinations only
		// the first gets an e-mail.
		int scheduler_done = 0;
		int smtp_done = 0;
		int ftp_done = 0;
		while (destinations.hasMoreElements()) {
			DistributionDestination destination = (DistributionDestination)destinations.nextElement();
			DistributionType distId = destination.getDistributionType();

			if ("smtp".equals(distId.getName()) && smtp_done == 0) {
				msg.init(NotificationProperties.getSchedJobRetryNotificationFileName(),
						 NotificationProperties.getSchedJobRetryImageDir());
						 
                String smsg = retry_msg;
 				msg.formRetryMessage(smsg);
				// The e-mail also carries a cancellation link for this schedule, built from the
				// domain's servlet and web protocol.
				msg.formCancellationSmartCut(st.getIdentifier().toString(),
                                             getCommonServices().getDomainProperties().getWebsqribeServlet(),
                                             4,
                                             getCommonServices().getDomainProperties().getWebProtocol()
                                             );
				msg.end();
 				msg.putBodyIntoUserDefinedData();
  
				SendDistributionMessageCommand sdmc =
					new SendDistributionMessageCommand(msg);
				sdmc.execute(getCommonServices());

				getCommonServices().logDebugScheduler("SCHEDULER: STWorkerThread: sent e-mail retry notification");

				smtp_done = 1;
			} else if ("schedulelog".equals(distId.getName()) && scheduler_done == 0) {
				Date currentDate = new Date();
				// The log entry records the task identifier and name, the container title and the
				// retry message for the owner named by username.
				SchedulerLogEntry entry =
					new SchedulerLogEntry(getCommonServices().generateIdentifier().toString(),
					currentDate, null, 0,
					new MiniUser(username),
					1, false, false,
					st.getIdentifier().toString(), null,
					st.getName(), null, title, retry_msg, true);
				SchedulerLogEntryStorage entrystorage =
					new SchedulerLogEntryStorage(
						    getCommonServices(), (DBConfig)getCommonServices().getConfig());
				entrystorage.createLogEntry(entry);

				getCommonServices().logDebugScheduler("SCHEDULER: STWorkerThread: inserted retry error into interest log");

				scheduler_done = 1;
			} else if ("ftp".equals(distId.getName()) && ftp_done == 0) {
				// FTP destinations get the retry message but, unlike e-mail, no cancellation link.
				msg.init(NotificationProperties.getSchedJobRetryNotificationFileName(),
						 NotificationProperties.getSchedJobRetryImageDir());
				msg.formRetryMessage(retry_msg);
				SendDistributionMessageCommand sdmc =
					new SendDistributionMessageCommand(msg);
				sdmc.execute(getCommonServices());

				getCommonServices().logDebugScheduler("SCHEDULER: STWorkerThread: sent ftp retry notification");

				ftp_done = 1;
			} else {
				// Other destination types are logged as errors and the loop goes on with the
				// remaining destinations.
				getCommonServices().
					logError(
						"Unknown distribution type: " +
						 (distId.getName()));
			}
		}
	}

	private static synchronized void setProcessed(ScheduledTask st) {
		// Synchronized so two workers never write the same slot or move the index past the buffer
		// length.
		m_sch_task_buffer[m_sch_task_buffer_index++] = st;
		// Wrap-around: after writing slot 2 the index is 3, which equals the length, so it goes
		// back to 0.
		if (m_sch_task_buffer_index >= m_sch_task_buffer.length) {
			m_sch_task_buffer_index = 0;
		}
	}

	/**
	 *	Submits the command to a service broker.
	 */
	static Transferable submitToServiceBroker(
		RunAsyncJobFactoryCommand cmd, UserContext uc)
		throws TransformerException, IOException {
		// The broker list is built on first use, so the first submission may wait for the name
		// server.
		initServiceBrokers();

		// An empty list is cached too, so once no broker was found every later call throws
		// m_ERROR_CONNECT_SB.
		if (m_servicebrokers == null || m_servicebrokers.size() == 0) {
			throw new TransformerException(
                                    "ErrorMessages",
			                        ErrorMessages.m_ERROR_CONNECT_SB);
		}

        // Every submission goes to the broker at sb_index.
        ServiceBrokerInstance sbi = 
            (ServiceBrokerInstance) m_servicebrokers.elementAt(sb_index);
        ServiceBroker sb = null;
		boolean improperly_disconnected = false;
		Transferable tsf = null;
		// Connections come from SAConnectionPool and go back to it after use, except when the link
		// may be broken.
		try {
			sb = (ServiceBroker) SAConnectionPool.
                            getConnection(WorkerThread.getConfig(), sbi, uc);
			tsf = sb.submit(cmd);
		} catch (ConnectionException ce) {
			// An IndirectConnectionException leaves the connection usable, so it is pooled again;
			// any other connection failure or I/O error discards it.
			if (!(ce instanceof IndirectConnectionException)) {
				improperly_disconnected = true;
			}
			throw ce;
		} catch (IOException ioe) {
			improperly_disconnected = true;
			throw ioe;
		} finally {
			// sb is null when getConnection itself failed, so there is nothing to return or close.
			if (sb != null) {
				if (improperly_disconnected) {
					try {
						sb.disconnect();
					} catch (Exception e) {
						// Do nothing.  We aren't connected
					}
				} else {
					SAConnectionPool.putConnection(sb);
				}
			}
		}

		return tsf;
	}
    
    
    /**
	 *	This is used to submit the GetContainerCommand for getting the
	 * container associated with the scheduled job.
	 */
	static Transferable submitWithRetries(Date theTime, ServiceAgentInstance sai, Command cmd) 
        throws TransformerException {

		// Loops until a submit returns; only ConnectionException is retried, so any other
		// TransformerException leaves at once.
		Transferable tsf = null;
		boolean done = false;
		int count = 0;
		// Retry on connection failures, waiting ten minutes longer after each failed attempt
		while (!done) {
			try {
				// Waits grow by ten minutes per failure: attempt one waits 0 ms, attempt two
				// 600000 ms, attempt three 1200000 ms.
				long sleepTime = count * 600000;
				if (sleepTime > 0) {
					try {
						Thread.sleep(sleepTime);
					} catch (Exception e2) {
					}
				}
				tsf = WorkerThread.getCS().submit(cmd, sai);
				done = true;
			} catch (ConnectionException ce) {
				// No limit on attempts, so the caller blocks for as long as the agent cannot be
				// reached.
				count++;
			}
		}
		return tsf;
	}
	
	

	/**
	 * Update scheduled task information in scheduledTask table, scheduledTaskCache
	 */
	static void updateSchedTask(ScheduledTask st) 
        throws TransformerException, IOException {
		// The task is changed in place and then written to storage and the cache, so both see the
		// new times-ran and last-run.
		ScheduledTaskStorage storage = 
             new ScheduledTaskStorage(
                          WorkerThread.getConfig(), 
                          WorkerThread.getCS());
		
		Event e = st.getEvent();
		try {
			// The counter goes from N to N + 1, matching the run number given to the command in
			// buildAndSendAsynchJob.
			st.setLastRun(new Date());
			st.setTimesRan(1 + st.getTimesRan());
			storage.updateScheduledTaskInternal(st);
			ScheduledTaskCache.update(st);
			// An absolute-time event fires only once, so after the run it is marked fired and
			// deleted through TEWorkerThread.deleteATE.
			if (e instanceof AbsoluteTimeEvent) {
				e.fired();
				TEWorkerThread.deleteATE((AbsoluteTimeEvent)e, WorkerThread.getCS());
			}
		} catch (Exception exx) {
			// Failures are logged, not thrown, so a storage error leaves the job submitted but the
			// run not stored.
			WorkerThread.getCS().log(exx);
		}		
	}

    
	/*
	 * The schedule queue: schedules that wait for a job service, by priority, and the job data
	 * (SchedJobData string) of each queued schedule keyed by schedule UUID and fire date.
	 * initQueueingAndPolling creates the queue and starts the job service listener, which starts
	 * the STQueueProcessorThread that hands queued schedules to STQueueWorkerThreads.
	 */
	private static ScheduleQueue m_sched_queue = null;
	/**
	 * Guarded by synchronizing on the map itself in the three accessors below.
	 */
	private static HashMap m_sched_job_data = new HashMap();
	private static JobServiceListenerThread m_js_listener = null;

	static synchronized void initQueueingAndPolling(CommonServices cs) {
		// Idempotent and synchronized: repeated calls keep the first queue and listener.
		if (m_sched_queue == null) {
			ScheduleQueue queue = new ScheduleQueue();
			queue.setScheduleQueueDataManager(new ScheduleQueueDataStorage((DBConfig)cs.getConfig()));
			m_sched_queue = queue;
		}
		// The listener is started only once; per the comment above, it then starts the queue
		// processor thread.
		if (m_js_listener == null) {
			m_js_listener = new JobServiceListenerThread(new ThreadGroup("JobServiceListener"), cs);
			m_js_listener.start();
		}
	}

	static boolean isSchedQueueEmpty() {
		// Uses the static ScheduleQueue.size(), so it does not depend on m_sched_queue being
		// created.
		return ScheduleQueue.size() == 0;
	}

	static LinkedList getQueueList(int priority) {
		// Returns null before initQueueingAndPolling has run.
		if (m_sched_queue == null) {
			return null;
		}
		return m_sched_queue.getQueueList(priority);
	}

	/**
	 * Queues the schedule and wakes the queue processor.
	 */
	static Identifier addToScheduleQueue(ScheduledTask st, Date fireTime) throws TransformerException {
		// getSchedQueue throws m_ERROR_FIND_SELECTED_JOB naming the task identifier when the queue
		// was never initialized.
		Identifier id = getSchedQueue(st.getIdentifier()).addToQueue(st, fireTime);
		// Interrupting the processor makes it look at the new entry without waiting for its next
		// poll.
		STQueueProcessorThread.interruptSTQueueProcessor();
		return id;
	}

	static void removeFromScheduleQueue(String schedUUID, Identifier id) throws TransformerException {
		getSchedQueue(id).removeFromQueue(schedUUID, id);
	}

	static void changeStateScheduleInQueue(ScheduledTask st, Identifier id, int state) throws TransformerException {
		getSchedQueue(id).changeStateInQueue(st, id, state);
	}

	/**
	 * Moves the queued entry to the top (toTop true) or the bottom of the queue.
	 */
	static void moveScheduledTaskInQueue(ScheduledTask st, Identifier id, boolean toTop) throws TransformerException {
		// toTop true calls popTopInQueue, false calls pushBottomInQueue.
		if (toTop) {
			getSchedQueue(id).popTopInQueue(st, id);
		} else {
			getSchedQueue(id).pushBottomInQueue(st, id);
		}
	}

	private static ScheduleQueue getSchedQueue(Identifier id) throws TransformerException {
		// The id is used only to fill in the error message when the queue is not initialized.
		if (m_sched_queue == null) {
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_FIND_SELECTED_JOB,
										   new Object[] { id.toString() });
		}
		return m_sched_queue;
	}

	private static String jobDataKey(String schedUUID, Date fireDate) {
		// The key joins the UUID and the fire time in milliseconds; UUID "abc" with a fire time of
		// 1000 ms gives "abc/1000", and a null date gives "abc/0".
		return schedUUID + "/" + ((fireDate == null) ? 0 : fireDate.getTime());
	}

	/**
	 * Keeps the job data of a schedule about to be queued, so the queue processor can match it
	 * with job services without reading the repository.
	 */
	static boolean addToJobDataList(ScheduledTask st, Date fireDate, String jobData) {
		// A null jobData is not stored and false tells the caller nothing was kept.
		if (jobData == null) {
			return false;
		}
		// The key uses st.getIdentifier().toString(), so ScheduleQueueData.getUuid must return the
		// same string for getFromSchedJobDataList and removeFromJobDataList to find it.
		synchronized (m_sched_job_data) {
			m_sched_job_data.put(jobDataKey(st.getIdentifier().toString(), fireDate), jobData);
		}
		return true;
	}

	static String getFromSchedJobDataList(ScheduleQueueData data) {
		synchronized (m_sched_job_data) {
			// Returns null when nothing was stored for this schedule and fire date.
			return (String)m_sched_job_data.get(jobDataKey(data.getUuid(), data.getFireDate()));
		}
	}

	static void removeFromJobDataList(ScheduleQueueData data) {
		synchronized (m_sched_job_data) {
			// Removing a key that was never stored has no effect.
			m_sched_job_data.remove(jobDataKey(data.getUuid(), data.getFireDate()));
		}
	}

	/**
	 *	Submits the command to a service broker, with the given CommonServices when no worker
	 *	has set them yet.
	 */
	static Transferable submitToServiceBroker(CommonServices cs,
		RunAsyncJobFactoryCommand cmd, UserContext uc)
		throws TransformerException, IOException {
		// The given CommonServices is installed only when no worker has set one, so code outside
		// the worker threads can submit before any worker exists.
		if (WorkerThread.getCS() == null) {
			setCS(cs);
		}
		return submitToServiceBroker(cmd, uc);
	}

	/**
	 * This method determines if worker threads are available for assignment.
	 * This is done by counting the number of available worker threads and 
     * comparing this to configured limit.
	 */
	public static boolean availableWorkers(ThreadGroup tg) {
		// Counts the free workers among those registered by the constructors against the
		// configured maximum for this kind of worker.
		return WorkerThread.availableWorkers(tg, Performance.MAXIMUM_ST_WORKER_THREADS, m_workerThreads);
	}

	private static boolean isRetryQueueEmpty(final CommonServices cs ) {

		boolean empty = true;

		try {
			if (m_retry_queue != null) {
				// Returns the value of m_retry_queue.available(); true when no retry queue exists
				// or when available throws an IOException, which is logged.
				empty = m_retry_queue.available();
			}
		} catch (IOException ieo) {
			cs.log(ieo);
		}
		
		return empty;
	}

	/**
	 * This method determines if job factory service keeps throwing "too busy" 
	 * exceptions, while new jobs are queued to it.
	 */
	public static boolean isJFBusy(final CommonServices cs) {

		boolean isBusy = false;
		// Busy only when the last submission was refused as busy and isRetryQueueEmpty reports
		// false, so one refusal alone does not stall the workers.
		if (m_lastScheduledJobFailed) {              
			isBusy = !isRetryQueueEmpty(cs);
		}
		return isBusy;
	}
}
