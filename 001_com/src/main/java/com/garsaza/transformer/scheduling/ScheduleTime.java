/*
 * Holds a recurring schedule's calendar, daily run window and interval, and finds run times within
 * them. Subclasses supply the periods and days. calc walks them year by year through the
 * CalendarObject, using getRuntimeForGivenDate for today and genDate with the daily start time for
 * later days. The calendar object is resolved from its name in the constructor and again in
 * unmarshal, and setCalendarObject keeps the name in step, so the schedule keeps its calendar
 * across TRCP. Without a calendar object every search returns null.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.utils.CalendarUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
 * Base of the schedule times of a RecurringTimeEvent. A schedule time names a calendar, the daily
 * start and end time of its runs and the interval in minutes between runs within that window.
 * Each subclass picks the days; calculateNextRunTime gives the next run at or after a date.
 * The schedule mode (1 to 8) tells ScheduleTimeStorage which subclass a stored row belongs to.
 */
public abstract class ScheduleTime extends Transferable
{
	// calendar the days are counted in; looked up by name in CalendarObjectFactory
	protected CalendarObject m_calObj;

	// the Gregorian calendar repeats its days of the week every 28 years
	private static final int MAX_SEARCH_YEARS = 28;

	private Identifier m_id;
	private String m_calName;
	private int m_scheduleMode;
	private int m_arrayIndex;
	private Date m_dailyStartTime;
	private Date m_dailyEndTime;
	private int m_interval;
	/**
	 * The constructor rejects anything but null, and this field is neither marshalled nor
	 * unmarshalled, so it stays null after a transfer too.
	 */
	private int[] m_years;

	/**
	 * @param calName name of the calendar the schedule is counted in
	 * @param interval minutes between runs from the daily start to the daily end time
	 * @param dailyStartTime time of day of the first run
	 * @param dailyEndTime time of day after which no run starts, or null for one run a day
	 * @param years must be null: years are not implemented
	 */
	public ScheduleTime(String calName, int interval, Date dailyStartTime,
						Date dailyEndTime, int[] years)
		throws BadParameterException
	{
		// Checked first, so any years array, even an empty one, fails before the calendar is
		// looked up.
		if (years != null)
			throw new BadParameterException("ErrorMessages",
				ErrorMessages.m_ST_YEARS_NOT_IMPLEMENTED);

		m_calName = calName;
		m_interval = interval;
		m_dailyStartTime = dailyStartTime;
		m_dailyEndTime = dailyEndTime;
		m_years = years;
		// A client has no calendars cached, so m_calObj stays null there until the
		// schedule reaches the server.
		m_calObj = (calName == null) ? null : CalendarObjectFactory.getCalendar(calName);
	}

	public ScheduleTime()
	{
	}

	/**
	 * Returns the first run at or after the given date, or null if there is none.
	 */
	public abstract Date calculateNextRunTime(Date date, ScheduleTimeDataObject stdo);

	/**
	 * Search shared by the modes that list periods and days of period (DOP, DOW_WOP): the
	 * earliest listed day that is not before now's day, with its run time.
	 */
	protected Date calc(Date now, ScheduleTimeDataObject stdo)
	{
		// Null when no calendar object is set or when now lies after the calendar's range. This
		// also keeps m_calObj from being dereferenced below when it is null.
		Date searchStart = getValidSearchStartDate(now);
		if (searchStart == null)
			return null;

		// Start of the daily window, used for days after today. A null value makes genDate give
		// midnight.
		Calendar timeTemp = null;
		if (m_dailyStartTime != null)
		{
			timeTemp = Calendar.getInstance();
			timeTemp.setTime(m_dailyStartTime);
		}

		// Time part cleared so a listed day is compared by date alone: equal means today, later
		// means a future day, earlier is skipped.
		Date today = CalendarUtil.clearTimePart(now);

		// A calendar without an end (the default calendar) has every year, so a schedule whose
		// days never occur stops after MAX_SEARCH_YEARS years instead of searching forever.
		int firstYear = m_calObj.Year(searchStart);
		// The loop also ends at the first year for which the calendar has no first day.
		for (int year = firstYear;
			 m_calObj.FirstOfYear(year) != null && year < firstYear + MAX_SEARCH_YEARS; year++)
		{
			// Earliest run within this year only. The first year with any run wins, so later years
			// are never examined once one is found.
			Date best = null;
			int[] periods = getPeriodsByYear(year);
			for (int p = 0; periods != null && p < periods.length; p++)
			{
				Date first = m_calObj.FirstOfPeriod(periods[p], year);
				if (first == null)
					continue;
				int[] days = getDaysOfPeriodByPeriodAndYear(periods[p], year);
				for (int d = 0; days != null && d < days.length; d++)
				{
					Calendar day = Calendar.getInstance();
					day.clear();
					day.setTime(first);
					// Days are 1 based: day 3 lands two days after the period's first day.
					day.add(Calendar.DATE, days[d] - 1);

					Date run = null;
					int cmp = day.getTime().compareTo(today);
					// For today the next slot at or after now's time is taken. If none is left
					// before the daily end, run stays null and a later listed day can still win.
					if (cmp == 0)
						run = getRuntimeForGivenDate(now);
					else if (cmp > 0)
						run = genDate(day, timeTemp);

					// Periods and days need not be listed in order, so every candidate is
					// compared.
					if (run != null && (best == null || run.before(best)))
						best = run;
				}
			}
			if (best != null)
				return best;
		}

		return null;
	}

	/**
	 * Periods of the year to search; the subclasses that use calc override it.
	 */
	protected int[] getPeriodsByYear(int year)
	{
		return null;
	}

	/**
	 * 1 based days of the period to search; the subclasses that use calc override it.
	 */
	protected int[] getDaysOfPeriodByPeriodAndYear(int period, int year)
	{
		return null;
	}

	/**
	 * Returns the run on the day of the given date that is at or after it: the daily start
	 * time, then every interval minutes up to the daily end time. Null if none is left that day.
	 */
	public Date getRuntimeForGivenDate(Date date)
	{
		Calendar day = Calendar.getInstance();
		day.setTime(date);

		Calendar time = null;
		if (m_dailyStartTime != null)
		{
			time = Calendar.getInstance();
			time.setTime(m_dailyStartTime);
		}

		// The daily start time on the given day, or midnight without one. If it is not before
		// date, it is the answer.
		Date run = genDate(day, time);
		if (!run.before(date))
			return run;

		// Without an end time or a positive interval there is one run a day, and it has already
		// passed.
		if (m_dailyEndTime == null || m_interval <= 0)
			return null;

		Calendar endTime = Calendar.getInstance();
		endTime.setTime(m_dailyEndTime);
		Date end = genDate(day, endTime);

		// With start 08:00, end 10:00, interval 30 and date 08:40, the loop steps 08:30, 09:00 and
		// returns 09:00. At 09:50 it reaches 10:00, which is returned because the end itself
		// counts. At 10:10 it reaches 10:30 and returns null.
		Calendar next = Calendar.getInstance();
		next.setTime(run);
		while (next.getTime().before(date))
			next.add(Calendar.MINUTE, m_interval);

		if (next.getTime().after(end))
			return null;

		return next.getTime();
	}

	/**
	 * Returns the date to search from: the date itself when the calendar holds it, the first day
	 * of the calendar when the date lies before it, else null.
	 */
	protected Date getValidSearchStartDate(Date date)
	{
		if (m_calObj == null || date == null)
			return null;

		// A year of -1 is taken as the date lying outside the calendar. A date after the
		// calendar's end then finds the first day not later than it and gets null.
		if (m_calObj.Year(date) != -1)
			return date;

		Date first = m_calObj.FirstOfYear(m_calObj.FirstYear());
		if (first != null && first.after(date))
			return first;

		return null;
	}

	/**
	 * Combines the day of the first calendar with the time of day of the second (midnight when
	 * the second is null).
	 */
	public static Date genDate(Calendar day, Calendar time)
	{
		Calendar cal = Calendar.getInstance();
		// clear zeroes the milliseconds and every unset field. For example, a day taken at 15:47
		// with a time of 08:30:15 gives that day at 08:30:15.000, so runs built from the same
		// times compare equal.
		cal.clear();
		cal.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
		if (time != null)
		{
			cal.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
			cal.set(Calendar.SECOND, time.get(Calendar.SECOND));
		}
		return cal.getTime();
	}

	public Identifier getIdentifier()
	{
		return m_id;
	}

	public void setIdentifier(Identifier id)
	{
		m_id = id;
	}

	public int getScheduleMode()
	{
		return m_scheduleMode;
	}

	public void setScheduleMode(int mode)
	{
		m_scheduleMode = mode;
	}

	public int getArrayIndex()
	{
		return m_arrayIndex;
	}

	public void setArrayIndex(int index)
	{
		m_arrayIndex = index;
	}

	public String getCalendarName()
	{
		return m_calName;
	}

	public void setCalendarName(String calName)
	{
		m_calName = calName;
	}

	public CalendarObject getCalendarObject()
	{
		return m_calObj;
	}

	public void setCalendarObject(CalendarObject calObj)
	{
		m_calObj = calObj;
		// Keeps m_calName in step so marshal sends a name that unmarshal can resolve. A calendar
		// object without a calendar leaves the old name, and the cast requires a CustomCalendar.
		if (calObj != null && calObj.getCalendar() != null)
			m_calName = ((CustomCalendar) calObj.getCalendar()).getName();
	}

	public Date getDailyStartTime()
	{
		return m_dailyStartTime;
	}

	public void setDailyStartTime(Date time)
	{
		m_dailyStartTime = time;
	}

	public Date getDailyEndTime()
	{
		return m_dailyEndTime;
	}

	public void setDailyEndTime(Date time)
	{
		m_dailyEndTime = time;
	}

	public int getInterval()
	{
		return m_interval;
	}

	public void setInterval(int interval)
	{
		m_interval = interval;
	}

	public int[] getYears()
	{
		return m_years;
	}

	/////////////////communications interface///////////////////////////////
	public void marshal(TRCP trcp) throws Exception
	{
		// m_calObj and m_years are not sent; the receiver rebuilds the calendar object from
		// m_calName.
		super.marshal(trcp);

		trcp.sendTransferable(m_id);
		trcp.sendString(m_calName);
		trcp.sendinteger(m_scheduleMode);
		trcp.sendinteger(m_arrayIndex);
		trcp.sendDate(m_dailyStartTime);
		trcp.sendDate(m_dailyEndTime);
		trcp.sendinteger(m_interval);
	}

	public void unmarshal(TRCP trcp, File file) throws Exception
	{
		super.unmarshal(trcp, file);

		m_id = (Identifier) trcp.receiveTransferable(file);
		m_calName = trcp.receiveString();
		m_scheduleMode = trcp.receiveinteger();
		m_arrayIndex = trcp.receiveinteger();
		m_dailyStartTime = trcp.receiveDate();
		m_dailyEndTime = trcp.receiveDate();
		m_interval = trcp.receiveinteger();
		// the receiving side finds the calendar by name in its own cache
		m_calObj = (m_calName == null) ? null : CalendarObjectFactory.getCalendar(m_calName);
	}

	public void print(int level)
	{
		super.print(level);

		printTransferable(level + 1, m_id, "m_id");
		printObject(level, "m_calName ", m_calName);
		printObject(level, "m_scheduleMode ", new Integer(m_scheduleMode));
		printObject(level, "m_arrayIndex ", new Integer(m_arrayIndex));
		printDate(level, "m_dailyStartTime ", m_dailyStartTime);
		printDate(level, "m_dailyEndTime ", m_dailyEndTime);
		printObject(level, "m_interval ", new Integer(m_interval));
	}
}
