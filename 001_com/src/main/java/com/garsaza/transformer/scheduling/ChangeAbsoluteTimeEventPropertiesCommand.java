/*
 * Saves changes to an AbsoluteTimeEvent. execute checks that the caller may write the event,
 * stamps its last-modified time, stores it through AbsoluteTimeEventStorage and then updates
 * TimeEventCache, so the cache changes only after a successful save. marshal and unmarshal carry
 * the event after the base SchedulerCommand fields, and the two must keep the same order.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.AuthorizationException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;

import java.io.File;
import java.util.Date;

public class ChangeAbsoluteTimeEventPropertiesCommand extends SchedulerCommand
{
	private AbsoluteTimeEvent m_ate;

	public ChangeAbsoluteTimeEventPropertiesCommand()
	{
	}

	public ChangeAbsoluteTimeEventPropertiesCommand(AbsoluteTimeEvent ate) throws TransformerException
	{
		refresh(ate);
	}

	public void refresh(AbsoluteTimeEvent ate) throws TransformerException
	{
		// Because null is refused here, a command set up through this method always holds an event
		// when execute runs.
		if(ate == null)
			throw new TransformerException("ErrorMessages",ErrorMessages.m_NULL_VALUE);

		m_ate = ate;
	}

	public Transferable execute(CommonServices cs) throws TransformerException
	{
		// must check for write permission before committing to disk
		User user = cs.getUser();
		if(!m_ate.canWrite(user))
			throw new AuthorizationException("ErrorMessages",ErrorMessages.m_GENERIC_MODIFY_NOPERM,new Object[] {"AbsoluteTimeEvent"});

		AbsoluteTimeEventStorage ates = new AbsoluteTimeEventStorage((DBConfig)cs.getConfig());

		// Stamped before saving so the stored record carries the new time.
		m_ate.setLastModifiedDate(new Date());

		ates.saveEvent(m_ate,cs);

		TimeEventCache.modify(m_ate);

		return m_ate;
	}

	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendTransferable(m_ate);
	}

	public void unmarshal(TRCP trcp, File file) throws Exception
	{
	  super.unmarshal(trcp,file);
	  m_ate = (AbsoluteTimeEvent) trcp.receiveTransferable(file);
	}

	public void print(int indentLevel)
	{
		super.print(indentLevel);
		Transferable.printTransferable(indentLevel+1,m_ate,"m_ate");
	}

/**
 * This no-argument variant does nothing and returns null; the work is done by
 * execute(CommonServices).
 */
public Transferable execute() throws TransformerException
{
  return null;
}


}
