/*
 * Asks the scheduler to run a saved scheduled task straight away and returns the outcome as a
 * number. Only the task UUID is carried when the command is marshalled. On execution the UUID is
 * checked and the real work is passed to RunNowSchedTask. Its status code (submitted, queued, or
 * failed to queue) is wrapped in a TransferableInteger for the caller.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransferableInteger;
import com.garsaza.transformer.TransformerException;

import java.io.File;

/**
 * Runs selected shedule job immediatly
 * 
 */
public class RunScheduledJobNowCommand extends SchedulerCommand
{
    private String m_scheduleTaskUUID = null;

    /**
     * constructor
     */
    public RunScheduledJobNowCommand()
    {
        super();
    }

    /**
     * constructor
     * 
     * @param scheduleTaskUUID
     */
    public RunScheduledJobNowCommand(String scheduleTaskUUID)
    {
        super();
        m_scheduleTaskUUID = scheduleTaskUUID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.garsaza.transformer.ActionCommand#execute(com.garsaza.transformer.CommonServices)
     */
    public Transferable execute(CommonServices cs)
            throws TransformerException
    {
        if (Identifier.isNullUuid(m_scheduleTaskUUID))
        {
            // A null UUID is rejected here, before RunNowSchedTask tries a cache lookup with it.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_NULL_SCHED_JOB_QUEUE);
        }

        // A task missing from the cache, or a failed submission, surfaces as a
        // TransformerException thrown from RunNowSchedTask.
        int retVal = new RunNowSchedTask(m_scheduleTaskUUID, cs).runSchedTask();
        return new TransferableInteger(retVal);
    }

    /*
     * This method should never be called
     */
    public Transferable execute()
    {
        return null; 
    }

    public void marshal(TRCP trcp) throws Exception 
    {
        super.marshal(trcp);
        // Only the UUID follows the base class data, and unmarshal reads back exactly that.
        trcp.sendString(m_scheduleTaskUUID);
    }

    public void unmarshal(TRCP trcp, File storeDir) throws Exception
    {
        super.unmarshal(trcp,storeDir);
        m_scheduleTaskUUID = trcp.receiveString();
    }

}
