/*
 * Removes one entry from the schedule queue of a cached scheduled task. The task UUID and the
 * entry's Identifier are checked, the task is looked up in ScheduledTaskCache, and the removal is
 * handed to STWorkerThread. Both values travel through marshal and unmarshal in the same order.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

public class DeleteFromQueueCommand extends SchedulerCommand
{

	private String m_scheduleTaskUUID = null;
	private Identifier m_id = null;

	public DeleteFromQueueCommand()
	{
	}

	public DeleteFromQueueCommand(String uuid, Identifier id)
	{
		m_scheduleTaskUUID = uuid;
		m_id = id;
	}

	public Transferable execute() {
		return null;
	}

	public Transferable execute(CommonServices p_cs) throws TransformerException
	{
		// Both the task UUID and the entry id are required. A null task UUID, as
		// Identifier.isNullUuid judges it, or a null id fails here.
		if (Identifier.isNullUuid(m_scheduleTaskUUID) || m_id == null)
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_NULL_SCHED_JOB_QUEUE);

		// The task must already be in the cache; a miss is reported as a job that cannot be found.
		ScheduledTask st = ScheduledTaskCache.get(new Identifier(m_scheduleTaskUUID));

		if (st == null)
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_FIND_SELECTED_JOB);
		
		// The queue entry is keyed by the cached task's own UUID string together with the entry
		// id.
		STWorkerThread.removeFromScheduleQueue(st.getUuid().toString(), m_id);

		return null;
	}

	//Marshalling
	public void marshal(TRCP rcp) throws Exception
	{
		super.marshal(rcp);
		rcp.sendString(m_scheduleTaskUUID);
		rcp.sendTransferable(m_id);
	}

	//UnMarshalling
	public void unmarshal(TRCP rcp, File cacheDir) throws Exception
	{
		super.unmarshal(rcp,cacheDir);
		m_scheduleTaskUUID = rcp.receiveString();
		m_id = (Identifier)rcp.receiveTransferable(cacheDir);
	}
} // End DeleteFromQueueCommand.java
