/*
 * Stores changed properties of a CustomCalendar and then brings the recurring events that depend
 * on it up to date. execute updates the calendar, refreshes its CalendarObjectFactory cache entry
 * and then re-runs ChangeEventPropertiesCommand on every RecurringTimeEvent that uses the
 * calendar. That command validates each event, recalculates its next run time and saves it.
 * marshal and unmarshal carry the calendar after the base command fields.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.StorageUtil;

import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

public class ChangeCustomCalendarPropertiesCommand extends SchedulerCommand implements PrivilegedCommand
{
	private CustomCalendar m_custcal;

	public ChangeCustomCalendarPropertiesCommand()
	{
	}

	public ChangeCustomCalendarPropertiesCommand(CustomCalendar custcal)
	{
		refresh(custcal);
	}

	public void refresh(CustomCalendar custcal)
	{
		m_custcal = custcal;
	}

	public Uuid getMethodID()
	{
	  return EventServiceConst.M_ChangeCustomCalendarProperties;
	}

	public Transferable execute(final CommonServices cs) throws TransformerException
	{
		try {
			StorageUtil.update(m_custcal, cs);
			// The cache entry is refreshed before the events are re-run, so the calendar lookup
			// inside ChangeEventPropertiesCommand sees the changed calendar.
			CalendarObjectFactory.refreshCacheEntry(m_custcal);
			// One command object is reused through refresh for each event. An exception from any
			// event stops the loop, leaving the calendar already saved and earlier events already
			// updated.
			ChangeEventPropertiesCommand cec = new ChangeEventPropertiesCommand();
			RecurringTimeEventStorage recstore = new RecurringTimeEventStorage((DBConfig)cs.getConfig());
			Vector recevents = recstore.fetchRecurringTimeEventsByCustomCalendar(m_custcal);
			int i = 0;
			while (i < recevents.size()) {
				cec.refresh((RecurringTimeEvent)recevents.elementAt(i));
				cec.execute(cs);
				i++;
			}
		} catch (SQLException sqle) {
			// SQL errors are logged and rethrown as a TransformerException carrying the same
			// message.
			cs.log(sqle);
			throw new TransformerException(sqle.getMessage());
		}

		return m_custcal;
	}

	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendTransferable(m_custcal);
	}

	public void unmarshal(TRCP trcp, File file) throws Exception
	{
	  super.unmarshal(trcp,file);
	  m_custcal = (CustomCalendar) trcp.receiveTransferable(file);
	}

	public void print(int indentLevel)
	{
		super.print(indentLevel);
		Transferable.printTransferable(indentLevel+1,m_custcal,"m_custcal");
	}

public Transferable execute() throws TransformerException
{
  return null;
}


}
