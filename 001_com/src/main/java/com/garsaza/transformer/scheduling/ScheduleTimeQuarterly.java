/*
 * Schedule time that runs on a set day within each quarter. It keeps a day-of-quarter number and a
 * day code, and hands the date arithmetic to a ScheduleTimeFirstOfType built from its own
 * calendar, interval, times and years. Both fields are sent over TRCP after the parent's fields
 * and read back in the same order.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.utils.CalendarUtil;

import java.io.File;
import java.util.Date;

public class ScheduleTimeQuarterly extends ScheduleTime {

	private int m_dayOfQuarter;
	private int m_day;

	public ScheduleTimeQuarterly(String calName, int intvl, Date stime, Date etime, int [] years, 
			 										int dayOfQuarter, int day) throws BadParameterException {

		super(calName, intvl, stime, etime, years);
		// Mode 7 is the value ScheduleTimeStorage maps back to this class when loading.
		super.setScheduleMode( 7 );

		m_dayOfQuarter = dayOfQuarter;
		setDay(day);
	}

	/**
	 * The no-argument form lets ScheduleTimeStorage create the class reflectively; fields are then
	 * filled by setters or unmarshal.
	 */
	public ScheduleTimeQuarterly() { }

	/**
	 * Method calculateNextRunTime
	 * @param basetime - base time from which the next run in the quarter is searched
	 * @param obj - not used
	 *
	 * @return Date, or null if the helper schedule could not be built
	 *
	 */
	public Date calculateNextRunTime(Date basetime, ScheduleTimeDataObject obj) {
 		
		// The helper schedule is rebuilt on every call from this schedule's settings plus m_day;
		// if its constructor rejects them, the message goes to standard output and null is
		// returned.
		ScheduleTimeFirstOfType firstOfType = null;
		try {
			firstOfType = new ScheduleTimeFirstOfType(getCalendarName(), getInterval(), getDailyStartTime(), 
											getDailyEndTime(), getYears(), null, 2, m_day, 0);
		} catch (BadParameterException bpe) { 
			System.out.println(" Invalid type, should not happen at run time..." + bpe.toString());	
			return null;
		}
		return firstOfType.calcNextRuntimeForQuarter(basetime, m_dayOfQuarter);
	}

	public int getDayOfQuarter() {
		return m_dayOfQuarter;
	}

	/**
	 * Stores the value without any range check.
	 */
	public void setDayOfQuarter(int dayOfQuarter) throws BadParameterException {
		m_dayOfQuarter = dayOfQuarter;
	}

	// accepts a week day or one of the day type codes 11 and 9
	public void setDay(int day) throws BadParameterException {
		if (CalendarUtil.isValidWeekDay(day) ||
		    day == 11 ||
		    day == 9) {
		    
			    m_day = day;
		} else {
				throw new BadParameterException( "ErrorMessages",
								 ErrorMessages.m_ST_INVALID_DAY_TYPE);
			}	
	}

	public int getDay() {
		return m_day;
	}

	/**
	 * The order must match unmarshal: parent fields, then m_dayOfQuarter, then m_day.
	 */
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendinteger(m_dayOfQuarter);
		trcp.sendinteger(m_day);
	}

	public void unmarshal(TRCP trcp, File dir) throws Exception {
		super.unmarshal(trcp, dir);
		m_dayOfQuarter = trcp.receiveinteger();
		m_day = trcp.receiveinteger();
	}

	public void print(int level) {
		super.print(level);
		printObject(level, "m_dayOfQuarter ", new Integer(m_dayOfQuarter));
		printObject(level, "m_day ", new Integer(m_day));
	}
}
