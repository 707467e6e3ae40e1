package com.garsaza.transformer.scheduling;

import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.Performance;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ConnectionException;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MultiTypeServerAgentImpl;
import com.garsaza.transformer.RunAsyncJobFactoryCommand;
import com.garsaza.transformer.SQRJobFactoryConfig;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.UserNotFoundException;
import com.garsaza.transformer.utils.Queue;
import com.garsaza.transformer.utils.ScheduleTaskUtil;

import java.io.IOException;
import java.util.Date;
import java.util.Vector;

/**
 * Worker that takes SchedAndJobService items from the shared queue, submits the job and updates
 * the schedule on success. Every instance registers in m_workerThreads, the list that
 * availableWorkers and destroyWorkerThreads work on.
 */
public class STQueueWorkerThread extends WorkerThread {
    private static Vector m_workerThreads = new Vector();
    // set by destroyWorkerThreads; ends the run loop of every worker
    private static volatile boolean m_destroy = false;
	
    STQueueWorkerThread(ThreadGroup th_group, CommonServices cs,  Queue work_queue){
        super(th_group, cs, work_queue);
        m_workerThreads.add(this);
    }
	
    public void run() {
		ServiceLoggingContext.startThread(getCommonServices().getConfig(), OriginatorType.EVENT_SERVICE);
  	    
		DebugLog.SCHEDULE_PROCESSING.debug("STQueueWorkerThread: In run()");
		while(!m_destroy){
			// Marked idle at the top of each loop, and busy only once a cached schedule is found,
			// so availableWorkers can count it as free.
			setBusy(false);
			Object work = null;
			try {
				DebugLog.SCHEDULE_PROCESSING.debug("STQueueWorkerThread: waiting for work");
				SchedAndJobService job = (SchedAndJobService)getWorkQueue().get();
				work = job;
				String sched_uuid = job.getSchedUuid();
				DebugLog.SCHEDULE_PROCESSING.debug("STQueueWorkerThread: working on " + sched_uuid);
				SQRJobFactoryConfig aJSConfig = job.getSQRJobFactoryConfig();
				// A null result drops the item after logging. It is not put back on any queue.
				ScheduledTask scheduledTask = ScheduledTaskCache.get(new Identifier(sched_uuid) ); // we check again if the schedule exists in cache 
				if (scheduledTask == null) {
				 	//TBD just bind the schedule since it will be  automatically available in the cache
  					getCommonServices().logError("ScheduledTask not found " + sched_uuid.toString());
					//TBD need to add the schedule to the STQ if this does not exist in dr
					continue;
				}
				setBusy(true);
				// build job from ST
				boolean job_submitted = buildAndSendAsyncJob(scheduledTask, aJSConfig, job.getOriginalFireDate());
				// The schedule task is updated only after a successful submit. Failures were
				// already requeued inside buildAndSendAsyncJob.
				if(job_submitted){
					ScheduleTaskUtil.updateSchedTask( getCommonServices(), scheduledTask);
				}
				// TBD handle if the job was not submitted
			} catch (Exception e) {
				// ignored
			}
		}
	}

	/*
	 * Builds the job command for the schedule and submits it to the given job factory.
	 * If the submission fails, the schedule is put back on the schedule queue.
	 */
	private boolean buildAndSendAsyncJob(ScheduledTask aScheduledTask, SQRJobFactoryConfig config, Date origFiredate)
	throws TransformerException, IOException
	{
	    // Submit to correct job factory
	    boolean job_submitted = false; // checked in the finally block, also when an exception is thrown
		RunAsyncJobFactoryCommand command = new RunAsyncJobFactoryCommand();
		
	    ScheduleTaskUtil.setNewWrappedContext(command);
		ControlledContainer forJob = ScheduleTaskUtil.getScheduledJob(getCommonServices(), aScheduledTask); 
		try {
			ScheduleTaskUtil.buildAsyncJobCommand( getCommonServices(), aScheduledTask, command, forJob);
		} catch (UserNotFoundException e) {
			getCommonServices().logWarning("Can't create schedule user context due to " + e +
					". Putting the schedule " + aScheduledTask.getName() + " (id="
					+ aScheduledTask.getIdentifier() + ")" + " on hold");

			if (!ScheduleTaskUtil.putScheduledTaskOnHold(getCommonServices(), aScheduledTask)) {
				getCommonServices().logError("Failed to put the schedule " + aScheduledTask.getName() + " (id="
						+ aScheduledTask.getIdentifier() + ")" + " on hold");
			}		
			// This return happens before the try/finally below, so the job service stays listed
			// and nothing is requeued.
			return false;
		}
		if (DebugLog.SCHEDULE_PROCESSING.isDebugEnabled()) {
			DebugLog.SCHEDULE_PROCESSING.debug("STQueueWorkerThread:buildAndSendAsyncJob- built schedule/uuid "+ aScheduledTask.getName()+"/"+aScheduledTask.getIdentifier()
		+"and submititing to the job factory-"+config.getName());
		}
		try{
			// A null result from submit is treated as a failure, the same way as a
			// ConnectionException.
			if(getCommonServices().submit(command, config.getInstance()) == null){// asynchronously call the job factory; we dont wait for the job to be submitted 
				//worst case can be when the jof is not available, this should be handled by the listener thread since
				// it marks the status of the Jof accessible when it gets a response from it
				// we could check here as well before forming the configJobFactory as to whether it should be 
				// marked as inaccessible
				// TBD do job factory reps need to be maintained for this.?
				job_submitted = false;
				
				if (DebugLog.SCHEDULE_PROCESSING.isDebugEnabled()) {
					DebugLog.SCHEDULE_PROCESSING.debug("STQueueWorkerThread:buildAndSendAsyncJob- could not submit the schedule/uuid "+ aScheduledTask.getName()+"/"+aScheduledTask.getIdentifier()
				+" to the job factory-"+config.getName());
				}
			} else {
				job_submitted = true;
			}
		}catch(ConnectionException ce){
			//Transaction errors, put the schedule back into the schedule queue?
			// need to handle transaction failures?
			//template has to get loaded prior to submitting the schedule to the queue, if not template cant be 
			// loaded, the schedule has dependencies on data which is not available.
			// oclauses of a qry are not or cant be checked against anything since oclauses cant be evaluated apriori
			//or compared to other definitions
			
			job_submitted = false;

			if (DebugLog.SCHEDULE_PROCESSING.isDebugEnabled()) {
				DebugLog.SCHEDULE_PROCESSING.debug("STQueueWorkerThread:buildAndSendAsyncJob- Connection exception encountered when processing schedule uuid/name"+ aScheduledTask.getIdentifier().toString()+"/"+aScheduledTask.getName());
				DebugLog.SCHEDULE_PROCESSING.debug( ce);
			}
		} 
		finally{
			if( !job_submitted ){
				if (DebugLog.SCHEDULE_PROCESSING.isDebugEnabled()) {
					DebugLog.SCHEDULE_PROCESSING.debug("STQueueWorkerThread:buildAndSendAsyncJob- Adding schedule uuid/name"+ aScheduledTask.getIdentifier().toString()+"/"+
					aScheduledTask.getName()+"back to the queue");
				}
				//add the schedule back to the queue so that it can be processed sometme later
				// it can be found only when a new available resource manager is found
				JobServiceListenerThread.removeJobService(config);
				// Job data is restored before the queue entry, so when the matcher sees the entry
				// its cache lookup hits and it does not fall back to the repository.
				STWorkerThread.addToJobDataList( aScheduledTask, origFiredate,
						SchedJobData.getTypeForJob(forJob));
				STWorkerThread.addToScheduleQueue(aScheduledTask, origFiredate);
			}else{
				// The job count is increased only for a successful submit.
				MultiTypeServerAgentImpl.incrementJobCount( forJob);
			}
	    }
		return job_submitted;
	} 
	
	/**
	 * Gets an available WorkerThread from the ThreadGroup
	 *
	 * @param  th_group The ThreadGroup to find a WorkerThread in.
	 * @return True if a WorkerThread is available.
	 */
	public static boolean availableWorkers(ThreadGroup th_group) {
		// The number of workers is capped at Performance.MAXIMUM_ST_QUEUE_WORKER_THREADS.
		return WorkerThread.availableWorkers(th_group, Performance.MAXIMUM_ST_QUEUE_WORKER_THREADS, m_workerThreads);
	}
	/**
	 * Stops the workers: the run loops end and every thread of the group is interrupted, so a
	 * worker waiting on the queue wakes up and sees the flag. The stopped workers leave the list.
	 */
	public static void destroyWorkerThreads(ThreadGroup th_group, Vector workers) {
		m_destroy = true;
		th_group.interrupt();
		workers.removeAllElements();
	}

	/**
	 * Get the list of current worker threads.
	 *
	 * @return the list of current worker threads.
	 */
	public static Vector currentWorkers() {
		// Returns the shared Vector itself, so callers work on the live registry.
		return m_workerThreads;
	}
}
