/*
 * Saves a changed scheduler event of any supported type and keeps the in-memory caches in step.
 * execute checks write permission, stamps the last-modified time and dispatches on the event's
 * runtime type. Externally triggered events get a new next run time and refresh the listener
 * cache, and absolute events are saved as they are. Recurring events are first validated against
 * their calendars, then get a recalculated next run time and are stored. After a save,
 * TimeEventCache and every cached ScheduledTask that points at the event are updated.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.AuthorizationException;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;
import com.garsaza.transformer.utils.CalendarUtil;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class ChangeEventPropertiesCommand extends SchedulerCommand implements PrivilegedCommand
{
	private Event m_event;

	public ChangeEventPropertiesCommand()
	{
	}

	public ChangeEventPropertiesCommand(Event e)
	{
		refresh(e);
	}

	public void refresh(Event e)
	{
		m_event = e;
	}

	public Uuid getMethodID()
	{
	  return EventServiceConst.M_ChangeEventProperties;
	}

	public Transferable execute(CommonServices cs) throws TransformerException
	{
		// must check for write permission before committing to disk
		User user = cs.getUser();
		if(!m_event.canWrite(user))
			throw new AuthorizationException("ErrorMessages",ErrorMessages.m_GENERIC_MODIFY_NOPERM,new Object[] {"AbsoluteTimeEvent"});

		try {
			m_event.setLastModifiedDate(new Date());
			if (m_event instanceof ExternallyTriggeredEvent)
			{
				ExternallyTriggeredEvent ete = (ExternallyTriggeredEvent) m_event;
				// The next run time is recomputed before the update so that both the stored row
				// and the listener cache get the new value.
				ete.CalculateNextRunTime();
				ExternallyTriggeredEventStorage etestorage = new ExternallyTriggeredEventStorage((DBConfig)cs.getConfig());
				etestorage.updateExternallyTriggeredEvent(ete);
				ETEListenerThread.refreshCacheEntry(ete);
			} 
			else if (m_event instanceof AbsoluteTimeEvent)
			{
				AbsoluteTimeEventStorage absstorage = new AbsoluteTimeEventStorage((DBConfig)cs.getConfig());
				absstorage.saveEvent((AbsoluteTimeEvent)m_event, cs);
			} 
			else if (m_event instanceof RecurringTimeEvent)
			{
				RecurringTimeEventStorage recstorage = new RecurringTimeEventStorage((DBConfig)cs.getConfig());
				
				RecurringTimeEvent rte = (RecurringTimeEvent)m_event;
				if (rte == null)
				{
				  cs.logDebug("Null RecurringTimeEvent in ChangeCommand");
				  throw new TransformerException("ErrorMessages",ErrorMessages.m_INVALID_RTE);
				}
				String calName = null;
				ScheduleTime[] sts = rte.getScheduleTime();
				// Every ScheduleTime must name a calendar that CalendarObjectFactory can find, and
				// mode 3 is accepted only with the default calendar name. In mode 3 the name must
				// also be non-null, because equals is called on it.
				for (int i = 0; i < sts.length; i++)
				{
					calName = sts[i].getCalendarName();
					if (sts[i].getScheduleMode() == 3
							&& !calName.equals(CalendarUtil.getDefaultCalendarName()))
					{
						throw new BadParameterException("ErrorMessages", ErrorMessages.m_CC_NOT_ALLOWED);
					}
					if (CalendarObjectFactory.getCalendar(calName) == null)
						throw new BadParameterException("ErrorMessages", ErrorMessages.m_CALENDAR_NOT_FOUND);
				}
				try {
					// An event linked to an externally triggered event keeps its current next run
					// time; any other event has it recomputed from its schedule.
					if (rte.getExternallyTriggeredEvent() == null)
						rte.setNextRunTime(rte.CalculateNextRunTime());
					
					// Once the event is not on hold, any pending off-hold flag is cleared before
					// saving.
					if(!rte.getHold())
					{ 
						if(rte.getOffHold())
							rte.setOffHold(false);
					}
					recstorage.updateRecurringTimeEvent(rte);
				} catch (SQLException se) {
					cs.log(se);
					throw new TransformerException("ErrorMessages",ErrorMessages.m_INVALID_RTE);
				}
			} 
			else
			{
				// Events of any other type are neither saved nor pushed to the caches, and the
				// event is returned unchanged.
				System.out.println("ERROR - Invalid type of event");
				return m_event;
			}
			TimeEventCache.modify(m_event);
			updateScheduledTaskCache(cs);
		} catch (SQLException sqle) {
			// Database failures from the non-recurring branches are reported as the general
			// database error; those from the recurring branch were already mapped to the
			// invalid-event error.
			sqle.printStackTrace();
			cs.log(sqle);
			throw new TransformerException("ErrorMessages",ErrorMessages.m_DATABASE);
		}
		
		return m_event;
	}
	
	/**
	 * Points every cached ScheduledTask that uses this event at the new event object. Any failure,
	 * including a null from the cache lookup, falls back to refreshing the whole cache.
	 */
	private void updateScheduledTaskCache(CommonServices cs)
	{
	  try
	  {
		List taskIds = ScheduledTaskStorage.superFetchAllScheduledTaskIds(cs,m_event);
		int len = taskIds.size();
		Identifier tmp = null;
		for(int i = 0; i < len; i++)
		{
		  tmp = (Identifier)taskIds.get(i);
		  ScheduledTask st = ScheduledTaskCache.get(tmp);
		  st.setEvent(m_event);
		  ScheduledTaskCache.update(st);
		}
	  }
	  catch(java.lang.Exception e)
	  {
		ScheduledTaskCache.refresh();
	  }
	}

	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendTransferable(m_event);
	}

	public void unmarshal(TRCP trcp, File file) throws Exception
	{
	  super.unmarshal(trcp,file);
	  m_event = (Event) trcp.receiveTransferable(file);
	}

	public void print(int indentLevel)
	{
		super.print(indentLevel);
		Transferable.printTransferable(indentLevel+1,m_event,"m_event");
	}

public Transferable execute() throws TransformerException
{
  return null;
}


}
