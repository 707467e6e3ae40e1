package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.TRCP;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

/**
 *	Day Of the Week - Week Of the Period
 */
public class ScheduleTimeDOW_WOP
	extends ScheduleTime
{
	/**
	 * A null array means no restriction on that field. Days of week are 0 for Sunday through 6 for
	 * Saturday, and weeks of the period are stored 0 based.
	 */
	private int[] m_daysOfWeek;
	private int[] m_weeksOfPeriod;
	private int[] m_periods;

	/*	
	 *	Constructor.    
	 *	@param identifier the schedule time's identifier.
	 *	@param timeZone the time zone of the schedule time object.
	 *	@param startDate the date to begin scheduling
	 *	@param endDate the date to stop scheduling
	 *	@param timeBlocks an int[] whose elements represent the 'blocks' of time for
	 *	which the schedule time does NOT apply.
	 *	Each element of the array is calculated as follows:
	 *	( hour * 60 ) + minutes
	 *	@param periods an array identifying periods to which the
	 *	schedule time applies.
	 *	@param daysOfWeek an array identifying the days of the
	 *	week to which the schedule time applies
	 *	@param weeksOfPeriod an array identifying the weeks of the
	 *	period to which the schedule time applies
	 */
	
	public ScheduleTimeDOW_WOP(String identifier, int timeZone, Date startDate, 
							   Date endDate, int[] timeBlocks, int[] periods,
				   			   int[] daysOfWeek, int[] weeksOfPeriod)
					  		   throws BadParameterException
	{			
		super(identifier, timeZone, startDate, endDate, timeBlocks);	
		super.setScheduleMode(2);

		// Set Periods
		m_periods = periods;

		// Set Days Of Week
		m_daysOfWeek = daysOfWeek;

		// Set Weeks Of Period
		m_weeksOfPeriod = weeksOfPeriod;
	}
	

	/**
	 * All arrays stay null, meaning no restriction, until set or unmarshalled.
	 */
	public ScheduleTimeDOW_WOP()
	{
	}


	public Date calculateNextRunTime(Date now, ScheduleTimeDataObject stdo)
	{
		return (super.calc(now, stdo));	
	}


	/*	
	 *	Retrieve the days of the week.    
	 *	The numbers returned are between 0 and 6, where
	 *	0 = Sunday, 1 = Monday, ..., 6 = Saturday.
	 *	@return an array identifying the days of the
	 *	week to which the recurring time event applies
	 */
	public int[] getDaysOfWeek()
	{
		return (m_daysOfWeek);
	}


	/*	
	 *	Set the days of the week.    
	 *	The numbers passed in are expected to be between 0 and 6, where
	 *	0 = Sunday, 1 = Monday, ..., 6 = Saturday.
	 *	@param daysOfWeek an array identifying the days of the
	 *	week to which the recurring time event applies
	 */
	public void setDaysOfWeek(int[] daysOfWeek)
		throws BadParameterException
	{
		m_daysOfWeek = daysOfWeek;
	}


	/*	
	 *	Retrieve the weeks of the period.    
	 *	@return an array identifying the weeks of the
	 *	period to which the recurring time event applies
	 */
	public int[] getWeeksOfPeriod()
	{
		return (m_weeksOfPeriod);
	}


	/*	
	 *	Set the weeks of the period.    
	 *	@param weeksOfPeriod an array identifying the weeks of the
	 *	period to which the recurring time event applies
	 */
	public void setWeeksOfPeriod(int[] weeksOfPeriod)
	{
		m_weeksOfPeriod = weeksOfPeriod;
	}	
	

	/*	
	 *	Set the the periods.    
	 *	@param periods an array identifying the periods
	 * 	(months, for example) to which the recurring
	 * 	time event applies
	 */
	public void setPeriods(int[] periods)
	{
		m_periods = periods;
	}


	/*	
	 *	Retrieve the periods.    
	 *	@return an array identifying the periods
	 * 	to which the recurring time event applies
	 */
	public int[] getPeriods()
	{
		return (m_periods);
	}


	protected int[] getPeriodsByYear(int year)
	{
		int[] rv = null;
		int[] all = null;

		// Get number of periods in a year
		int numPeriods = m_calObj.Period(m_calObj.
			EndOfYear(year)) + 1; // Add 1, Period returns 0 based
			
		// Periods are 0 based, and numPeriods is one more than the period of the last day of the
		// year. Entries outside that range are dropped; order and duplicates are kept.
		if (m_periods == null)
		{			
			all = new int[numPeriods];
			for (int i = 0; i < numPeriods; i++)
				all[i] = i;
			rv = all;
		} 
		else 
		{
			all = new int[m_periods.length];
			int count = 0;
			for (int i = 0; i < m_periods.length; i++)
			{
				if (m_periods[i] < numPeriods)  // periods are 0 based
				{
					all[count] = m_periods[i];
					count++;
				}
			}

			rv = new int[count];
			System.arraycopy(all, 0, rv, 0, count);
		}

		return rv;
	}

	
	protected int[] getDaysOfPeriodByPeriodAndYear(int period, int year)
	{
		int[] rv;
	
		Date endOfPeriod = m_calObj.EndOfPeriod(period, year);
		int numDaysInPeriod = m_calObj.DayOfPeriod(endOfPeriod);
		Date startOfPeriod = m_calObj.FirstOfPeriod(period,year);
		
		// The day of week comes from a Calendar in the default time zone, while week numbers come
		// from m_calObj.
		Calendar cal = Calendar.getInstance();
		cal.setTime(startOfPeriod);
		cal.get(Calendar.DAY_OF_WEEK);
		// Sized for every day of the period, then trimmed to the days that match.
		rv = new int[numDaysInPeriod];
		int dayCount = 0;
		
		for (int i = 0; i < numDaysInPeriod; i++)
		{
			// Steps i days forward from the period start and back again, so cal always returns to
			// the first day. For example, i = 4 tests the fifth day.
			cal.add(Calendar.DAY_OF_MONTH, i);
			if (isValidWeekDay(cal.get(Calendar.DAY_OF_WEEK)) &&
				isValidWeek(startOfPeriod, cal.getTime()))
			{
				// The result lists 1-based day numbers within the period in ascending order.
				rv[dayCount] = i + 1;	// i is 0 based, but days are 1 based
				dayCount++;
			}
				
			cal.add(Calendar.DAY_OF_MONTH, -i);
		}

		int[]rv2 = new int[dayCount];
		System.arraycopy(rv, 0, rv2, 0, dayCount);

		return (rv2);
	}

	
	private boolean isValidWeekDay(int day)
	{
		if (m_daysOfWeek == null) 
			return true;
		
		for (int i = 0; i < m_daysOfWeek.length; i++)
			if (m_daysOfWeek[i] == (day - 1))
				return true;

		return false;
	}


	private boolean isValidWeek(Date startDate, Date curDate)
	{
		// Weeks count from the week holding the period's first day. If that day is in week 10 and
		// curDate in week 12, realWeek is 3.
		int startDateWeek = m_calObj.Week(startDate);
		int curDateWeek = m_calObj.Week(curDate);

		// 1 based week within the period
		int realWeek = (curDateWeek - startDateWeek) + 1;
		return (isValidWeek(realWeek));
	}

	
	private boolean isValidWeek(int week)
	{
		if (m_weeksOfPeriod == null) 
			return true;
		
		// Stored weeks are 0 based but week is 1 based, so week 3 matches a stored 2.
		for (int i = 0; i < m_weeksOfPeriod.length; i++)
			if (m_weeksOfPeriod[i] == (week - 1))
				return true;

		return false;
	}

	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);

		if (m_daysOfWeek != null) 
		{
			trcp.sendinteger(m_daysOfWeek.length);
			for (int j = 0; j < m_daysOfWeek.length; j++) 
				trcp.sendinteger(m_daysOfWeek[j]);
		}
		else 
			trcp.sendinteger(0);
	
		if (m_weeksOfPeriod != null) 
		{
			trcp.sendinteger(m_weeksOfPeriod.length);
			for (int j = 0; j < m_weeksOfPeriod.length; j++) 
				trcp.sendinteger(m_weeksOfPeriod[j]);
		}
		else 
			trcp.sendinteger(0);
	
		if (m_periods != null) 
		{
			trcp.sendinteger(m_periods.length);
			for (int j = 0; j < m_periods.length; j++) 
				trcp.sendinteger(m_periods[j]);
		}
		else 
			trcp.sendinteger(0);
	}
	
	public void unmarshal(TRCP trcp, File temp) throws Exception
	{		
		super.unmarshal(trcp, temp);

		// Reads in the order marshal writes: days of week, weeks of period, periods. A length of 0
		// is read back as null, meaning no restriction.
		int size = trcp.receiveinteger();
		if (size != 0) 
		{
			m_daysOfWeek = receiveIntArray(trcp, size);
		}
		else 
			m_daysOfWeek = null;
		
		size = trcp.receiveinteger();
		if (size != 0) 
		{
			m_weeksOfPeriod = receiveIntArray(trcp, size);
		}
		else 
			m_weeksOfPeriod = null;

		size = trcp.receiveinteger();
		if (size != 0) 
		{
			m_periods = receiveIntArray(trcp, size);
		}
		else 
			m_periods = null;
	}

	/**
	 * Grows the buffer as values arrive instead of sizing it from the sent length. For a size of
	 * 3000 it allocates 1024, then 2048, then 3000. A negative size raises IOException.
	 */
	private static int[] receiveIntArray(TRCP trcp, int size) throws Exception
	{
		if (size < 0)
			throw new IOException("Invalid array length: " + size);
		int[] rv = new int[Math.min(size, 1024)];
		for (int j = 0; j < size; j++)
		{
			if (j == rv.length)
			{
				int[] grown = new int[(int)Math.min((long)size, 2L * rv.length)];
				System.arraycopy(rv, 0, grown, 0, j);
				rv = grown;
			}
			rv[j] = trcp.receiveinteger();
		}
		return rv;
	}

	public void print(int tab)
	{
		super.print(tab);
		RecurringTimeEvent.printIntArray(tab,"m_daysOfWeek",m_daysOfWeek);
		RecurringTimeEvent.printIntArray(tab,"m_weeksOfPeriod",m_weeksOfPeriod);
		RecurringTimeEvent.printIntArray(tab,"m_periods",m_periods);
	}
}
