/*
 * Interactive console menu for creating, listing, deleting, fetching, changing and triggering
 * externally triggered events on a scheduler connection. control() shows a numbered menu and sends
 * each choice to one private handler. Most handlers first let the user pick an existing event
 * through EventFetch, then build a scheduling command, submit it on the shared connection and
 * print what comes back. An exception in a handler is printed and the menu is shown again; choice
 * 0 ends the loop.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.ChangeEventPropertiesCommand;
import com.garsaza.transformer.scheduling.CreateExternallyTriggeredEventCommand;
import com.garsaza.transformer.scheduling.DeleteEventCommand;
import com.garsaza.transformer.scheduling.ExternallyTriggeredEvent;
import com.garsaza.transformer.scheduling.GetExternallyTriggeredEventCommand;
import com.garsaza.transformer.scheduling.ListExternallyTriggeredEventsCommand;
import com.garsaza.transformer.scheduling.TriggerExternallyTriggeredEventCommand;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Vector;

/**
 * CLI for scheduling
 */
class ExternallyTriggeredEventMenu extends Menu implements NoShip
{
	private InputOutput m_io = null;
	/**
	 * The position of each entry is the number control() switches on, so reordering or inserting
	 * entries also requires changing that switch.
	 */
	private static Vector m_menu;
	private static String m_menu_heading = "ExternallyTriggeredEvent Commands Menu";
	/**
	 * The shared connection is taken at construction time and cast to SchedulerConnection; if it
	 * is of another type, the cast throws ClassCastException while the menu is being built.
	 */
	private SchedulerConnection m_mts = (SchedulerConnection)
	  NewConnectionMenu.getMultiTypeServerConnection(); //multi-type server connection

	static {
		m_menu = new Vector();
		m_menu.addElement("Exit");
		m_menu.addElement("Create ExternallyTriggered Event");
		m_menu.addElement("List ExternallyTriggered Events");
		m_menu.addElement("Delete ExternallyTriggered Event");
		m_menu.addElement("Get ExternallyTriggered Event");
		m_menu.addElement("Change ExternallyTriggered Event Properties");
		m_menu.addElement("Trigger ExternallyTriggered Event");
	}

	ExternallyTriggeredEventMenu(SchedulerConnection connection, InputOutput io)
	  throws TransformerException
	{
		m_io = io;
	}

	public void control()
	{
		// -100 matches no menu index, so the loop body runs at least once before the first real
		// choice is read.
		int response = -100;
		while (response != 0) {
			// The try sits inside the loop so that a failing handler only prints its stack trace
			// and the menu is offered again.
			try {
				response = m_io.getMenuChoice(m_menu_heading, m_menu);
				switch (response) {
					case 0: return;
					case 1: doCreateExternallyTriggeredEvent(); break;
					case 2: doListExternallyTriggeredEvents(); break;
					case 3: doDeleteExternallyTriggeredEvent(); break;
					case 4: doGetExternallyTriggeredEvent(); break;
					case 5: doChangeExternallyTriggeredEvent(); break;
					case 6: doTriggerExternallyTriggeredEvent(); break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void doChangeExternallyTriggeredEvent()
 	  throws TransformerException
	{
		Identifier workFlowEventId = null;

		EventFetch ef = new EventFetch(
 		  m_mts, m_io, "ExternallyTriggered");
		// The cast assumes EventFetch, given "ExternallyTriggered", returns an
		// ExternallyTriggeredEvent chosen by the user.
		ExternallyTriggeredEvent se = (ExternallyTriggeredEvent)
		  ef.getObject();

		// The hold flag is set from the yes/no answer, which defaults to false.
		se.setHold(m_io.getBoolean(
		  "Enter value to change the isEnabled attribute: ", false));

		java.util.Date bDate = null;
		java.util.Date eDate = null;

		// Each date is parsed with the default-locale, default-style date format, such as an
		// abbreviated month, day and year. Any failure, including a parse error, leaves that date
		// as it was and only reports it, so the begin and end dates change independently.
		try {
			bDate = DateFormat.getDateInstance().parse(m_io.getString(
			  "Enter begin date using the format MMM DD, YYYY)"));
			se.setBeginDate(bDate);
		} catch (Throwable t) {
			t.printStackTrace();
			System.out.println(" begin date unchanged");
		}

		try {
			eDate = DateFormat.getDateInstance().parse(m_io.getString(
			  "Enter end date using the format MMM DD, YYYY)"));
			se.setEndDate(eDate);
		} catch (Throwable t) {
			t.printStackTrace();
			System.out.println("end date unchanged");
		}

		// The locally modified event is submitted, and the server's returned event is printed
		// rather than the local copy.
		ChangeEventPropertiesCommand e = new ChangeEventPropertiesCommand(se);
		ExternallyTriggeredEvent event = (ExternallyTriggeredEvent)m_mts.submit(e);
		event.print(0);
	}

	private void doCreateExternallyTriggeredEvent()
	  throws TransformerException
	{
		String name = m_io.getString("Enter a name of this ExternallyTriggeredEvent: ");
		String desc = m_io.getString("Enter a description for this ExternallyTriggeredEvent: ");
		boolean isEnabled = m_io.getBoolean("Enter value for the isEnabled attribute: ", true);
		Identifier workFlowEventId = null;
		String beginDate;
		String endDate;
		Date bDate = null;
		Date eDate = null;

		// The prompt repeats until the input parses; a null answer means the begin date is the
		// current moment.
		while (true) {
			try {
				beginDate = m_io.getString(
				  "Enter begin date. (Only MMM DD, YYYY are used)");
				if (beginDate == null) {
					System.out.println(" assuming begin date is today");
					bDate = new Date();
				} else {
					bDate = DateFormat.getDateInstance().parse(beginDate);
				}
				break;
			} catch (ParseException pe) {
				System.out.println(" invalid date format " + pe);
			}
		}

		// A null answer leaves eDate null, meaning the event has no end date; bad input repeats
		// the prompt.
		while (true) {
			try {
				endDate = m_io.getString(
				  "Enter end date. (Only MMM DD, YYYY are used)");
				if (endDate == null) {
					System.out.println(" assuming there is no end date (null)");
				} else {
					eDate = DateFormat.getDateInstance().parse(endDate);
				}
				break;
			} catch (ParseException pe) {
				System.out.println(" invalid date format " + pe);
			}
		}

		// The dates are not constructor arguments, so they are applied afterwards through the
		// setters before submission.
		CreateExternallyTriggeredEventCommand e =
		  new CreateExternallyTriggeredEventCommand(
		  name, desc, isEnabled, null);
		e.setBeginDate(bDate);
		e.setEndDate(eDate);
		ExternallyTriggeredEvent event = (ExternallyTriggeredEvent)m_mts.submit(e);
		// A null reply from the server is reported as an error instead of being printed.
		if (event != null) {
			event.print(0);
		} else {
			System.out.println("ERROR creating Work Flow Event");
		}
	}

	private void doDeleteExternallyTriggeredEvent()
	  throws TransformerException
	{
		ExternallyTriggeredEvent event = null;

		EventFetch ef = new EventFetch(
		  m_mts, m_io, "ExternallyTriggered");
		if (ef != null) {
			ExternallyTriggeredEvent se = (ExternallyTriggeredEvent)
			  ef.getObject();
			// If the user picks no event, nothing is submitted and no message is shown.
			if (se == null) {
				return;
			}
			DeleteEventCommand e = new DeleteEventCommand(se);
			m_mts.submit(e);
		}
	}

	private void doGetExternallyTriggeredEvent()
	  throws TransformerException
	{
		Identifier eventId = null;
		ExternallyTriggeredEvent event = null;

		EventFetch ef = new EventFetch(
		  m_mts, m_io, "ExternallyTriggered");
		ExternallyTriggeredEvent se = (ExternallyTriggeredEvent) ef.getObject();
		if (se == null) {
			return;
		}
		// The event is looked up again by its identifier, so the printed data is what the server
		// holds now, not the copy returned by the picker.
		GetExternallyTriggeredEventCommand e =
		  new GetExternallyTriggeredEventCommand(se.getIdentifier());
		event = (ExternallyTriggeredEvent)m_mts.submit(e);
		event.print(0);
	}

	private void doListExternallyTriggeredEvents()
	  throws TransformerException
	{
		ResultVector evVec = null;

		ListExternallyTriggeredEventsCommand e =
		  new ListExternallyTriggeredEventsCommand();
		// The reply is treated as a list; each element is cast to ExternallyTriggeredEvent and
		// printed under its index.
		evVec = (ResultVector)m_mts.submit(e);
		System.out.println(
		  "ready to see what we have elements = " + evVec.size());

		for (int i = 0; i < evVec.size(); i++) {
			ExternallyTriggeredEvent evt = (ExternallyTriggeredEvent)
			  evVec.elementAt(i);
			System.out.println("element " + i);
			evt.print(0);
		}
	}

	private void doTriggerExternallyTriggeredEvent()
	  throws TransformerException
	{
		ExternallyTriggeredEvent event = null;

		EventFetch ef = new EventFetch(
		  m_mts, m_io, "ExternallyTriggered");
		if (ef != null) {
			// The chosen event is passed whole to the trigger command; the submit's reply is not
			// used.
			ExternallyTriggeredEvent se = (ExternallyTriggeredEvent)ef.getObject();
			TriggerExternallyTriggeredEventCommand e =
			  new TriggerExternallyTriggeredEventCommand(se);
			m_mts.submit(e);
		}
	}
}
