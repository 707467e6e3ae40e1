/*
 * Deletes an absolute time event together with every scheduled task that references it, then
 * removes the event from the time event cache. The event comes from the constructor or refresh,
 * which reject null, and it travels through marshal and unmarshal after the superclass fields.
 * Only execute(CommonServices) does the work: the tasks go first, then the stored event, then the
 * cache entry.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

public class DeleteAbsoluteTimeEventCommand extends SchedulerCommand
{

	private AbsoluteTimeEvent m_ate;

	public DeleteAbsoluteTimeEventCommand()
	{

	}

	public DeleteAbsoluteTimeEventCommand(AbsoluteTimeEvent ate) throws BadParameterException
	{
		refresh(ate);
	}

	public void refresh(AbsoluteTimeEvent ate) throws BadParameterException
	{
		if (ate == null)
		{
			throw new BadParameterException("ErrorMessages",
					ErrorMessages.m_GENERIC_DELETE_NULL_OBJ, new String[] { "AbsoluteTimeEvent" });
		}
		m_ate = ate;
	}

	/**
	 * Does nothing without services, because the deletion needs the database configuration from
	 * CommonServices.
	 */
	public Transferable execute() throws TransformerException
	{
		return null;
	}

	public Transferable execute(CommonServices cs) throws TransformerException
	{
		try
		{
			DBConfig config = (DBConfig) cs.getConfig();
			Vector v;
			ScheduledTaskStorage sts = new ScheduledTaskStorage(config);
			// Fetches every scheduled task tied to this event. A null result means there is
			// nothing to delete.
			v = sts.superFetchScheduledTaskByATE(m_ate);
			if (v != null)
			{
				for (int i = 0; i < v.size(); i++)
				{
					ScheduledTask st = (ScheduledTask) v.elementAt(i);
					sts.deleteScheduledTask(st.getIdentifier());
				}
			}
			AbsoluteTimeEventStorage ates = new AbsoluteTimeEventStorage(config);
			ates.deleteEvent(m_ate);
			TimeEventCache.delete(m_ate);
			return null;
		} catch (FileNotFoundException fnfe)
		{
			// FileNotFoundException is caught before IOException because it is a subclass. Each is
			// logged and reported with its own message.
			cs.log(fnfe);
			throw new TransformerException("ErrorMessages",
					ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
		} catch (IOException ioe)
		{
			cs.log(ioe);
			throw new TransformerException("ErrorMessages",
					ErrorMessages.m_SQL_STMNT_NOT_FOUND);
		}
	}

	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendTransferable(m_ate);
	}

	public void unmarshal(TRCP trcp, File f) throws Exception
	{
		super.unmarshal(trcp, f);
		m_ate = (AbsoluteTimeEvent) trcp.receiveTransferable(f);
	}

	public void print(int level)
	{
		super.print(level);
	}

}
