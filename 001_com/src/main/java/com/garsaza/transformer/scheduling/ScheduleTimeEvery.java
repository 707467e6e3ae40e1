package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.utils.CalendarUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
* <p>A schedule time of type 'Every', which specifies the time
* at which an event or batch job can be run. The event or
* batch job is allowed to be executed every 'n'th day, working day,
* month, quarter or year.
*
* <p>This enables a batch job to keep executing repeatedly at specific
* intervals for e.g. every 3rd day, every 5th month etc.
*
* @see <code>com.garsaza.transformer.scheduling.ScheduleTime</code>
*/

public class ScheduleTimeEvery extends ScheduleTime
{
	/**
	 * Constructs a new ScheduleTime object.
	 * @see ScheduleTime#ScheduleTime(String, int, Date, Date, int[])
	 */

	public ScheduleTimeEvery(String id, int mode, Date begin_date,
				 Date end_date, int[] modules,
				 int repeat_type, int repeat_interval)
				 throws BadParameterException
	{
		super(id, mode, begin_date, end_date, modules);
		// Schedule mode 3 is set after the base constructor runs. calculateNextRunTime compares
		// the last runtime mode against this same value.
		super.setScheduleMode(3);

		// The accepted repeat types are 2, 3, 4, 9 and 11. setRepeatType enforces the same set.
		if ((repeat_type != 2) &&
		    (repeat_type != 3) &&
		    (repeat_type != 4)  &&
		    (repeat_type != 11) && 		
		    (repeat_type != 9)) 		
			throw new BadParameterException("ErrorMessages",
				ErrorMessages.m_ST_INVALID_REPEAT_TYPE);

		// Zero is accepted here; only negative intervals are rejected.
		if (repeat_interval < 0)
			throw new BadParameterException("ErrorMessages",
				ErrorMessages.m_ST_INVALID_REPEAT_INTERVAL);

		m_repeatType = repeat_type;
		m_repeatInterval = repeat_interval;
	}
	
	/**
	 * Constructs an empty ScheduleTimeEvery.
	 */
	public ScheduleTimeEvery()
	{
	}
	
	/**
	 * Returns a runtime on currDate, or the first later stepped date combined with the daily start
	 * time. Returns null when working-day stepping finds no next day.
	 */
	public Date calculateNextRunTime( Date currDate, ScheduleTimeDataObject obj)
	{
		//initialize variables
		int	    last_runtime_mode = obj.getLastRuntimeMode();	
		Date    last_runtime = obj.getLastRuntime();
		// The last run is the base only if it ran under mode 3 and came after the last
		// modification, or no modification is recorded. Otherwise counting restarts from the begin
		// date.
		Date	last_modified_date = obj.getLastModifiedDate();
		
		Calendar cal2 =  Calendar.getInstance();		
		cal2.setTime( getDailyStartTime());
		// Time parts are cleared on both the current date and the base date, so the comparisons
		// below are made by day.
		Date c_date =  CalendarUtil.clearTimePart( currDate ); 
		Date base_date = null;
		
		//get the base date for calculation-- last runtime date or
		//runtime in which last modified or the begin date
		if ( last_runtime_mode == 3 
			&& last_runtime != null && (last_modified_date == null 
			|| last_runtime.after(last_modified_date) ) )
				base_date = last_runtime;
		else
			base_date = obj.getBeginDate();
				
		
		//normalize the different dates
		base_date = CalendarUtil.clearTimePart( base_date );		
		// gc holds the base date as it is stepped forward. cal2 carries the daily start time that
		// is passed with it to genDate.
		Calendar gc = Calendar.getInstance(); 
		gc.clear();			
		gc.setTime( base_date);
		
		//check the base date itself first; for every working day
		//it has to be a working day
		if ( ( m_repeatType == 9 
				&& 
				m_calObj.isAWorkDay(base_date)
			 ) 
		|| ( m_repeatType != 9 ) 
			)
		{	
			//do the current date specific check
			if ( c_date.compareTo(base_date) == 0 )
			{
				// A null runtime for today falls through to stepping forward from the base date.
				Date rtime = getRuntimeForGivenDate( currDate );
				if ( rtime != null )
					return rtime;					
			}
			else if ( base_date.compareTo(c_date) > 0 ) 
			{
				//for base dates that are greater than current date
				return ScheduleTime.genDate( gc, cal2);
			}
		}
				
		//setup the calendar field for the calculation of the next date
		int field = -1;
		// Type 9 has no calendar field. It is stepped with NextWorkingDay instead.
		if ( m_repeatType == 11 ) 
			field = Calendar.DATE;
		else if (m_repeatType == 3)		
			field = Calendar.MONTH; 		
		else if (m_repeatType == 2)
			field = Calendar.MONTH;
		else if (m_repeatType == 4)
			field = Calendar.YEAR;

		//repeat type 2 steps three months per interval
		int interval;
		// For example, type 2 with interval 2 adds 6 months per step.
		if (m_repeatType == 2)
			interval = 3 * m_repeatInterval;
		else
			interval = m_repeatInterval;						

		// A zero interval never moves past the base date, so there is no later run.
		if (m_repeatInterval == 0)
			return null;

		//calculate the next date and check the runtime for that date.
		//repeat this process till a valid date is found
		while(true)
		{
			// Each step moves forward n working days. A null from the calendar object means there
			// is no next run.
			if ( m_repeatType == 9 ) //go to next working day n times
			for( int i=0; i<m_repeatInterval;i++){
				base_date = m_calObj.NextWorkingDay( base_date );
				if (base_date == null )
					return null;
			}
			else //use calendar add method
			{
				// Steps accumulate on gc, and Calendar.add clamps the day. A base of 31 January
				// plus one month gives the last day of February, and later steps keep that smaller
				// day.
				gc.add(field, interval);
				base_date= gc.getTime();
			}
			
			//obtain the current date and runtime check			
			if ( c_date.compareTo(base_date) == 0 )
			{
				// As with the base date, a day equal to today with no runtime keeps stepping. Days
				// before today are skipped.
				Date rtime = getRuntimeForGivenDate( currDate );
				if ( rtime != null )
					return rtime;	
				continue;
			} 
			
			//check for base dates that are greater than the current date 
			if ( base_date.compareTo(c_date) > 0 )
			{   
				// gc is reset here because the working-day path changes only base_date.
				gc.setTime(base_date);
				return ScheduleTime.genDate( gc, cal2	);
			}
		}

	}

	/**
	 * Gets the repeat type.
	 *
	 * @return the repeat type
	 */
	public int getRepeatType()
	{
		return m_repeatType;
	}

	/**
	 * Sets the  repeat type.
	 *
	 * @param  type the type
	 * @exception BadParameterException if invalid repeat type
	 */
	public void setRepeatType(int type) throws BadParameterException
	{
		if ((type != 2) &&
		    (type != 3) &&
		    (type != 4) &&
		    (type != 11) &&		 
		    (type != 9))
			throw new BadParameterException("ErrorMessages",
				ErrorMessages.m_ST_INVALID_REPEAT_TYPE);

		m_repeatType = type;
	}

	/**
	 * Gets the repeat interval.
	 *
	 * @return the repeat interval
	 */

	public int getRepeatInterval()
	{
		return m_repeatInterval;
	}

	/**
	 * Sets the repeat interval.
	 *
	 * @param interval the interval
	 * @exception BadParameterException if invalid repeat interval
	 */
	public void setRepeatInterval(int interval) throws BadParameterException
	{
		if (interval < 0)
			throw new BadParameterException("ErrorMessages",
				ErrorMessages.m_ST_INVALID_REPEAT_INTERVAL);

		m_repeatInterval = interval;
	}

	// type of repeat, e.g., day, month, year.
	private int m_repeatType;

	// repeat interval.
	private int m_repeatInterval;

	/////////////////communications interface///////////////////////////////
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);

		trcp.sendinteger(m_repeatType);
		trcp.sendinteger(m_repeatInterval);
	}

	public void unmarshal(TRCP trcp, File fl) throws Exception
	{
		super.unmarshal(trcp, fl);

		// Read in the order marshal writes them: base fields, repeat type, then interval. The
		// values go straight into the fields, without the setter checks.
		m_repeatType = trcp.receiveinteger();
		m_repeatInterval = trcp.receiveinteger();
	}

	//////////////////////////////////////////////////////////////////
	/**
	 * Print method to facilitate debugging.
	 */
	public void print(int level)
	{
		super.print(level);

		printObject(level, "m_repeatType ", new Integer(m_repeatType));
		printObject(level, "m_repeatInterval ",
			    new Integer(m_repeatInterval));
	}
}
