/*
 * Batches scheduler log entries on a background thread. Callers add entries through addToQueue
 * into a static queue, and run drains that queue into a list, waits while the list is empty, then
 * submits the whole list as one command to the MTS server. The constructor starts the thread
 * itself.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.distribution.CreateMultipleInterestLogEntryCommand;
import com.garsaza.transformer.distribution.SchedulerLogEntry;
import com.garsaza.transformer.utils.Queue;
import com.garsaza.transformer.utils.ServiceAgentFinder;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Background daemon thread that collects scheduler log entries from a queue
 * and submits them in batches to the MTS server.
 */
public class ScheduleLogThread extends BaseThread
{
   /**
    * Static, so each new instance replaces the queue used by every instance.
    */
   private static Queue m_sched_log_entry_queue;
   private ArrayList m_sched_log_entries = new ArrayList();
   private int oneMin = 60*1000;
   /**
    * 5 * 60000 = 300000 ms, the pause after a failed pass.
    */
   private int ErrorSleep = 5*oneMin;
   /**
    * Poll interval in ms while the queue is empty.
    */
   private long m_timeout = 30000;
   private static CommonServices m_cs;
   /**
    * One shared command object, refreshed with each batch before it is submitted.
    */
   private static CreateMultipleInterestLogEntryCommand cmd = new CreateMultipleInterestLogEntryCommand();
   public ScheduleLogThread( CommonServices cs )
   {
      super("ScheduleLogThread");
      try
      {
         m_cs = cs;
         m_sched_log_entry_queue = new Queue();
         setPriority(Thread.MIN_PRIORITY);
         setDaemon(true);
         // Called last so that run sees m_cs and the queue already set.
         start();
      }
	  catch (Exception e)
		{
          m_cs.log(e);
		}
   }
   public void addToQueue(SchedulerLogEntry sched_log_entry) throws TransformerException
   {
    try
        {
        m_sched_log_entry_queue.put(sched_log_entry);
		}
      catch (IOException ie)
      {
       // An IOException from the queue is turned into a TransformerException for the caller.
       throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_ADDING_TO_SCHEDLOG_QUEUE);
      }
   }
   public void run()
   {
		// Sets up the logging context once for this thread before the endless loop starts.
		ServiceLoggingContext.startThread(m_cs.getConfig(), OriginatorType.JOB_SERVICE) ;
		while(true)    // continuously run this loop
		try
		{
         m_cs.logDebugScheduler("ScheduleLogThread in run()");
         m_sched_log_entry_queue.populateList(m_sched_log_entries);
         while ( m_sched_log_entries.isEmpty() == true)
         {
          m_cs.logDebugScheduler("ScheduleLogThread waiting for entries to be added to the queue");
          SimpleUtility.safeSleep(m_timeout);
          m_sched_log_entry_queue.populateList(m_sched_log_entries);
         }
         m_cs.logDebugScheduler("ScheduleLogThread received entries from the queue to create in the database");
         cmd.refresh(m_sched_log_entries);
         m_cs.submit(cmd, ServiceAgentFinder.getMTSServerInstance(m_cs));
         // Cleared only after a successful submit; on an exception the batch stays in the list.
         m_sched_log_entries.clear();
		}
	    catch (IOException e)
        {
         m_cs.log(e);
		 SimpleUtility.safeSleep(ErrorSleep);
        }	
        catch (TransformerException e)
        {
       	 m_cs.log(e);
		 SimpleUtility.safeSleep(ErrorSleep);
        }
   }
}
