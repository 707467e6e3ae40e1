/*
 * Represents a schedule that runs on chosen days of chosen periods, and calculateNextRunTime hands
 * the work to the inherited calc. A null periods or days-of-period array means every period or
 * every day. The two protected overrides cut the configured lists down to the values that exist in
 * a given year and period. marshal and unmarshal must keep the same field order: superclass
 * fields, day type, days of period, then periods, with each array sent as a length followed by its
 * elements.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class ScheduleTimeDOP
	extends ScheduleTime
{
	private int[] m_daysOfPeriod;
	private int[] m_periods;
	/**
	 * Only 11 is ever stored here: the constructor and setDayType reject any other value, and the
	 * no-argument constructor sets 11.
	 */
	private int m_dayType;
	
	public ScheduleTimeDOP(String identifier, int timeZone, Date startDate, 
							Date endDate, int[] timeBlocks, int[] periods,
					  		int[] daysOfPeriod, int dayType) 
					  		throws BadParameterException
	{			
		super(identifier, timeZone, startDate, endDate, timeBlocks);
		super.setScheduleMode(1);

		m_periods = periods;
		m_daysOfPeriod = daysOfPeriod;

		// only day type 11 is accepted
		if (dayType != 11)
			throw new BadParameterException("ErrorMessages", 
				ErrorMessages.m_ST_INVALID_DAY_TYPE);
			
		m_dayType = dayType;
	}
	
	public ScheduleTimeDOP()
	{
		m_dayType = 11;
	}


	public Date calculateNextRunTime(Date now, ScheduleTimeDataObject stdo)
	{
		return (super.calc(now, stdo));	
	}


	public int[] getDaysOfPeriod()
	{
		return (m_daysOfPeriod);
	}

	public void setDaysOfPeriod(int[] daysOfPeriod)
	{
		m_daysOfPeriod = daysOfPeriod;	
	}


	public void setPeriods(int[] periods)
	{
		m_periods = periods;
	}


	public int[] getPeriods()
	{
		return (m_periods);
	}


	public int getDayType()
	{
		return (m_dayType);
	}


	public void setDayType(int dayType)
		throws BadParameterException
	{
		// only day type 11 is accepted
		if (dayType != 11)
			throw new BadParameterException("ErrorMessages", 
				ErrorMessages.m_ST_INVALID_DAY_TYPE);

		m_dayType = dayType;
	}

	/*	
	 * Overrides ancestor method.    
	 */
	protected int[] getPeriodsByYear(int year)
	{
		int[] all = null;
		int[] rv = null;

		// Get number of periods in a year
		int numPeriods = m_calObj.Period(m_calObj.
			EndOfYear(year)) + 1; // Add 1, Period returns 0 based

		// With no configured periods, every period of the year is returned 0-based; for example,
		// if Period gives 11 for the last day of the year, the result is 0 through 11.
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
				// Entries past the year's last period are dropped, while order and duplicates are
				// kept; negative entries are not filtered out.
				if (m_periods[i] < numPeriods)  // periods are 0 based
				{
						all[count] = m_periods[i];
						count++;
				}
			}

			rv = new int[count];
			System.arraycopy(all, 0, rv, 0, count);
		}

		return (rv);
	}

	protected int[] getDaysOfPeriodByPeriodAndYear(int period, int year)
	{
		int[] all = null;
		int[] rv = null;

		Date endOfPeriod = m_calObj.EndOfPeriod(period, year);
		// The 1-based day number of the period's last day is the period's length in days.
		int numDaysInPeriod = m_calObj.DayOfPeriod(endOfPeriod);

		if (m_daysOfPeriod == null)
		{
			all = new int[numDaysInPeriod];
			for (int i = 0; i < numDaysInPeriod; i++)
				all[i] = i + 1;     // Days are 1 based.

			rv = all;
		}
		else
		{   
			all = new int[m_daysOfPeriod.length];
			int count = 0;
			for (int i = 0; i < m_daysOfPeriod.length; i++)
			{
				// Days beyond the period's length are skipped; for example, days {1, 15, 31} in a
				// 30-day period become {1, 15}.
				if (m_daysOfPeriod[i] <= numDaysInPeriod)
				{
					all[count] = m_daysOfPeriod[i];
					count++;
				}
			}

			rv = new int[count];
			System.arraycopy(all, 0, rv, 0, count);
		}

		return (rv);
	}

	
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		
		trcp.sendinteger(m_dayType);
		
		// A null array is sent as length 0, and unmarshal turns length 0 back into null, so an
		// empty array comes back as null.
		if (m_daysOfPeriod != null) 
		{
			trcp.sendinteger(m_daysOfPeriod.length);
			for (int j = 0; j < m_daysOfPeriod.length; j++) 
				trcp.sendinteger(m_daysOfPeriod[j]);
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
		
		m_dayType = trcp.receiveinteger();
		
		int size = trcp.receiveinteger();
		if (size != 0) 
		{
			m_daysOfPeriod = receiveIntArray(trcp, size);
		}
		else 
			m_daysOfPeriod = null;
		
		size = trcp.receiveinteger();
		if (size != 0) 
		{
			m_periods = receiveIntArray(trcp, size);
		}
		else 
			m_periods = null;
	}

	private static int[] receiveIntArray(TRCP trcp, int size) throws Exception
	{
		if (size < 0)
			throw new IOException("Invalid array length: " + size);
		// The buffer starts at no more than 1024 entries and doubles only as values actually
		// arrive, so a large declared size does not allocate up front; for example, size 3000
		// grows 1024, 2048, 3000.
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
		printObject(tab, "m_dayType ",new Integer(m_dayType));
		RecurringTimeEvent.printIntArray(tab, "m_daysOfPeriod",
			m_daysOfPeriod);
		RecurringTimeEvent.printIntArray(tab, "m_periods",
			m_periods);
	}
}
