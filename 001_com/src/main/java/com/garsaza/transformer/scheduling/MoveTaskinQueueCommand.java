/*
 * Moves one scheduled task's job to a new place in the worker queue, as a command that can be sent
 * between processes. Either the second constructor or unmarshal fills the task UUID, the
 * identifier and the direction flag. execute checks them and looks the task up in the scheduled
 * task cache. It then hands the move to STWorkerThread. marshal and unmarshal read and write the
 * same three fields after the base class data, in the same order.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

/**
 * Scheduling implementation
 *
 */
public class MoveTaskinQueueCommand extends SchedulerCommand
{

    private String m_scheduleTaskUUID = null;
    private Identifier m_id = null;
    /**
     * Passed unchanged to STWorkerThread.moveScheduledTaskInQueue, which decides what true and
     * false mean.
     */
    private boolean m_direction = false;

    /**
     * constructor
     */
    public MoveTaskinQueueCommand()
    {
        super();
    }

    /**
     * constructor
     * @param scheduleTaskUUID
     * @param id
     * @param direction
     */
    public MoveTaskinQueueCommand(String scheduleTaskUUID, Identifier id,
            boolean direction)
    {
        super();
        m_scheduleTaskUUID = scheduleTaskUUID;
        m_id = id;
        m_direction = direction;
    }

    /* (non-Javadoc)
     * @see com.garsaza.transformer.ActionCommand#execute(com.garsaza.transformer.CommonServices)
     */
    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        /*
         * Get the job who's queue position is to be changed
         */
        if(Identifier.isNullUuid(m_scheduleTaskUUID) || m_id == null)
        {
            // The check runs before the cache lookup, so a missing UUID or identifier never
            // reaches the cache.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_NULL_SCHED_JOB_QUEUE);
        }

        ScheduledTask st = ScheduledTaskCache.get(new Identifier(m_scheduleTaskUUID));
        if(st == null)
        {
            // The task must be in the in-memory cache; a UUID that is valid but not cached fails
            // here.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_FIND_SELECTED_JOB);
        }

        STWorkerThread.moveScheduledTaskInQueue(st,m_id, m_direction);

        // The move has no result to report, so the caller always gets null when it succeeds.
        return null;
    }

    public Transferable execute() throws TransformerException
    {
        /* This method should never be called */
        return null; 
    }

    public void marshal(TRCP trcp) throws Exception 
    {
        super.marshal(trcp);
        // The order of the fields here must match unmarshal exactly: UUID, identifier, direction.
        trcp.sendString(m_scheduleTaskUUID);
        trcp.sendTransferable(m_id);
        trcp.sendboolean(m_direction);
    }

    public void unmarshal(TRCP trcp, File storeDir) throws Exception
    {
        super.unmarshal(trcp,storeDir);
        m_scheduleTaskUUID = trcp.receiveString();
        // The identifier is read as a generic transferable and cast, so the sender must have
        // written an Identifier.
        m_id = (Identifier)trcp.receiveTransferable(storeDir);
        m_direction = trcp.receiveboolean();
    }

} // end class MoveTaskinQueueCommand
