/*
 * Deletes a custom calendar from storage and drops it from the CalendarObjectFactory cache, but
 * refuses while any recurring time event still uses it. refresh, also called by the constructor,
 * rejects a null calendar and one of type DEFAULT before anything runs. It is a privileged command
 * identified by M_DeleteCustomCalendar. marshal and unmarshal carry the calendar after the
 * superclass fields, in matching order.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.StorageUtil;

import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

public class DeleteCustomCalendarCommand extends SchedulerCommand implements
		PrivilegedCommand
{
	private CustomCalendar m_CustomCalendar;

	public DeleteCustomCalendarCommand()
	{
	}

	public DeleteCustomCalendarCommand(CustomCalendar customCal)
			throws BadParameterException
	{
		refresh(customCal);
	}

	public void refresh(CustomCalendar customCal) throws BadParameterException
	{
		if (customCal == null)
		{
			throw new BadParameterException("ErrorMessages",
					ErrorMessages.m_INVALID_CC_NULL_PARAM);
		}
		else if (customCal.getType() == CustomCalendar.DEFAULT)
		{
			throw new BadParameterException("ErrorMessages",
				ErrorMessages.m_INVALID_CC_DELETE);
		}
		else
		{
			m_CustomCalendar = customCal;
		}
	}

	public Uuid getMethodID()
	{
		return EventServiceConst.M_DeleteCustomCalendar;
	}

	public Transferable execute() throws TransformerException {
		return null;
	}

	public Transferable execute(CommonServices cs) throws TransformerException
	{
		try
		{
			RecurringTimeEventStorage rtes = new RecurringTimeEventStorage(
					(DBConfig) cs.getConfig());
			Vector rtes_using_cc = rtes
					.fetchRecurringTimeEventsByCustomCalendar(m_CustomCalendar);
			// Any recurring time event still linked to the calendar blocks the delete. This
			// exception is not a SQLException, so it leaves execute without passing through the
			// handler below.
			if (rtes_using_cc.size() != 0)
			{
				throw new BadParameterException("ErrorMessages",
						ErrorMessages.m_INVALID_CC_DELETE_RTE_EXIST);
			}
			// Storage is deleted first, so the cache entry is dropped only after a successful
			// delete.
			StorageUtil.delete(m_CustomCalendar, cs);
			// Remove the deleted entry from the cache
			CalendarObjectFactory.invalidateCacheEntry(m_CustomCalendar);
		}
		catch (SQLException e)
		{
			// SQL failures are logged and reported with the driver's message.
			cs.log(e);
			throw new TransformerException(e.getMessage());
		}

		return null;
	}

	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendTransferable(m_CustomCalendar);
	}

	public void unmarshal(TRCP trcp, File file) throws Exception
	{
		super.unmarshal(trcp, file);
		m_CustomCalendar = (CustomCalendar) trcp.receiveTransferable(file);
	}

	public void print(int level)
	{
		super.print(level);
		// The calendar is printed one level deeper than the superclass output.
		Transferable.printTransferable(level + 1, m_CustomCalendar,
			"CustomCalendar");
	}
}
