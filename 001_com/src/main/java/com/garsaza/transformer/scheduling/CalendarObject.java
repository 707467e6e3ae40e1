package com.garsaza.transformer.scheduling;

import java.util.Date;

/**
 * A CalendarObject represents an abstract interface to a Calendar. 
 * Any type of calendar may be implemented behind this abstract interface.
 */
public interface CalendarObject {

	/**
	 * Gets the year number of the first year in this calendar.
	 */
	public int FirstYear();

	/**
	 * Gets the year number corresponding to the given Date. If the Date does not
	 * fall in the range of any years in this calendar, then -1 is returned.
	 */
	public int Year(Date date);

	/**
	 * Gets the quarter number corresponding to the given Date. If the Date does
	 * not fall in the range of any quarters in the corresponding year, then -1
	 * is returned.
	 */
	public int Quarter(Date date);

	/**
	 * Gets the period number corresponding to the given Date. If the Date does
	 * not fall in the range of any periods in the corresponding year, then -1
	 * is returned.
	 */
	public int Period(Date date);

	/**
	 * Gets the week number corresponding to the given Date. If the Date does
	 * not fall in the range of any weeks in the corresponding year, then -1
	 * is returned.
	 */
	public int Week(Date date);

	/**
	 * Gets the Date corresponding to the first day in the current year.
	 */
	public Date FirstOfYear();

	/**
	 * Gets the Date corresponding to the first day in the specified year.
	 */
	public Date FirstOfYear(int year);

	/**
	 * Gets the Date corresponding to the first day in the current year for the
	 * specified quarter.
	 */
	public Date FirstOfQuarter(int quarter);

	/**
	 * Gets the Date corresponding to the first day in the specified year for the
	 * specified quarter.
	 */
	public Date FirstOfQuarter(int quarter, int year);

	/**
	 * Gets the Date corresponding to the first day in the current year for the
	 * specified period.
	 */
	public Date FirstOfPeriod(int period);

	/**
	 * Gets the Date corresponding to the first day in the specified year for
	 * the specified period.
	 */
	public Date FirstOfPeriod(int period, int year);

	/**
	 * Gets the Date corresponding to the beginning (first day) of the specified
	 * week in the current year.
	 */
	public Date BeginningOfWeek(int week);

	/**
	 * Gets the Date corresponding to the beginning (first day) of the specified
	 * week.
	 */
	public Date BeginningOfWeek(int week, int year);

	/**
	 * Gets the Date corresponding to the beginning (first working day) of the specified
	 * work week in the current year.
	 */
	public Date BeginningOfWorkWeek(int week);

	/**
	 * Gets the Date corresponding to the beginning (first working day) of the specified
	 * work week.
	 */
	public Date BeginningOfWorkWeek(int week, int year);

	/**
	 * Gets the first working Date before the specified Date. 
	 * @param date The Date to start the search for previous working date.
	 */
	public Date PreviousWorkingDay(Date date);

	/**
	 * Gets the first working Date before the specified Date after the limit Date. 
	 * If the limit is exceeded, the function returns null.
	 * @param date The Date to start the search for previous working date.
	 * @param limit The Date limit to search the previous working day from in case no earlier work day exists.
	 */
	public Date PreviousWorkingDay(Date date, Date limit);

	/**
	 * Gets the Date corresponding to the end (last day) of the specified week
	 * in the current year.
	 */
	public Date EndOfWeek(int week);

	/**
	 * Gets the Date corresponding to the end (last day) of the specified week.
	 */
	public Date EndOfWeek(int week, int year);

	/**
	 * Gets the Date corresponding to the end (last working day) of the specified work week
	 * in the current year.
	 */
	public Date EndOfWorkWeek(int week);

	/**
	 * Gets the Date corresponding to the end (last working day) of the specified work week.
	 */
	public Date EndOfWorkWeek(int week, int year);

	/**
	 * Gets the last date of the specified period in the current year.
	 */
	public Date EndOfPeriod(int period);

	/**
	 * Gets the last date of the specified period in the specified year.
	 */
	public Date EndOfPeriod(int period, int year);

	/**
	 * Gets the last date of the specified quarter in the current year.
	 */
	public Date EndOfQuarter(int period);

	/**
	 * Gets the last date of the specified quarter in the specified year.
	 */
	public Date EndOfQuarter(int period, int year);

	/**
	 * Gets the last date in the current year.
	 */
	public Date EndOfYear();

	/**
	 * Gets the last date in the specified year.
	 */
	public Date EndOfYear(int year);

	/**
	 * Gets the day number within the current period and year of the current date.
	 */
	public int DayOfPeriod(Date date);

	/**
	 * Determines if the passed Date is a working date.
	 */
	public boolean isAWorkDay(Date date);

	/**
	 * Gets the date of the  next working date.
	 */
	public Date NextWorkingDay(Date date);

	/**
	 * Gets the date of the  next non-working date.
	 */
	public Date NextNonWorkingDay(Date date);

	/**
	 * Gets the date of the  previous non-working date.
	 */
	public Date PreviousNonWorkingDay(Date date);

	/**
	 * Gets the date of the  previous non-working date after the limit Date. 
	 * If the limit is exceeded, the function returns null.
	 */
	public Date PreviousNonWorkingDay(Date date, Date limit);

	/**
	 * Gets the CustomCalendar object underlying this calendar.
	 */
	public Object getCalendar();
}
