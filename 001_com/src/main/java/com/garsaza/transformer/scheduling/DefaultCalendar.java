/*
 * Answers calendar questions (year, quarter, month and week numbers, the first and last dates of
 * weeks, months, quarters and years, and the nearest working or non-working day) against a
 * CustomCalendar kept in a static field that every caller shares. setCustomCalendar must run
 * before any method that reads the week start day or the working-day lists, or those calls fail on
 * the null field. isAWorkDay is the single working-day test, and the navigation methods step a
 * Calendar one day at a time and ask it about each day. Months (periods) are 0-based as in
 * Calendar, quarters and weeks are 1-based, and the overloads without a year use the current year.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.utils.CalendarUtil;

import java.util.Calendar;
import java.util.Date;

public class DefaultCalendar implements CalendarObject
{

	/**
	 * Static, so the single instance from getInstance and any other instance all answer from
	 * whatever calendar was last set.
	 */
	private static CustomCalendar customCal;

	/**
	 * Current year, used as the default by every overload that takes no year.
	 */
	private int Year()
	{
		return Year(new Date());
	}

	private int get(Date dt, int field)
	{
		Calendar cal = Calendar.getInstance();
		// The custom calendar's week start day is 0-based with Sunday as 0, matching the
		// DAY_OF_WEEK - 1 test in isAWorkDay, while Calendar.SUNDAY is 1, hence the + 1.
		cal.setFirstDayOfWeek(customCal.getWeekStartDay() + 1);
		cal.setTime(dt);
		int year = cal.get(field);
		cal.clear();
		cal = null;
		return year;
	}

	/**
	 * Precedence: an exact match in the working dates wins, then a weekday listed as non-working,
	 * then an exact match in the non-working dates, and anything else is a work day. Matching uses
	 * Date.equals, so a listed date only matches the identical instant; the navigation methods
	 * pass midnight dates rebuilt from year, month and day.
	 */
	public boolean isAWorkDay(Date dt)
	{
		Date[] working_dates = customCal.getWorkingDates();
		int[] non_working_days = customCal.getNonWorkingDays();
		Date[] non_working_dates = customCal.getNonWorkingDates();

		if (working_dates != null)
			for (int n = 0; n < working_dates.length; n++)
				if (dt.equals(working_dates[n]))
					return true;
		if (non_working_days != null)
		{
			Calendar c = Calendar.getInstance();
			c.setTime(dt);
			int day_of_week = c.get(Calendar.DAY_OF_WEEK);
			// non_working_days holds 0-based weekdays, so DAY_OF_WEEK (Sunday = 1) is shifted down
			// by one; Saturday, DAY_OF_WEEK 7, matches entry 6.
			for (int n = 0; n < non_working_days.length; n++)
				if (non_working_days[n] == day_of_week - 1)
					return false;
		}
		if (non_working_dates != null)
		{
			for (int n = 0; n < non_working_dates.length; n++)
				if (dt.equals(non_working_dates[n]))
					return false;
			return true;
		}
		return true;
	}

	public int FirstYear()
	{
		return -1;
	}

	public int Year(Date dt)
	{
		if (dt == null)
			return -1;
		else
			return get(dt, Calendar.YEAR);
	}

	/**
	 * Derived from the 0-based month: May gives Period 4, value 5, and ceil(5 / 3.0) = 2.
	 */
	public int Quarter(Date dt)
	{
		if (dt == null)
			return -1;
		else
		{
			int value = Period(dt) + 1;
			return (int) Math.ceil(value / 3d);
		}
	}

	/**
	 * Returns the 0-based Calendar month, so January is 0; null gives -1.
	 */
	public int Period(Date dt)
	{
		if (dt == null)
			return -1;
		else
			return get(dt, Calendar.MONTH);
	}

	/**
	 * Counts weeks from the week start day on or before 1 January of dt's year, so week 1 may
	 * begin in December, and every week starts on the custom calendar's week start day.
	 */
	public int Week(Date dt)
	{
		if (dt == null)
			return -1;
		else
		{
			int weekNumber = -1;
			int year = Year(dt);
			Calendar cal = Calendar.getInstance();
			cal.clear();

			cal.set(year, Calendar.JANUARY, 1);
			cal.getTime();
			int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
			// Moves back to the most recent week start on or before 1 January: with 1 January a
			// Wednesday (3) and weeks starting Monday (1), numDays is -2, landing on 30 December.
			// A positive difference would be a later day, so 7 is subtracted.
			int numDays = customCal.getWeekStartDay() - dayOfWeek;
			if (numDays > 0)
				numDays -= 7;
			cal.add(Calendar.DAY_OF_MONTH, numDays);

			int i = 1;
			// Step forward one day at a time until "cal"
			// reaches the passed in date.
			Date iteratorDate = CalendarUtil.clearTimePart(dt);
			// Time of day is cleared so that a time later on the same day does not count as one
			// more day.
			while (iteratorDate.after(cal.getTime()))
			{
				cal.add(Calendar.DAY_OF_MONTH, 1);
				i++;
			}

			// i is the 1-based day count from the week start. Continuing the example, Monday 6
			// January is 7 days on, giving i = 8 and week ceil(8 / 7.0) = 2, while 5 January gives
			// i = 7 and week 1.
			weekNumber = (int) Math.ceil(i / 7d);
			cal.clear();
			cal = null;

			return weekNumber;
		}
	}

	public Date FirstOfYear()
	{
		return FirstOfYear(Year());
	}

	/**
	 * clear() zeroes every field, so the result is midnight of 1 January in the default time zone.
	 */
	public Date FirstOfYear(int yr)
	{
		Calendar c = java.util.Calendar.getInstance();
		c.clear();
		c.set(yr, Calendar.JANUARY, 1);
		Date d = c.getTime();
		c.clear();
		c = null;
		return d;
	}

	public Date FirstOfQuarter(int qtr)
	{
		return FirstOfQuarter(qtr, Year());
	}

	public Date FirstOfQuarter(int qtr, int yr)
	{
		// qtr is 1-based and becomes the 0-based first month: quarter 3 gives period 6, July.
		return FirstOfPeriod((qtr - 1) * 3, yr);
	}

	public Date FirstOfPeriod(int perd)
	{
		return FirstOfPeriod(perd, Year());
	}

	public Date FirstOfPeriod(int perd, int yr)
	{
		Calendar c = java.util.Calendar.getInstance();
		c.clear();
		c.set(yr, perd, 1);
		Date d = c.getTime();
		c.clear();
		c = null;
		return d;
	}

	public Date BeginningOfWeek(int wk)
	{
		return BeginningOfWeek(wk, Year());
	}

	/**
	 * The week is resolved by Calendar's own WEEK_OF_YEAR rules, which also depend on the default
	 * locale's minimal days in the first week, rather than by the day count used in Week.
	 */
	public Date BeginningOfWeek(int wk, int yr)
	{
		Calendar c = java.util.Calendar.getInstance();

		c.clear();

		// Set the Year.
		c.set(Calendar.YEAR, yr);

		// Set the First day of the week.
		c.setFirstDayOfWeek(customCal.getWeekStartDay() + 1);

		// Set the beginning of the week.
		c.set(Calendar.DAY_OF_WEEK, customCal.getWeekStartDay() + 1);

		// Set the week.
		c.set(Calendar.WEEK_OF_YEAR, wk);

		Date d = c.getTime();
		c.clear();
		c = null;
		return d;
	}

	public Date BeginningOfWorkWeek(int wk)
	{
		return BeginningOfWorkWeek(wk, Year());
	}

	/**
	 * Moves forward from the week start until isAWorkDay accepts a day. After seven non-working
	 * days in a row it returns null.
	 */
	public Date BeginningOfWorkWeek(int wk, int yr)
	{
		Calendar c = java.util.Calendar.getInstance();
		c.clear();
		int attempt_count = 0;
		Date d = BeginningOfWeek(wk, yr);
		c.setTime(d);
		while (!isAWorkDay(d))
		{
			// if we've attempted 7 times and we haven't found a working day,
			// this is not a good week
			if (++attempt_count == 7)
			{
				d = null;
				break;
			}
			c.add(Calendar.DATE, 1);
			d = c.getTime();
		}
		c = null;
		return d;
	}

	public Date PreviousWorkingDay(Date dDate)
	{
		Calendar c = java.util.Calendar.getInstance();
		c.clear();
		Date d;
		Calendar srcCal = Calendar.getInstance();
		srcCal.setTime(dDate);
		int yr = srcCal.get(Calendar.YEAR);
		int mth = srcCal.get(Calendar.MONTH);
		int day = srcCal.get(Calendar.DATE);
		// Rebuilding from year, month and day on a cleared Calendar drops the time of day so
		// isAWorkDay's exact matching applies. The loop steps back before its first test, so dDate
		// itself is never returned.
		c.set(yr, mth, day);
		do
		{
			c.add(Calendar.DATE, -1);
			d = c.getTime();
		} while (!isAWorkDay(d));
		c.clear();
		c = null;
		return d;
	}

	/**
	 * Searches backwards from the day before dDate and returns null as soon as it steps before
	 * dBoundary, so the boundary day itself can still be the answer. When hasWorkingDay reports
	 * false for the boundary, the result is the boundary if it is a work day, otherwise null.
	 */
	public Date PreviousWorkingDay(Date dDate, Date dBoundary)
	{
		Date d = null;
		if (customCal.hasWorkingDay(dBoundary))
		{
			Calendar c = java.util.Calendar.getInstance();
			c.clear();
			Calendar srcCal = Calendar.getInstance();
			srcCal.setTime(dDate);
			int yr = srcCal.get(Calendar.YEAR);
			int mth = srcCal.get(Calendar.MONTH);
			int day = srcCal.get(Calendar.DATE);
			c.set(yr, mth, day);
			do
			{
				c.add(Calendar.DATE, -1);
				d = c.getTime();
				if (dBoundary.compareTo(d) > 0)
					return null;
			} while (!isAWorkDay(d));
			c.clear();
			c = null;
		} else if (isAWorkDay(dBoundary))
			d = dBoundary;
		return d;
	}

	public Date EndOfWeek(int wk)
	{
		return EndOfWeek(wk, Year());
	}

	public Date EndOfWeek(int wk, int yr)
	{
		Calendar c = java.util.Calendar.getInstance();
		c.clear();
		c.setTime(BeginningOfWeek(wk, yr));

		// The end is always six days after BeginningOfWeek for the same week and year.
		c.add(Calendar.DATE, 6);
		Date d = c.getTime();
		c.clear();
		c = null;
		return d;
	}

	public Date EndOfWorkWeek(int wk)
	{
		return EndOfWorkWeek(wk, Year());
	}

	/**
	 * Mirror of BeginningOfWorkWeek: walks back from EndOfWeek and returns null after seven
	 * non-working days.
	 */
	public Date EndOfWorkWeek(int wk, int yr)
	{
		Date d = EndOfWeek(wk, yr);
		Calendar c = java.util.Calendar.getInstance();
		c.clear();
		c.setTime(d);
		int counter = 0;
		while (!isAWorkDay(d))
		{
			// if we've attempted 7 times and we haven't found a working day,
			// this is not a good week
			if (++counter == 7)
			{
				d = null;
				break;
			}
			c.add(Calendar.DATE, -1);
			d = c.getTime();
		}
		c = null;
		return d;
	}

	public Date EndOfPeriod(int perd)
	{
		return EndOfPeriod(perd, Year());
	}

	public Date EndOfPeriod(int perd, int yr)
	{
		Calendar c = java.util.Calendar.getInstance();
		c.clear();
		// Relies on Calendar leniency: the first day of month perd + 1, minus one day. For perd 1
		// (February) in 2024 that is 1 March minus a day, 29 February. perd 11 rolls into January
		// of yr + 1 and yields 31 December.
		c.set(yr, perd + 1, 1);
		c.add(Calendar.DATE, -1);
		Date d = c.getTime();
		c.clear();
		c = null;
		return d;
	}

	public Date EndOfQuarter(int qtr)
	{
		return EndOfQuarter(qtr, Year());
	}

	public Date EndOfQuarter(int qtr, int yr)
	{
		Calendar c = java.util.Calendar.getInstance();
		c.clear();
		// For quarter 4 this asks for quarter 5, whose first period 12 rolls over to 1 January of
		// the next year, so the result is 31 December.
		c.setTime(FirstOfQuarter(qtr + 1, yr));
		c.add(Calendar.DATE, -1);
		Date d = c.getTime();
		c.clear();
		c = null;
		return d;
	}

	public Date EndOfYear()
	{
		return EndOfYear(Year());
	}

	public Date EndOfYear(int yr)
	{
		Calendar c = java.util.Calendar.getInstance();
		c.clear();
		// One day before 1 January of the next year, at midnight.
		c.setTime(FirstOfYear(yr + 1));
		c.add(Calendar.DATE, -1);
		Date d = c.getTime();
		c.clear();
		c = null;
		return d;
	}

	/**
	 * Day of the month, 1-based, since a period here is a calendar month.
	 */
	public int DayOfPeriod(Date dDate)
	{
		Calendar c = java.util.Calendar.getInstance();
		c.setTime(dDate);
		return c.get(Calendar.DATE);
	}

	/**
	 * Replaces the calendar used by every DefaultCalendar caller, so it must be set before the
	 * first calendar query.
	 */
	public static synchronized void setCustomCalendar(CustomCalendar cc)
	{
		customCal = cc;
	}

	/**
	 * Creates the shared instance on the first call and returns the same one afterwards. Its
	 * answers depend on what setCustomCalendar last stored.
	 */
	public static CalendarObject getInstance()
	{
		if (_DefaultCalendar == null)
			_DefaultCalendar = new DefaultCalendar();
		return _DefaultCalendar;
	}

	private static DefaultCalendar _DefaultCalendar;

	/**
	 * Returns the first working day after the specified date. Returns null
	 * unless the custom calendar reports a working day for the specified date.
	 */
	public Date NextWorkingDay(Date dDate)
	{
		Date d = null;
		if (customCal.hasWorkingDay(dDate))
		{
			Calendar c = java.util.Calendar.getInstance();
			c.clear();
			Calendar srcCal = Calendar.getInstance();
			srcCal.setTime(dDate);
			int yr = srcCal.get(Calendar.YEAR);
			int mth = srcCal.get(Calendar.MONTH);
			int day = srcCal.get(Calendar.DATE);
			// Time of day is dropped by rebuilding from year, month and day. The loop always moves
			// at least one day, so dDate is never returned.
			c.set(yr, mth, day);
			do
			{
				c.add(Calendar.DATE, 1);
				d = c.getTime();
			} while (!isAWorkDay(d));
			c.clear();
			c = null;
		}
		return d;
	}

	/**
	 * Returns the first non-working day on or after the specified date.
	 * Returns null unless the custom calendar reports a non-working day for
	 * the specified date.
	 */
	public Date NextNonWorkingDay(Date dDate)
	{
		Date d = null;
		if (customCal.hasNonWorkingDay(dDate))
		{
			Calendar c = java.util.Calendar.getInstance();
			c.clear();
			Calendar srcCal = Calendar.getInstance();
			srcCal.setTime(dDate);
			int yr = srcCal.get(Calendar.YEAR);
			int mth = srcCal.get(Calendar.MONTH);
			int day = srcCal.get(Calendar.DATE);
			c.set(yr, mth, day);
			// Unlike NextWorkingDay, dDate itself is tested first and is returned when it is not a
			// work day.
			d = c.getTime();
			while (isAWorkDay(d))
			{
				c.add(Calendar.DATE, 1);
				d = c.getTime();
			}
			c.clear();
			c = null;
		}
		return d;
	}

	/**
	 * Returns the first non-working day before the specified date. Returns
	 * null if the custom calendar defines no non-working days or dates.
	 */
	public Date PreviousNonWorkingDay(Date dDate)
	{
		int[] non_working_days = customCal.getNonWorkingDays();
		Date[] non_working_dates = customCal.getNonWorkingDates();
		// With no non-working weekday or date, isAWorkDay is always true and the backward loop
		// below could never stop, so null is returned instead.
		if ((non_working_days == null || non_working_days.length == 0)
				&& (non_working_dates == null || non_working_dates.length == 0))
			return null;
		Calendar c = java.util.Calendar.getInstance();
		c.clear();
		Date d;
		Calendar srcCal = Calendar.getInstance();
		srcCal.setTime(dDate);
		int yr = srcCal.get(Calendar.YEAR);
		int mth = srcCal.get(Calendar.MONTH);
		int day = srcCal.get(Calendar.DATE);
		c.set(yr, mth, day);
		do
		{
			c.add(Calendar.DATE, -1);
			d = c.getTime();
		} while (isAWorkDay(d));
		c.clear();
		c = null;
		return d;
	}

	/**
	 * Returns the first non-working day before the specified date. If no
	 * non-working day is found before reaching the boundary date, a null
	 * value is returned.
	 */
	public Date PreviousNonWorkingDay(Date dDate, Date dBoundary)
	{
		Date d = null;
		Calendar c = java.util.Calendar.getInstance();
		c.clear();
		Calendar srcCal = Calendar.getInstance();
		srcCal.setTime(dDate);
		int yr = srcCal.get(Calendar.YEAR);
		int mth = srcCal.get(Calendar.MONTH);
		int day = srcCal.get(Calendar.DATE);
		c.set(yr, mth, day);
		do
		{
			c.add(Calendar.DATE, -1);
			d = c.getTime();
			// compareTo > 0 means d lies before the boundary, so the boundary day is still
			// examined and is returned if it is not a work day.
			if (dBoundary.compareTo(d) > 0)
				return null;
		} while (isAWorkDay(d));
		c.clear();
		c = null;
		return d;
	}

	/**
	 * Returns the shared CustomCalendar typed as Object. It is null until setCustomCalendar runs.
	 */
	public Object getCalendar()
	{
		return customCal;
	}

}
