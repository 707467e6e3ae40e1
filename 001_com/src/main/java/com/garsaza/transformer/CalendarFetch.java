/*
 * Lets a console user pick one custom calendar from the scheduler. The constructor asks the
 * scheduler for the full list once. getObject turns that list into a numbered menu and maps the
 * chosen entry back to a CustomCalendar.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.CustomCalendar;
import com.garsaza.transformer.scheduling.ListCustomCalendarsCommand;

import java.util.Vector;

class CalendarFetch extends Fetch implements NoShip {

	private InputOutput m_io;
	private ResultVector m_calendars;
	private String m_menu_heading;
	private Vector m_menu;
	private boolean m_includeNone = true;

	CalendarFetch(SchedulerConnection sc, InputOutput io) throws TransformerException {
		m_io = io;
		m_calendars = (ResultVector) sc.submit(new ListCustomCalendarsCommand());
	}

	CalendarFetch(SchedulerConnection sc, InputOutput io, boolean includeNone) throws TransformerException {
		m_io = io;
		m_calendars = (ResultVector) sc.submit(new ListCustomCalendarsCommand());
		m_includeNone = includeNone;
	}

	void buildMenu() {
		CustomCalendar cal = null;
		m_menu = new Vector();
		m_menu_heading = "Calendars";
		if (m_includeNone) m_menu.addElement("None");
		int size = m_calendars.size();
		for (int i = 0; i < size; i++) {
			cal = (CustomCalendar) m_calendars.elementAt(i);
			m_menu.addElement(cal.getName());
		}
	}

	ResultVector getAll() {
		return m_calendars;
	}

	Object getObject() {
		buildMenu();
		int choice = m_io.getMenuChoice(m_menu_heading, m_menu);
		CustomCalendar cal = null;
		// With includeNone, menu entry 0 is "None" and maps to null, so calendar indices shift by
		// one: choice 3 returns the calendar at index 2. Without it, the choice is the index
		// itself.
		if (m_includeNone) {
			if (choice > 0) {
				cal = (CustomCalendar) m_calendars.elementAt(choice - 1);
			}
		} else {
			cal = (CustomCalendar) m_calendars.elementAt(choice);
		}
		return cal;
	}
}
