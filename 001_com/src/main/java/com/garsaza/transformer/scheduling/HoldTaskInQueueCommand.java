/*
 * Changes the state of one queue entry belonging to a scheduled task. execute requires a task UUID
 * and an entry id, looks the task up in ScheduledTaskCache, and only lets the task's owner or a
 * superuser go on to STWorkerThread.changeStateScheduleInQueue. The command transfers the UUID
 * string, entry id and state in a fixed order.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.AuthorizationException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

public class HoldTaskInQueueCommand extends SchedulerCommand
{

	private String m_scheduleTaskUUID = null;
	private Identifier m_id = null;
	/**
	 * A default-built command asks for state 1 unless unmarshal overwrites it.
	 */
	private int m_state = 1;

	public HoldTaskInQueueCommand()
	{
	}

	public HoldTaskInQueueCommand(String uuid, Identifier id, int state)
	{
		m_scheduleTaskUUID = uuid;
		m_id = id;
		m_state = state;
	}

	public Transferable execute() {
		return null;
	}

	public Transferable execute(CommonServices p_cs) throws TransformerException
	{
		if (Identifier.isNullUuid(m_scheduleTaskUUID) || m_id == null)
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_NULL_SCHED_JOB_QUEUE);

		ScheduledTask st = ScheduledTaskCache.get(new Identifier(m_scheduleTaskUUID));

		if (st == null)
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_FIND_SELECTED_JOB);

		// Ownership is compared by the string form of both identifiers; the superuser flag
		// bypasses the check.
		if (!st.getOwnerId().toString().equals(p_cs.getUser().getIdentifier().toString()) && !p_cs.getUser().getSuperUserFlag())
			throw new AuthorizationException("ErrorMessages", ErrorMessages.m_PERM_DENIED);
		
		STWorkerThread.changeStateScheduleInQueue(st, m_id, m_state);

		return null;
	}

	//Marshalling
	public void marshal(TRCP rcp) throws Exception
	{
		super.marshal(rcp);
		rcp.sendString(m_scheduleTaskUUID);
		rcp.sendTransferable(m_id);
		rcp.sendinteger(m_state);
	}

	//UnMarshalling
	public void unmarshal(TRCP rcp, File cacheDir) throws Exception
	{
		// Fields are read in exactly the order marshal writes them.
		super.unmarshal(rcp,cacheDir);
		m_scheduleTaskUUID = rcp.receiveString();
		m_id = (Identifier)rcp.receiveTransferable(cacheDir);
		m_state = rcp.receiveinteger();
	}
} // End HoldTaskInQueueCommand.java
