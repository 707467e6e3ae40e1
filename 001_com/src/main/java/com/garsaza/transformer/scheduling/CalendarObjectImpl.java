/*
 * Answers year, quarter, period, week and working-day questions from the years, week mode and day
 * lists held by one CustomCalendar. Year(date) finds the CalendarYear whose start and end enclose
 * the date, and most other lookups fetch that CalendarYear and read its boundaries. Any
 * BadParameterException from those lookups is turned into -1 or null. The single-argument
 * overloads use the year that contains the current date. Working-day searches move one day at a
 * time with java.util.Calendar and test each date with isAWorkDay.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.utils.CalendarUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * A CalendarObjectImpl implements the CalendarObject interface 
 * on top of a CustomCalendar.
 */
public class CalendarObjectImpl implements CalendarObject {

	/**
	 * The underlying CustomCalendar class instance that defines the calendar's
	 * characteristics.
	 */
	private CustomCalendar m_customCal;

	/**
	 * Constructor for a CustomCalendarObject class object.
	 */
	CalendarObjectImpl(CustomCalendar customCal) throws BadParameterException {
		// Rejecting null here lets every method dereference m_customCal without checking it.
		if (customCal == null) {
			throw new BadParameterException( "ErrorMessages",
										 ErrorMessages.m_INVALID_CC_NULL_PARAM);
		} else {
			m_customCal = customCal;
		}
	}

	/**
	 * Implements CalendarObject. Determines if the passed date is a work date
	 * considering the holidays, non working dates and if it is an exceptional work date.
	 */

	public boolean isAWorkDay(Date date) {
		// Precedence: an exceptional working date wins first, then the weekday rule, then the
		// holiday dates, and any date left over counts as a work day. Dates are compared with
		// equals, so a match needs the same millisecond, time part included.
		Date[] workDates = m_customCal.getWorkingDates();
		int[] workDays = m_customCal.getNonWorkingDays();
		Date[] holidays = m_customCal.getNonWorkingDates();
		if (workDates != null) {
			for (int ii = 0; ii < workDates.length; ii++) { //exceptional workdays
				if (date.equals(workDates[ii])) {
					return true;
				}
			}
		}
		if (workDays != null) { //standard non-working week days
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);			
			int today = cal.get(Calendar.DAY_OF_WEEK);
			for (int ii = 0; ii < workDays.length; ii++) {
				// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the entries from
				// getNonWorkingDays are read as 0 for Sunday through 6 for Saturday. For example,
				// a Saturday gives 7 - 1 = 6.
				if (workDays[ii] == (today - 1)) { //not a workday
					return false;
				}
			}
		}
		if (holidays != null) {
			for (int ii = 0; ii < holidays.length; ii++) { //holidays
				if (date.equals(holidays[ii])) {
					return false;
				}
			}
			return true;
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#FirstYear()
	 */
	public int FirstYear() {
		// Takes the first entry of the years vector in stored order. On an empty vector, elementAt
		// throws ArrayIndexOutOfBoundsException.
		return ((CalendarYear)m_customCal.getYears().elementAt(0)).getYear();
	}

	/**
	 * Yields -1 when today lies in none of the years, and the current-year overloads pass that -1
	 * on to getYear.
	 */
	private int Year() {
		return Year(new Date());
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#Year(java.util.Date)
	 */
	public int Year(Date date) {

		if (date == null) {
			return -1;
		}

		Vector years = m_customCal.getYears();

		for (int ii = 0; ii < years.size(); ii++) {
			CalendarYear currYear = null;
			currYear = (CalendarYear) years.elementAt(ii);
			// Both bounds are inclusive. If year ranges overlap, the first matching entry in the
			// vector wins.
			if (date.compareTo(currYear.getYearStart()) >= 0
				&& date.compareTo(currYear.getYearEnd()) <= 0) {
				return currYear.getYear();
			}
		}

		return -1;
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#Quarter(java.util.Date)
	 */
	public int Quarter(Date date) {

		if (date == null) {
			return -1;
		}

		int qtr = -1;
		int year = Year(date);
		CalendarYear currYear = null;
		try {
			// The year may be -1 here, and a failed lookup is reported as -1.
			currYear = m_customCal.getYear(year);
		} catch (BadParameterException npe) {
			return -1;
		}
		try {
			// Quarters are numbered from 1 with inclusive bounds, and the one-based number is
			// returned as is.
			for (int ii = 1; ii <= currYear.getNumberOfQuarters(); ii++) {
				if ( date.compareTo(currYear.getQuarterStart(ii)) >= 0
					&& date.compareTo(currYear.getQuarterEnd(ii)) <= 0) {
					return ii;
				}
			}
		} catch (BadParameterException e) {
			return -1;
		}

		return qtr;
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#Period(java.util.Date)
	 */
	public int Period(Date date) {

		if (date == null) {
			return -1;
		}

		int period = -1;
		int year = Year(date);
		CalendarYear currYear = null;
		try {
			currYear = m_customCal.getYear(year);
		} catch (BadParameterException npe) {
			return -1;
		}
		try {
			for (int ii = 1; ii <= currYear.getNumberOfPeriods(); ii++) {
				if (date.compareTo(currYear.getPeriodStart(ii)) >= 0
					&& date.compareTo(currYear.getPeriodEnd(ii)) <= 0) {
					// Periods are returned zero-based. The fifth period (ii = 5) comes back as 4,
					// which FirstOfPeriod and EndOfPeriod undo by adding one.
					period = ii - 1;
					return period;
				}
			}
		} catch (BadParameterException e) {
			return -1;
		}

		return period;
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#Week(java.util.Date)
	 */
	public int Week(Date date) {

		if (date == null) {
			return -1;
		}

		int week = -1;
		int year = Year(date);
		CalendarYear currYear = null;
		try {
			currYear = m_customCal.getYear(year);
		} catch (BadParameterException npe) {
			return -1;
		}

		int weekMode;
		try {
			weekMode = m_customCal.getWeekMode();
		} catch (BadParameterException npe) {
			return -1;
		}

		// Week mode 1 reads explicit week ranges from the year. Mode 0 computes weeks, and any
		// other mode leaves week at -1.
		if (weekMode == 1) { // weeks defined by the calendar year
			try {
				for (int ii = 1; ii <= currYear.getNumberOfWeeks(); ii++) {
					if (date.compareTo(currYear.getWeekStart(ii)) >= 0
						&& date.compareTo(currYear.getWeekEnd(ii)) <= 0) {
						return ii;
					}
				}
			} catch (BadParameterException e) {
				return -1;
			}
		} else if (weekMode == 0) { // weeks calculated from the year start and week start day
			Calendar cal = Calendar.getInstance();
			cal.clear();
			cal.setTime(currYear.getYearStart());
			// Converts to the same 0 = Sunday .. 6 = Saturday scale used by getWeekStartDay.
			int year_start_day = cal.get(Calendar.DAY_OF_WEEK) - 1;
			// Moves back to the last week-start day on or before the year start. If the year
			// starts on Wednesday (3) and weeks start on Monday (1), then adj = -2, which is the
			// Monday before. If weeks start on Friday (5), then 5 - 3 = 2 > 0 becomes -5, the
			// previous Friday. Equal days give 0.
			int adj_days = m_customCal.getWeekStartDay() - year_start_day;
			if (adj_days > 0) {
				adj_days = adj_days - 7;
			}
			// numofdays counts the days from the adjusted start through the time-cleared date,
			// inclusive. The start day itself gives 1 and so week 1. A date six days later gives
			// 7, still week 1. A date seven days later gives 8, and ceil(8 / 7.0) = 2.
			int numofdays = 1;
			cal.add(Calendar.DATE, adj_days);
			Date tempDate = CalendarUtil.clearTimePart(date);
			while (tempDate.after(cal.getTime())) {
				cal.add(Calendar.DATE, 1);
				numofdays++;
			}
			week = (int) (Math.ceil((numofdays / 7.0)));
			cal.clear();
			cal = null;
		}

		return week;
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#FirstOfYear()
	 */
	public Date FirstOfYear() {
		return FirstOfYear(Year());
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#FirstOfYear(int)
	 */
	public Date FirstOfYear(int year) {
		CalendarYear currYear = null;
		try 
		{
			currYear = m_customCal.getYear(year);
		} catch (BadParameterException npe) 
		{
			return null;
		}

		return currYear.getYearStart();
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#FirstOfQuarter(int)
	 */
	public Date FirstOfQuarter(int quarter) {
		return FirstOfQuarter(quarter, Year());
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#FirstOfQuarter(int, int)
	 */
	public Date FirstOfQuarter(int q, int year) {
		CalendarYear currYear = null;
		try 
		{
			currYear = m_customCal.getYear(year);
		} catch (BadParameterException npe) 
		{
			return null;
		}

		try {
			return currYear.getQuarterStart(q);
		} catch (BadParameterException npe) {
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#FirstOfPeriod(int)
	 */
	public Date FirstOfPeriod(int period) {
		return FirstOfPeriod(period, Year());
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#FirstOfPeriod(int, int)
	 */
	public Date FirstOfPeriod(int p, int year) {
		CalendarYear currYear = null;
		try {
			currYear = m_customCal.getYear(year);
		} catch (BadParameterException npe) {
			return null;
		}

		try {
			//get the following period since it represents the same as p...
			//for example -> to get the 5th period, we ask for 4...
			return currYear.getPeriodStart(p + 1);
		} catch (BadParameterException npe) {
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#BeginningOfWeek(int)
	 */
	public Date BeginningOfWeek(int week) {
		return BeginningOfWeek(week, Year());
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#BeginningOfWeek(int, int)
	 */
	public Date BeginningOfWeek(int week, int year) {

		Calendar cal = null;
		cal = Calendar.getInstance();

		CalendarYear currYear = null;
		try {
			currYear = m_customCal.getYear(year);
		} catch (BadParameterException npe) {
			return null;
		}

		int weekMode;
		try {
			weekMode = m_customCal.getWeekMode();
		} catch (BadParameterException npe) {
			return null;
		}

		Date retDate = null;

		if (weekMode == 1) { // weeks defined by the calendar year
			try {
				retDate = currYear.getWeekStart(week);
			} catch (BadParameterException npe) {
				return null;
			}
		} else if (weekMode == 0) { // weeks calculated from the year start and week start day

			cal.setTime(currYear.getYearStart());
			int year_start_day = cal.get(Calendar.DAY_OF_WEEK) - 1;

			int adj_days = m_customCal.getWeekStartDay() - year_start_day;
			if (adj_days > 0) {
				adj_days = adj_days - 7;
			}
			// In mode 0, week 1 begins on the adjusted week-start day and week n begins 7 * (n -
			// 1) days later. With a Wednesday year start and Monday weeks, week 3 is 14 - 2 = 12
			// days after the year start. No range check is applied to week in this mode.
			cal.add(Calendar.DATE, ((week - 1) * 7) + adj_days);
			retDate = cal.getTime();

			cal.clear();
			cal = null;
		}

		return retDate;
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#BeginningOfWorkWeek(int)
	 */
	public Date BeginningOfWorkWeek(int week) {
		return BeginningOfWorkWeek(week, Year());
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#BeginningOfWorkWeek(int, int)
	 */
	public Date BeginningOfWorkWeek(int week, int year) {
		Calendar cal = Calendar.getInstance();
		int workweek_length = 7;
		Date retDate = this.BeginningOfWeek(week, year), working_date = retDate;
		if (retDate == null) {
			return null;
		}
		cal.setTime(retDate);
		int i = 0;
		// Checks at most seven dates, from the week start to six days later, and returns the first
		// work day. If all seven fail, i reaches 7 and the result is null.
		while (!this.isAWorkDay(working_date)) {
			i++;
			if (i == workweek_length) {
				working_date = null;
				break;
			}
			cal.add(Calendar.DATE, 1);
			working_date = cal.getTime();
		}
		cal = null;
		return working_date;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#PreviousWorkingDay(java.util.Date)
	 */
	public Date PreviousWorkingDay(Date date) {
		
		Calendar eCal = Calendar.getInstance();
		eCal.clear();
		Calendar stCal = Calendar.getInstance();
		stCal.setTime(date);
		// Only year, month and day are copied into a cleared Calendar, so every candidate sits at
		// midnight and can match the midnight dates that isAWorkDay compares by equals.
		eCal.set(stCal.get(Calendar.YEAR), stCal.get(Calendar.MONTH), stCal.get(Calendar.DATE));
		Date workingDay = null;
		// The search starts on the day before date and moves backward. No lower bound is applied.
		do {
			eCal.add(Calendar.DATE, -1);
			workingDay = eCal.getTime();
		} while (!isAWorkDay(workingDay));
		eCal.clear();
		eCal = null;
		stCal.clear();
		stCal = null;
		return workingDay;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#PreviousWorkingDay(java.util.Date, java.util.Date)
	 */
	public Date PreviousWorkingDay(Date date, Date limit) 
	{
		Date  workingDay = null;
		// When hasWorkingDay(limit) is false, no search is made: limit itself is returned if it is
		// a work day, otherwise null.
		if (m_customCal.hasWorkingDay(limit))
		{	
			Calendar eCal = Calendar.getInstance();
			eCal.clear();
			Calendar stCal = Calendar.getInstance();
			stCal.setTime(date);
			eCal.set(stCal.get(Calendar.YEAR), stCal.get(Calendar.MONTH), stCal.get(Calendar.DATE));
			do 
			{
				eCal.add(Calendar.DATE, -1);
				workingDay = eCal.getTime();
				// The full limit time is compared with a midnight candidate. With a limit of 10:00
				// on day D, the candidate D at 00:00 is already earlier, so null is returned.
				if (limit.compareTo(workingDay) > 0)
				{
					return null;
				}
			} while (!isAWorkDay(workingDay));
			eCal.clear();
			eCal = null;
			stCal.clear();
			stCal = null;
		}
		else if (isAWorkDay(limit))
		{
			workingDay = limit;
		}

		return workingDay;
	}


	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#EndOfWeek(int)
	 */
	public Date EndOfWeek(int week) {
		return EndOfWeek(week, Year());
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#EndOfWeek(int, int)
	 */
	public Date EndOfWeek(int week, int year) {
		CalendarYear currYear = null;
		try {
			currYear = m_customCal.getYear(year);
		} catch (BadParameterException npe) {
			return null;
		}

		int weekMode;
		try {
			weekMode = m_customCal.getWeekMode();
		} catch (BadParameterException npe) {
			return null;
		}

		Date retDate = null;

		if (weekMode == 1) { // weeks defined by the calendar year
			try {
				retDate = currYear.getWeekEnd(week);
			} catch (BadParameterException npe) {
				return null;
			}
		} else if (weekMode == 0) { // weeks calculated from the year start and week start day
			Calendar cal = Calendar.getInstance();

			// In mode 0 the week ends six days after BeginningOfWeek, so weeks 1 and 2 never
			// overlap.
			cal.setTime(BeginningOfWeek(week, year));

			cal.add(Calendar.DATE, 6);
			retDate = cal.getTime();
			cal.clear();
			cal = null;
		}

		return retDate;
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#EndOfWorkWeek(int)
	 */
	public Date EndOfWorkWeek(int week) {
		return EndOfWorkWeek(week, Year());
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#EndOfWorkWeek(int, int)
	 */
	public Date EndOfWorkWeek(int week, int year) {
		Date retDate = this.EndOfWeek(week, year), working_date = retDate;
		if (retDate == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		int i = 0, workweek_length = 7;
		cal.setTime(retDate);
		// Mirrors BeginningOfWorkWeek but moves backward from the week end, checking at most seven
		// dates before giving null.
		while (!this.isAWorkDay(working_date)) {
			i++;
			if (i == workweek_length) {
				working_date = null;
				break;
			}
			cal.add(Calendar.DATE, -1);
			working_date = cal.getTime();
		}
		cal = null;
		return working_date;
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#EndOfPeriod(int)
	 */
	public Date EndOfPeriod(int period) {
		return EndOfPeriod(period, Year());
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#EndOfPeriod(int, int)
	 */
	public Date EndOfPeriod(int period, int year) {

		CalendarYear currYear = null;
		try {
			currYear = m_customCal.getYear(year);
		} catch (BadParameterException npe) {
			return null;
		}

		try {
			//get the following period since it represents the same as p...
			//for example -> to get the 5th period, we ask for 4...
			return currYear.getPeriodEnd(period + 1);
		} catch (BadParameterException npe) {
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#EndOfQuarter(int)
	 */
	public Date EndOfQuarter(int quarter) {
		return EndOfQuarter(quarter, Year());
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#EndOfQuarter(int, int)
	 */
	public Date EndOfQuarter(int quarter, int year) {

		CalendarYear currYear = null;
		try {
			currYear = m_customCal.getYear(year);
		} catch (BadParameterException npe) {
			return null;
		}

		try {
			return currYear.getQuarterEnd(quarter);
		} catch (BadParameterException npe) {
			return null;
		}

	}
	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#EndOfYear()
	 */
	public Date EndOfYear() {
		return EndOfYear(Year());
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#EndOfYear(int)
	 */
	public Date EndOfYear(int year) {

		CalendarYear currYear = null;
		try {
			currYear = m_customCal.getYear(year);
		} catch (BadParameterException npe) {
			return null;
		}
		return currYear.getYearEnd();

	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#DayOfPeriod(java.util.Date)
	 */
	public int DayOfPeriod(Date date) {

		// Period is zero-based and FirstOfPeriod adds one, so this pair resolves the same period
		// that contains date.
		Date firstOfPeriod = FirstOfPeriod(Period(date), Year(date));

		if(firstOfPeriod == null) return -1;

		// Clearing both time parts lets the day-by-day walk land exactly on date.
		date = CalendarUtil.clearTimePart(date);
		firstOfPeriod = CalendarUtil.clearTimePart(firstOfPeriod);

		Calendar stCal = Calendar.getInstance();
		stCal.clear();
		Calendar cal_temp = Calendar.getInstance();
		cal_temp.clear();
		int nofdaysinperiod = 1;
		stCal.setTime(date); //set date
		cal_temp.setTime(firstOfPeriod); //set first day of the period
		// The count is one-based: the first day of the period gives 1, and a date three days later
		// gives 4. The walk only moves forward, so date must not precede firstOfPeriod.
		while (cal_temp.getTime().compareTo(stCal.getTime()) != 0) {
			cal_temp.add(Calendar.DATE, 1);
			nofdaysinperiod++;
		}
		return nofdaysinperiod;
	}

	/**
	 * Sets the underlying CustomCalendar.
	 */
	public void setCustomCalendar(CustomCalendar customCal) throws BadParameterException {
		// The same non-null rule as the constructor, so m_customCal is never null.
		if (customCal == null) {
			throw new BadParameterException( "ErrorMessages",
			 ErrorMessages.m_INVALID_CC_NULL_PARAM);
		} else {
			m_customCal = customCal;
		}
	}


	public Date NextWorkingDay(Date date)
	{
		// Searching starts the day after date and is tried only when hasWorkingDay(date) holds;
		// otherwise the result is null.
		if(m_customCal.hasWorkingDay(date)) 
		{
			Calendar eCal = Calendar.getInstance();
			eCal.clear();
			Calendar stCal = Calendar.getInstance();
			stCal.setTime(date);
			eCal.set(stCal.get(Calendar.YEAR), stCal.get(Calendar.MONTH), stCal.get(Calendar.DATE));
			
			Date workingDay = null;
			do 
			{
				eCal.add(Calendar.DATE, 1);
				workingDay = eCal.getTime();
			} 
			while (!isAWorkDay(workingDay));
			eCal.clear();
			eCal = null;
			stCal.clear();
			stCal = null;
			return workingDay;
		}
		else return null;
	}
	
	public Date NextNonWorkingDay(Date date)
	{
		Date nonWorkingDay = null;
		// Unlike NextWorkingDay, this search starts on date itself, normalised to midnight. A date
		// that is already non-working is therefore returned unchanged apart from its time.
		if(m_customCal.hasNonWorkingDay(date)) 
		{
			Calendar eCal = Calendar.getInstance();
			eCal.clear();
			Calendar stCal = Calendar.getInstance();
			stCal.setTime(date);
			eCal.set(stCal.get(Calendar.YEAR), stCal.get(Calendar.MONTH), stCal.get(Calendar.DATE));
			nonWorkingDay = eCal.getTime();
			while (isAWorkDay(nonWorkingDay)) 
			{
				eCal.add(Calendar.DATE, 1);
				nonWorkingDay = eCal.getTime();
			}
			eCal.clear();
			eCal = null;
			stCal.clear();
			stCal = null;
			return nonWorkingDay;
		}
		else return nonWorkingDay;
	}


	public Date PreviousNonWorkingDay(Date date)
	{
		// without non-working days or dates every day is a working day and nothing is found
		int[] workDays = m_customCal.getNonWorkingDays();
		Date[] holidays = m_customCal.getNonWorkingDates();
		// Without non-working weekdays or holiday dates, isAWorkDay is true for every date, so
		// there is nothing to search for.
		if ((workDays == null || workDays.length == 0) && (holidays == null || holidays.length == 0))
		{
			return null;
		}
		Calendar eCal = Calendar.getInstance();
		eCal.clear();
		Calendar stCal = Calendar.getInstance();
		stCal.setTime(date);
		eCal.set(stCal.get(Calendar.YEAR), stCal.get(Calendar.MONTH), stCal.get(Calendar.DATE));
		Date nonWorkingDay = null;
		do 
		{
			eCal.add(Calendar.DATE, -1);
			nonWorkingDay = eCal.getTime();
		} while (isAWorkDay(nonWorkingDay));
		eCal.clear();
		eCal = null;
		stCal.clear();
		stCal = null;
		return nonWorkingDay;
	}

	/**
	 * No empty-list check is made here. The limit bounds the backward walk instead: null is
	 * returned once a candidate falls before limit.
	 */
	public Date PreviousNonWorkingDay(Date date, Date limit)
	{
		Date nonWorkingDay = null;
		Calendar eCal = Calendar.getInstance();
		eCal.clear();
		Calendar stCal = Calendar.getInstance();
		stCal.setTime(date);
		eCal.set(stCal.get(Calendar.YEAR), stCal.get(Calendar.MONTH), stCal.get(Calendar.DATE));
		
		do 
		{
			eCal.add(Calendar.DATE, -1);
			nonWorkingDay = eCal.getTime();
			if (limit.compareTo(nonWorkingDay) > 0)
			{
				return null;
			}
		} while (isAWorkDay(nonWorkingDay));

		eCal.clear();
		eCal = null;

		return nonWorkingDay;
	}

	/*
	 * (non-Javadoc)
	 * @see com.garsaza.transformer.scheduling.CalendarObject#getCalendar()
	 */
	public Object getCalendar() {
		// Returns the held CustomCalendar object itself, so changes made through it affect this
		// calendar's answers.
		return m_customCal;
	}
}
