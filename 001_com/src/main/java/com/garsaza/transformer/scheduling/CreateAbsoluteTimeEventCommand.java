/*
 * Carries a request to schedule a one-off event at a fixed date. Callers set the description, hold
 * flag and run date through a constructor or refresh, and marshal and unmarshal move these fields
 * over TRCP in a fixed order. execute(CommonServices) builds an AbsoluteTimeEvent, persists it
 * through AbsoluteTimeEventStorage and then adds it to TimeEventCache. A null run date is rejected
 * when the command is built locally, so execute sees a set m_rundate in that case.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.util.Date;

public class CreateAbsoluteTimeEventCommand extends SchedulerCommand
{
	private String m_desc;
	private boolean m_hold;
	private Date m_rundate;
	private Uuid m_ownerId;
	private CommonServices m_cs;

	public CreateAbsoluteTimeEventCommand()
	{
	}

	public CreateAbsoluteTimeEventCommand(String desc, boolean hold,
			MiniUser newOwner, Date rundate) throws TransformerException
	{
		refresh(desc, hold, newOwner, rundate);
	}

	public CreateAbsoluteTimeEventCommand(String desc, boolean hold, Date rundate)
			throws TransformerException
	{
		refresh(desc, hold, rundate);
	}

	public void refresh(String desc, boolean hold, MiniUser newOwner,
			Date rundate) throws TransformerException
	{
		m_desc = desc;
		m_hold = hold;
		// A run date is required, but the description and hold flag are stored before this check,
		// so a failed call still leaves them updated.
		if (rundate == null)
		{
			throw new TransformerException(
					"ErrorMessages", ErrorMessages.m_MISSING_RUN_DATE);
		}
		m_rundate = rundate;
	}

	public void refresh(String desc, boolean hold, Date rundate)
			throws TransformerException
	{
		m_desc = desc;
		m_hold = hold;
		if (rundate == null)
		{
			throw new TransformerException(
					"ErrorMessages", ErrorMessages.m_MISSING_RUN_DATE);
		}
		m_rundate = rundate;
	}

	public Transferable execute(CommonServices cs) throws TransformerException
	{
		// m_ownerId, if it is null, is set to the user doing the command.
		if (m_ownerId == null)
		{
			m_ownerId = cs.getUser().getIdentifier();
		}
		// The first argument is passed as null, so the event's identifier is left unset here.
		AbsoluteTimeEvent obj = new AbsoluteTimeEvent(
				null,
				m_rundate,
				m_hold,
				m_desc,
				m_ownerId);

		// saves the event and adds it to the cache
		AbsoluteTimeEventStorage ates = new AbsoluteTimeEventStorage(
				(DBConfig) cs.getConfig());
		try
		{
			ates.saveEvent(obj, cs);
			// The event is cached only after saveEvent returns, so an event that fails to persist
			// never reaches the cache. The exception is printed and rethrown unchanged.
			TimeEventCache.insert(obj);
		}
		catch (TransformerException e)
		{
			e.printStackTrace();
			throw e;
		}

		return obj;
	}

	public Transferable execute()
	{
		return null;
	}

	public void marshal(TRCP trcp) throws Exception
	{
		// After the superclass data, the fields are written as description, hold, run date, and
		// unmarshal must read them back in exactly this order.
		super.marshal(trcp);
		trcp.sendString(m_desc);
		trcp.sendBoolean(new Boolean(m_hold));
		trcp.sendDate(m_rundate);
	}

	public void unmarshal(TRCP trcp, File cacheDir) throws Exception
	{
		super.unmarshal(trcp, cacheDir);
		m_desc = trcp.receiveString();
		m_hold = trcp.receiveBoolean();
		m_rundate = trcp.receiveDate();
	}

	public void print(int tabcount)
	{
		super.print(tabcount);
		printLine(tabcount, "Description: ", m_desc);
		printObject(tabcount, "hold: ", new Boolean(m_hold));
		printDate(tabcount, "run date: ", m_rundate);
	}

}
