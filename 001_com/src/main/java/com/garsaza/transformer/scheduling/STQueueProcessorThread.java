package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.CommonServiceThread;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.SQRJobFactoryConfig;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.Queue;
import com.garsaza.transformer.utils.ScheduleTaskUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The single matching thread: it pairs available job services with queued schedules and hands each
 * pair to STQueueWorkerThread instances through the shared static queue.
 */
public class STQueueProcessorThread extends BaseThread implements CommonServiceThread {
	CommonServices m_cs = null;
	ResultVector m_availableJS = null; //Available job services
	private volatile static Queue m_st_queue = null; //job service and schedule uuid pairs
	static ThreadGroup th_group = new ThreadGroup("STQueueWorker");
	private static STQueueProcessorThread m_st_queue_processor_thread = null;
	private static boolean m_interrupts = false;
	private static boolean m_interruptRequested = false;
	private volatile static boolean m_destroy = false;
	static {
		try {
			m_st_queue = new Queue();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public STQueueProcessorThread(ThreadGroup th_group, CommonServices cs) {
		super();
		m_cs = cs;
	}

	public void run() {
		// Stored statically so interruptSTQueueProcessor can reach it. The cast only succeeds when
		// run executes on this thread, as after start().
		m_st_queue_processor_thread = (STQueueProcessorThread)Thread.currentThread();
		/* 
		 * we want this thread to process the schedules corresponding to schedules in the m_sched_list when 
		 * job services are available and to sleep when no job services are available
		 * The check if schedules can be processed can be done in a loop and then for each job serve
		 * a worker thread is started but since we will run out of resources if there are a large number of job services
		 * for ex a cluster of 50 CPUS
		 * this thread will try to match resources with job services within a Queueworkerthread
		 */
		while(!m_destroy){
			// While m_interrupts is false, a wake-up request is only recorded, not delivered, so a
			// request that arrives during matching is not lost.
			m_interrupts = false;
			m_interruptRequested = false;
			if( !STWorkerThread.isSchedQueueEmpty()){
 				DebugLog.SCHEDULE_PROCESSING.debug("STQueueProcessorThread.run- Started matching");
				m_availableJS = JobServiceListenerThread.getAvailablejobList();
				match();
			}else{
				DebugLog.SCHEDULE_PROCESSING.debug("STQueueProcessorThread.run- Schedule queue is empty");
			}
			// From here on, wake-up requests become real interrupts.
			m_interrupts = true;
			// no available resources will sleep until it will be 
			// interrupted by sched woroker when a new schedule is added to the queue or  
			// by joserv listener when a resource becomes available
			try{
				DebugLog.SCHEDULE_PROCESSING.debug("STQueueProcessorThread.run- will sleep until interrupted");
				// A request recorded during matching skips the sleep, so the new schedule or freed
				// job service is looked at on the next pass.
				if(!m_interruptRequested) {
					// This sleeps with no practical timeout. Only an interrupt restarts the loop.
					STQueueProcessorThread.sleep(Long.MAX_VALUE);
				}
 			}catch(InterruptedException ie){
					//continue
			}
 		}
	}
	/* 
	 * Look at the schedules and available JSs and try to match each schedule against the JSs.
	 */
	public void match() {
		try {
			if( m_availableJS == null){
				return;
			}
			int js_size = m_availableJS.size();
 			DebugLog.SCHEDULE_PROCESSING.debug("STQueueProcessorThread.match-  Available job servcies size:"+js_size);

			//  For each job service, try to match it with a scheduled task
			for(int  j = 0; j < js_size; j++) {
				SQRJobFactoryConfig config = (SQRJobFactoryConfig)m_availableJS.elementAt(j); 
				int[] priorities = ScheduledTask.getPriorityValues();
				for(int k = 0, len = priorities.length; k < len ; k++){
					LinkedList sched_list = STWorkerThread.getQueueList(priorities[k]); 
					DebugLog.SCHEDULE_PROCESSING.debug("STQueueProcessorThread.match-  processing schedules with priority- "+priorities[k]);
					if(sched_list != null && sched_list.size() > 0){
						DebugLog.SCHEDULE_PROCESSING.debug("STQueueProcessorThread.match- Fetched schedules of size:"+sched_list.size());
						match(config, sched_list);
					}
					
				}
			}
		}catch(Exception e){
			DebugLog.SCHEDULE_PROCESSING.debug( e);
 		}
	}
	
	public CommonServices getCommonServices(){
		return m_cs;
	}
	/*
	 * This can be a time consuming operation since this requires getting the users, groups, server for the owner of
	 * each schedule and then checking if the job service with matching groups, users, server exists.
	 */
	void match( SQRJobFactoryConfig config, LinkedList sched_list) {
		// check if there is a suitable schedule for the jobservice
		List schedules_to_process = new ArrayList();
		String sched_name = null;
		// for the schedules existing in the cache, check if they are 
		// accessible to the job service
		// and remove schedules that either are not suitable
		for(Iterator it = sched_list.iterator(); it.hasNext();) {
		// Each schedule has its own try, so one failing schedule does not stop the others from
		// being matched.
		try {
			ScheduleQueueData sched_data = (ScheduleQueueData) it.next();
			String s_uuid = sched_data.getUuid();
			Date s_firedate = sched_data.getFireDate();
			Identifier sched_id = sched_data.getId();
			int sched_state = sched_data.getState();
			
			String sjd = null; 
			
			//check if the schedule data is available in cache
			sjd = STWorkerThread.getFromSchedJobDataList(sched_data);
			DebugLog.SCHEDULE_PROCESSING.debug("STQueueProcessorThread.match-processing schedule " + sched_name
				+ "fetch job data from the job data cache- "+sjd );

			if( sjd == null){
				m_cs.logWarning("Could not fetch the job data from the cache . going to repository. Could be a performance issue");
				sjd = ScheduleTaskUtil.getScheduledJobData(m_cs, s_uuid);
			}
 			//check if the job service can process this schedule
			boolean js_matches_schedule = SchedJobData.canBeProcessed( config, sjd);
			// skip schedules in state 1
			if( sched_state != 1 ){
				// canBeProcessed runs before the state test, so its exceptions reach the catch
				// below even for state 1 schedules.
				if( js_matches_schedule ) {
					//increment  available job service thread's index 
					boolean is_js_avail = JobServiceListenerThread.incrementJobCount(config);
					// False means the job service has no free slot. The schedule stays queued for
					// a later pass.
					if(is_js_avail){
						DebugLog.SCHEDULE_PROCESSING.debug("STQueueProcessorThread.match-found an available job service"+config.getName()+" to process schedule"+s_uuid);
						// The schedule is handed to a worker before it is removed. If removal
						// fails, only a warning is logged and the entry remains in the schedule
						// queue.
						addToQueue(s_uuid, config, s_firedate);
						try{
							STWorkerThread.removeFromScheduleQueue(s_uuid,  sched_id);
							STWorkerThread.removeFromJobDataList(sched_data);
						}catch(TransformerException te){
							m_cs.logWarning("Exception encountered when removing the schedule from queue-"+te.getMessage()); 
							DebugLog.SCHEDULE_PROCESSING.debug( te);
						}
					}
				}
			}
			
		}catch(Exception e){
			DebugLog.SCHEDULE_PROCESSING.debug("STQueueProcessorThread.match-processing schedule " + sched_name
				+ "failed");
 			DebugLog.SCHEDULE_PROCESSING.debug( e);
			m_cs.logError(e.getMessage());
 		}
		} 
	}
		/**
		 * Synchronized so the worker check and put happen together. A worker is started only when
		 * none is free, and the item is queued either way.
		 */
		private synchronized void addToQueue(String s_uuid, SQRJobFactoryConfig config, Date firedate){
			try{
				if( !STQueueWorkerThread.availableWorkers(th_group)){
					DebugLog.SCHEDULE_PROCESSING.debug("STQueueProcessorThread.addToQueue: creating STQueueWorkerThread");
					STQueueWorkerThread st_queue_worker = new STQueueWorkerThread(th_group, m_cs, m_st_queue);
					st_queue_worker.start();
				}
 	 			m_st_queue.put(new SchedAndJobService(s_uuid, config, firedate));
			}catch(IOException e){
				m_cs.log( e);
 			}
		}
		
		/**
		 * Returns true when nothing is left pending: either the thread has not run yet or it was
		 * interrupted while about to sleep. Returns false while it is matching, after recording
		 * the request for run to see before sleeping.
		 */
		static synchronized boolean interruptSTQueueProcessor() {
			if (m_st_queue_processor_thread == null)
			{
				return true;
			}
			DebugLog.SCHEDULE_PROCESSING.debug("STQueueProcessorThread.interruptSTQueueProcessor: interruptSTQueueProcessor() called");
			if (m_interrupts)
			{
				m_st_queue_processor_thread.interrupt();
				return true;
			}
			else
			{
				m_interruptRequested = true;
				return false;
			}
		}

       /**
        * Workers are stopped first, then m_destroy is set. The loop retries every 100 ms until the
        * processor is actually interrupted, so a sleeping processor wakes and sees m_destroy.
        */
       public static void destroySTQueueProcessor(STQueueProcessorThread t) {
                STQueueWorkerThread.destroyWorkerThreads(th_group, STQueueWorkerThread.currentWorkers() );
                m_destroy = true;
                boolean shouldSleep = true;
                while(shouldSleep) {
                        if (interruptSTQueueProcessor()) {
                                shouldSleep = false;
                        } else {
                                // sleep
                                SimpleUtility.safeSleep(100);
                        }
                }
        }
}
