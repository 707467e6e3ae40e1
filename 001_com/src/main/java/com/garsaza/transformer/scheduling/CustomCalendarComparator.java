/*
 * Orders CustomCalendar objects by name, ignoring case, except that a calendar named
 * DefaultCalendar is placed ahead of any other name.
 */
package com.garsaza.transformer.scheduling;

import java.util.Comparator;

/**
 * Object used to organize Calendars in a list.
 */
public class CustomCalendarComparator implements Comparator
{

	private static final String DEFAULT_CALENDAR_NAME = "DefaultCalendar";

	public int compare(Object o1, Object o2)
	{
		String key1 = ((CustomCalendar) o1).getName();
		String key2 = ((CustomCalendar) o2).getName();

		if (DEFAULT_CALENDAR_NAME.equals(key1))
		{
			return -1;
		}
		if (DEFAULT_CALENDAR_NAME.equals(key2))
		{
			return 1;
		}

		return key1.compareToIgnoreCase(key2);
	}
}
