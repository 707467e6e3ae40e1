/*
 * Runs a cached scheduled task at once, or queues it if it cannot be run now. The constructor
 * resolves the task, its owner's user context and its job container, and keeps them for later
 * calls. runSchedTask first tries to submit the job straight to the service broker through
 * addJobJobFactory. If submission is refused, it falls back to addQueue. It reports which path was
 * taken with one of three status codes.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MultiTypeServerAgentImpl;
import com.garsaza.transformer.RunAsyncJobFactoryCommand;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.UserContext;
import com.garsaza.transformer.utils.ConversionRoutines;
import com.garsaza.transformer.utils.ScheduleTaskUtil;

import java.io.IOException;
import java.util.Date;

public class RunNowSchedTask
{

    private ControlledContainer cc = null;
    private ScheduledTask st = null;
    private UserContext uc = null;
    private CommonServices cs = null;
    
    /**
     * Status codes returned by runSchedTask: 0 when the job was submitted, 1 when it was queued
     * instead, 2 when it could neither be submitted nor queued.
     */
    public static int RUNNED = 0;
    public static int ADDED_TO_QUEUE = 1;
    public static int FAILED_TO_QUEUE = 2;
    
    
    public RunNowSchedTask(String scheduledTaskUUID, CommonServices cs) throws TransformerException
    {
        super();
        // The UUID string is wrapped in an Identifier for the cache lookup; a task that is not
        // cached fails the whole construction.
        st = ScheduledTaskCache.get(new Identifier(scheduledTaskUUID));
        if(st == null)
        {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_FIND_SELECTED_JOB);
        }

        // The job is submitted under the task owner's context, not the caller's.
        uc = ConversionRoutines.getUserContext(st.getOwnerId());
        cc = ScheduleTaskUtil.getScheduledJob(cs, st);        
        
        this.cs = cs;
    }
    
    
    /**
     * Builds the asynchronous job command and submits it. It returns false only when the broker
     * gives a null response; IO errors become a TransformerException.
     */
    public boolean addJobJobFactory() throws TransformerException
    {
        try
        {
            RunAsyncJobFactoryCommand rajfc = new RunAsyncJobFactoryCommand();
            ScheduleTaskUtil.buildAsyncJobCommand(cs, st, rajfc, cc);

            //if no threads have been yet created create them now
            if (!STWorkerThread.availableWorkers(TEWorkerThread.getWorkerThreadGroup()))
            {
                // Worker threads are created lazily; the services are given to STWorkerThread only
                // when the worker group has no workers yet.
                STWorkerThread.setCS(cs);
            }

            // Schedule the job - a null response means it could not be submitted
            if (STWorkerThread.submitToServiceBroker(cs,rajfc,uc) == null)
            {
                return false;
            }

            /*
             * Set the status of the managed schedule task to indicate that the
             * time event is no longer valid - it has been executed
             */
            ScheduleTaskUtil.updateSchedTask(cs, st);
            MultiTypeServerAgentImpl.incrementJobCount(cc);
         }
        catch (IOException e)
        {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_ADD_JOB_FACTORY);
        }
        
        return true;
    }

    public boolean addQueue() throws TransformerException
    {
        // Queueing is set up on every call before anything is added.
        STWorkerThread.initQueueingAndPolling(cs);
        // The same timestamp is used for the job data entry and the queue entry.
        Date dateScheduled = new Date();
            
        // The job type comes from the container, so queued jobs can later be matched to a factory
        // that can run them.
        if (STWorkerThread.addToJobDataList(st, dateScheduled, SchedJobData.getTypeForJob(cc)))
        {
            // now add this to the queue
            STWorkerThread.addToScheduleQueue(st, dateScheduled);
                
            return true;
        }
    
        return false;
    
    }

    
    public int runSchedTask() throws TransformerException
    {
        if(!addJobJobFactory())
        {
            if(!addQueue())
            {
                return FAILED_TO_QUEUE;
            }
            else
            {
                // The fallback is logged as a warning because the job will run later than asked.
                cs.logWarning("Job with UUID=" + cc.getIdentifier().toString() + 
                    "added to Schedule Queue as Job's Factory is busy");
                return ADDED_TO_QUEUE;
            }
        }
        
        return RUNNED;
    }

}
