/*
 * Deletes an externally triggered, recurring or absolute time event after checking that the
 * current user may delete it and that nothing still refers to it. Instead of cascading, any
 * reference from scheduled tasks aborts with an in-use error built from the PARAM constants; for
 * an externally triggered event, a reference from a recurring time event does the same. Only after
 * the storage delete succeeds is the event removed from TimeEventCache or from ETEListenerThread's
 * cache. The event comes from the constructor or refresh and is carried by marshal and unmarshal.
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
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;

import java.io.File;
import java.util.Vector;

public class DeleteEventCommand extends SchedulerCommand implements
		PrivilegedCommand
{

	private Event m_Event;

	// Parameters for the in-use error messages
	public static final String PARAM0_ETE = "Externally triggered event";
	/**
	 * The PARAM0 values name the kind of event being deleted, and the PARAM1 values name the kind
	 * of object still referring to it.
	 */
	public static final String PARAM0_RTE = "Recurring time event";
	public static final String PARAM0_ATE = "Absolute time event";
	public static final String PARAM1_COMBO_EVENT = "Combo Events";
	public static final String PARAM1_SCHEDULE = "Scheduled tasks";

	public DeleteEventCommand()
	{
	}

	public DeleteEventCommand(Event event) throws BadParameterException
	{
		refresh(event);
	}

	public void refresh(Event event) throws BadParameterException
	{
		if (event == null)
		{
			throw new BadParameterException("ErrorMessages",
					ErrorMessages.m_GENERIC_DELETE_NULL_OBJ,
					new String[] { "Event" });
		}

		m_Event = event;
	}

	public Uuid getMethodID()
	{
		return EventServiceConst.M_DeleteEvent;
	}

	public Transferable execute() throws TransformerException {
		return null;
	}

	public Transferable execute(CommonServices cs) throws TransformerException
	{

		User authUser = cs.getUser();
		// Authorization is checked before any storage access, so a refused request touches
		// nothing.
		if (!m_Event.canDelete(authUser))
			throw new AuthorizationException(
				"ErrorMessages",
				ErrorMessages.m_NO_CONT_DELETE_PERM,
				new Object[] { "Event" });

		try
		{
			Vector v;
			DBConfig config = (DBConfig) cs.getConfig();
			ScheduledTaskStorage sts = new ScheduledTaskStorage(config);
			// Each branch runs its reference checks before its delete. An event of any other type
			// is neither deleted nor removed from a cache, and execute still returns null.
			if (m_Event instanceof ExternallyTriggeredEvent)
			{

				//Check that ETE reference by RTE
				RecurringTimeEventStorage rtes = new RecurringTimeEventStorage(
						(DBConfig) cs.getConfig());
				// A recurring time event built on this externally triggered event counts as a
				// combo event and blocks the delete.
				v = rtes.fetchRecurringTimeEventsByETE((ExternallyTriggeredEvent) m_Event);
				if (v != null && v.size() > 0)
					throw new TransformerException("ErrorMessages",
							ErrorMessages.m_ERROR_DELETING_IN_USE,
							new Object[] { PARAM0_ETE, PARAM1_COMBO_EVENT });

				//Check that ETE reference by ScheduleTask
				v = sts.superFetchScheduledTaskByETE((ExternallyTriggeredEvent) m_Event);
				if (v != null && v.size() > 0)
					throw new TransformerException("ErrorMessages",
							ErrorMessages.m_ERROR_DELETING_IN_USE,
							new Object[] { PARAM0_ETE, PARAM1_SCHEDULE });

				ExternallyTriggeredEventStorage ete = new ExternallyTriggeredEventStorage(
						(DBConfig) cs.getConfig());
				ete.deleteExternallyTriggeredEvent((ExternallyTriggeredEvent) m_Event);

			}
			else if (m_Event instanceof RecurringTimeEvent)
			{
				//Check that RTE reference by ScheduleTask
				v = sts.superFetchScheduledTaskByRTE((RecurringTimeEvent) m_Event);
				if (v != null && v.size() > 0)
					throw new TransformerException("ErrorMessages",
							ErrorMessages.m_ERROR_DELETING_IN_USE,
							new Object[] { PARAM0_RTE, PARAM1_SCHEDULE });

				RecurringTimeEventStorage rtes = new RecurringTimeEventStorage(
					(DBConfig) cs.getConfig());
				rtes.deleteRecurringTimeEvent((RecurringTimeEvent) m_Event);

			}
			else if (m_Event instanceof AbsoluteTimeEvent)
			{
				//Check that ATE reference by ScheduleTask
				v = sts.superFetchScheduledTaskByATE((AbsoluteTimeEvent) m_Event);
				if (v != null && v.size() > 0)
					throw new TransformerException("ErrorMessages",
							ErrorMessages.m_ERROR_DELETING_IN_USE,
							new Object[] { PARAM0_ATE, PARAM1_SCHEDULE });

				AbsoluteTimeEventStorage ates = new AbsoluteTimeEventStorage(
						(DBConfig) cs.getConfig());
				ates.deleteEvent((AbsoluteTimeEvent) m_Event);
			}

		}catch (TransformerException te){
			// The in-use errors thrown above also arrive here; they are logged and rethrown
			// unchanged.
			cs.log(te);
			throw te;
		} catch (Exception e){
			// Other failures are logged and passed on to the caller.
			cs.log(e);
			// Wrapping in RuntimeException lets checked storage exceptions leave a method that
			// declares only TransformerException.
			throw new RuntimeException(e);
		}

		// Cache removal sits outside the try, so it runs only when the delete finished without an
		// exception.
		if (m_Event instanceof RecurringTimeEvent
				|| m_Event instanceof AbsoluteTimeEvent)
			TimeEventCache.delete(m_Event);
		else if (m_Event instanceof ExternallyTriggeredEvent)
			ETEListenerThread
				.invalidateCacheEntry((ExternallyTriggeredEvent) m_Event);
		return null;
	}

	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendTransferable(m_Event);
	}

	public void unmarshal(TRCP trcp, File f) throws Exception
	{
		super.unmarshal(trcp, f);
		m_Event = (Event) trcp.receiveTransferable(f);
	}

	public void print(int level)
	{
		super.print(level);
		Transferable.printTransferable(level, m_Event, "m_Event");
	}
}
