/*
 * Saves changed ScheduledTask properties. execute lets through only the task owner or a superuser.
 * When the task's event is a RecurringTimeEvent, it brings that event's next run time up to date.
 * It then saves the task and adds it to or removes it from ScheduledTaskCache according to its
 * hold flag.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.AuthorizationException;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class ChangeScheduledTaskPropertiesCommand extends SchedulerCommand
{
	private ScheduledTask m_task;

	public ChangeScheduledTaskPropertiesCommand()
	{
	}

	public ChangeScheduledTaskPropertiesCommand(ScheduledTask task) throws TransformerException
	{
		refresh(task);
	}

	public void refresh(ScheduledTask task) throws TransformerException
	{
		if(task == null)
			throw new BadParameterException("ErrorMessages",ErrorMessages.m_NULL_VALUE);

		m_task = task;
	}

	public Transferable execute(CommonServices cs) throws TransformerException
	{
		// check authorization
		//   only superuser or task owner can change the task object
		if (m_task != null && !m_task.getOwnerId().toString().equals(cs.getUser().getIdentifier().toString()) && !cs.getUser().getSuperUserFlag())
			throw new AuthorizationException("ErrorMessages", ErrorMessages.m_PERM_DENIED);

		try {
			Event e1 = m_task.getEvent();
			if (e1 instanceof RecurringTimeEvent) {

				RecurringTimeEvent rte = (RecurringTimeEvent)e1;
				//	Update the nextruntime in schedule event if the schedule time was modified
				RecurringTimeEventStorage recstorage = new RecurringTimeEventStorage((DBConfig)cs.getConfig());
				Calendar cal = Calendar.getInstance();
				Calendar nextruntime = Calendar.getInstance();
				// The next run time is captured before any recalculation, so the off-hold check
				// below judges the time that was due before this change.
				Date tempnext = rte.getNextRunTime();

				// When the schedule time was edited, an externally triggered event gets a null
				// next run time and any other event a recalculated one, and the event row is saved
				// at once.
				if(rte.getScheduleTimeUpdate())
				{
					if (rte.getExternallyTriggeredEvent() == null)
						rte.setNextRunTime(rte.CalculateNextRunTime());
					else
					  rte.setNextRunTime(null);
					recstorage.updateRecurringTimeEvent(rte);
				}
				//if its a current time run
				if(!m_task.getHold())
				{
					//	If current time run after the event has been in hold, remove the hold flag
					if(m_task.getOffHold())
					{
						// The flag is cleared only on the task object; it is persisted by the task
						// save below.
						m_task.setOffHold(false);
						//	If the previous nextruntime has already passed, recalculate it
						if(tempnext != null)
						{
							nextruntime.setTime(tempnext);
							// For example, a task taken off hold at 10:00 whose old next run time
							// was 09:00 gets a new next run time, while one due at 11:00 keeps its
							// time.
							if(nextruntime.before(cal))
							{
								if (rte.getExternallyTriggeredEvent() == null)
									rte.setNextRunTime(rte.CalculateNextRunTime());
								else
								  rte.setNextRunTime(null);
								recstorage.updateRecurringTimeEvent(rte);
							}
						}
					}
				}
			} 
			new ScheduledTaskStorage((DBConfig)cs.getConfig()).saveScheduledTask(m_task);
			// Held tasks are dropped from the cache, so after a save only tasks that are not on
			// hold remain there.
			if(!m_task.getHold())
				ScheduledTaskCache.update(m_task);
			else
				ScheduledTaskCache.remove(m_task);
		}
		catch (FileNotFoundException fe) 
		{
		  // FileNotFoundException has to be caught before IOException, its superclass; both are
		  // mapped to errors about missing SQL resources.
		  cs.log(fe);
		  throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
		}
		catch (IOException ie) 
		{
	      cs.log(ie);
		  throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_STMNT_NOT_FOUND);
		}
		catch (java.lang.Exception e) 
		{
		  // TransformerExceptions pass through unchanged, and any other exception is logged and
		  // wrapped in an unchecked RuntimeException.
		  cs.log(e);
		  if (e instanceof TransformerException)
		    throw (TransformerException) e;
		  throw new RuntimeException(e);
		}

		return m_task;
	}

	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendTransferable(m_task);
	}

	public void unmarshal(TRCP trcp, File file) throws Exception
	{
	  super.unmarshal(trcp,file);
	  m_task = (ScheduledTask) trcp.receiveTransferable(file);
	}

	public void print(int indentLevel)
	{
		super.print(indentLevel);
		Transferable.printTransferable(indentLevel+1,m_task,"m_task");
	}

public Transferable execute() throws TransformerException
{
  return null;
}


}
