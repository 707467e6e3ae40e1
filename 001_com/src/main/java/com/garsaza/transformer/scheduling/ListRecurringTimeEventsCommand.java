package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.utils.CommonHelper;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

/**
 * This command is responsible for listing all
 * the RecurringTimeEvents, optionally restricted to a CustomCalendar
 * or an ExternallyTriggeredEvent.
 * @see com.garsaza.transformer.scheduling.RecurringTimeEvent
 * @see com.garsaza.transformer.scheduling.CustomCalendar
 */
public class ListRecurringTimeEventsCommand extends SchedulerCommand
{
	/**
	 * At most one of m_custcal and m_ete is set through the constructors, because each refresh
	 * clears the other. When both are null, execute lists every recurring time event.
	 */
	CustomCalendar m_custcal;
	ExternallyTriggeredEvent m_ete;

    /**
     * The constructor to instantiate a ListRecurringTimeEventsCommand
     * object with no input.
     */
	public ListRecurringTimeEventsCommand()
	{
		m_custcal = null;
		m_ete = null;
	}

    /**
     * The constructor to instantiate a ListRecurringTimeEventsCommand
     * object with input CustomCalendar object (search criteria).
     * @see com.garsaza.transformer.scheduling.CustomCalendar
     * @param cc
     */
	public ListRecurringTimeEventsCommand(CustomCalendar cc)
	{
		// Also leaves m_ete null.
		refresh(cc);
	}

    /**
     * The constructor to instantiate a ListRecurringTimeEventsCommand
     * object with input ExternallyTriggeredEvent object (search criteria).
     * @see com.garsaza.transformer.scheduling.ExternallyTriggeredEvent
     * @param ete
     */
	public ListRecurringTimeEventsCommand(ExternallyTriggeredEvent ete)
	{
		refresh(ete);
	}

	/** 
	 * Restarts this command
	 * @param ete
	 * @see com.garsaza.transformer.scheduling.ExternallyTriggeredEvent
	 */
	public void refresh(ExternallyTriggeredEvent ete)
	{
		m_ete = ete;
		m_custcal = null;
	}

	/**
	 * Restarts this command.
	 * @param cc
	 * @see com.garsaza.transformer.scheduling.CustomCalendar
	 */
	public void refresh(CustomCalendar cc)
	{
		m_custcal = cc;
		m_ete = null;
	}

	/**
	 * This inherited method, marshal(TRCP), is responsible for
	 * streaming data from the ListRecurringTimeEventsCommand object.
	 * It works as well as Transferable.java in the TRCP stream.
	 * @exception Exception It could be thrown for any failures 
	 * when sending the ListRecurringTimeEventsCommand object to a 
	 * stream through TRCP
	 * @see com.garsaza.transformer.TRCP
	 */
	public void marshal(TRCP th) throws Exception
	{
		// allow my ancestors to send themselves
		super.marshal(th);

		// Marshall this class
		// Write out my members in the order given in the class description.
		th.sendTransferable(m_custcal);
		// The send order is calendar, then event, and unmarshal reads them in that same order.
		th.sendTransferable(m_ete);
	}

	/**
	 * This inherited method, unmarshal(TRCP, File), is responsible for
	 * reading data to the ListRecurringTimeEventsCommand object from TRCP stream 
	 * through a file.
	 * File is where a transferable writes its data if that data is 
	 * too big to fit into memory.
	 * @param th the input TRCP object using which the data is read
	 * @param temp the input File to read data to the 
	 * ListRecurringTimeEventsCommand object
	 * @exception Exception It could be thrown when reading the data is failed.
	 * @see com.garsaza.transformer.TRCP
	 * @see java.io.File 
	 */
	public void unmarshal(TRCP th, File temp) throws Exception
	{
		// allow my ancestors to build themselves
		super.unmarshal(th, temp);

		// Read my members in order.
		m_custcal = (CustomCalendar)th.receiveTransferable(temp);
		// Unlike refresh, unmarshal does not clear one field when the other is set.
		m_ete = (ExternallyTriggeredEvent)th.receiveTransferable(temp);
	}

	/**
	 * This inherited method, print(int), is responsible for printing 
	 * the values of ListRecurringTimeEventsCommand object to the standard 
	 * output.
	 * @param margin the indentation used when printing
	 */
	public void print(int margin)
	{
		// Only superclass fields are printed; the calendar and event criteria are not.
		super.print(margin);
	}

	public Transferable execute(CommonServices cs) throws TransformerException
	{
		// The configuration must be a DBConfig; any other type fails here with a
		// ClassCastException.
		RecurringTimeEventStorage rteStorage = new RecurringTimeEventStorage((DBConfig)cs.getConfig());
		Vector vecRes = null;

		User user = cs.getUser();
		// A null user counts as a superuser: queries get no owner restriction and results are not
		// filtered by access.
		boolean superuser = (user == null) || user.getSuperUserFlag();

		try
		{
			if(superuser)
			{
				// If both criteria are set, the calendar takes precedence over the event.
				if(m_custcal == null && m_ete == null)
					vecRes = rteStorage.fetchRecurringTimeEvents(null);
				else if(m_custcal != null)
					vecRes = rteStorage.fetchRecurringTimeEventsByCustomCalendar(m_custcal, null);
				else if(m_ete != null)
					vecRes = rteStorage.fetchRecurringTimeEventsByETE(m_ete);
			}
			else
			{
				// Non-superusers pass their identifier as a string so that storage restricts the
				// query to them.
				if(m_custcal == null && m_ete == null)
					vecRes = rteStorage.fetchRecurringTimeEvents(user.getIdentifier().toString());
				else if(m_custcal != null)
					vecRes = rteStorage.fetchRecurringTimeEventsByCustomCalendar(m_custcal, user.getIdentifier().toString());
				else if(m_ete != null)
					vecRes = rteStorage.fetchRecurringTimeEventsByETE(m_ete, user.getIdentifier().toString());
			}
		}
		catch (SQLException sqle)
		{
			// The SQL failure is logged before being rethrown as a TransformerException with
			// m_INVALID_RTE.
			cs.log(sqle);
			throw new TransformerException("ErrorMessages", 
											ErrorMessages.m_INVALID_RTE);
		}

		ResultVector rvActualResult = new ResultVector();
		ExternallyTriggeredEvent ete = null;

		// A null storage result returns null rather than an empty ResultVector.
		if(vecRes == null)
			return null;

		// Non super users only get the events they can access.
		Vector vecActualResult = null;
		// Superusers get the storage result unchanged. For others, filterUnaccessibleObjects fills
		// vecActualResult from vecRes.
		if(superuser)
			vecActualResult = vecRes;
		else
		{
			vecActualResult = new Vector();
			ConversionRoutines.filterUnaccessibleObjects(vecRes, vecActualResult,
					CommonHelper.getUuidListFromPersistentList(vecRes), cs);
		}
		return new ResultVector(vecActualResult);
	}

	public Transferable execute() throws TransformerException
	{
		// There should be no reason to call this method.
		return new ResultVector();
	}
}
