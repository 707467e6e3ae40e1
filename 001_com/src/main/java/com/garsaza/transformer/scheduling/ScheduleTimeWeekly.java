/*
 * Schedule time that runs on a set day within each week. It keeps a day-of-week number and a day
 * code, and hands the calculation to a ScheduleTimeFirstOfType built from its own calendar,
 * interval, times and years. Unlike the quarterly form, a failed helper construction returns null
 * without printing anything.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;

import java.io.File;
import java.util.Date;

public class ScheduleTimeWeekly extends ScheduleTime {

	private int m_dayOfWeek;
	private int m_day;

	public ScheduleTimeWeekly(String calName, int intvl, Date stime, Date etime, int [] years, 
			 										int dayOfWeek, int day) throws BadParameterException {

		super(calName, intvl, stime, etime, years);
		// Mode 8 is the value ScheduleTimeStorage maps back to this class when loading.
		super.setScheduleMode( 8 );
		
		// dayOfWeek is stored without a check, while day goes through setDay's check and may
		// throw.
		m_dayOfWeek = dayOfWeek;
		setDay(day);
	}

	/**
	 * The no-argument form lets ScheduleTimeStorage create the class reflectively; fields are
	 * filled later.
	 */
	public ScheduleTimeWeekly() { }

	/**
	 * Method calculateNextRunTime
	 * @param basetime - base time from which the next run in the week is searched
	 * @param obj - not used
	 *
	 * @return Date, or null if the helper schedule could not be built
	 *
	 */
	public Date calculateNextRunTime(Date basetime, ScheduleTimeDataObject obj) {

		ScheduleTimeFirstOfType firstOfType = null;

		try {
			firstOfType = new ScheduleTimeFirstOfType(getCalendarName(), getInterval(), getDailyStartTime(), 
									getDailyEndTime(), getYears(), null, 4, m_day, 0);
		} catch (BadParameterException bpe) {
			return null;
		}

		// The helper is rebuilt on every call; the search starts from basetime and uses
		// m_dayOfWeek.
		return firstOfType.calcNextRuntimeForWeek(basetime, m_dayOfWeek);
	}

	public int getDayOfWeek() {
		return m_dayOfWeek;
	}

	public void setDayOfWeek(int dayOfWeek) throws BadParameterException {
		m_dayOfWeek = dayOfWeek;
	}

	// only the day type codes 11 and 9 are accepted
	public void setDay(int day) throws BadParameterException {
		if (day == 11 ||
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
	 * The order must match unmarshal: parent fields, then m_dayOfWeek, then m_day.
	 */
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendinteger(m_dayOfWeek);
		trcp.sendinteger(m_day);
	}

	public void unmarshal(TRCP trcp, File dir) throws Exception {
		super.unmarshal(trcp, dir);
		m_dayOfWeek = trcp.receiveinteger();
		m_day = trcp.receiveinteger();
	}

	public void print(int level) {
		super.print(level);
		printObject(level, "m_dayOfWeek ", new Integer(m_dayOfWeek));
		printObject(level, "m_day ", new Integer(m_day));
	}
}
