/*
 * Computes the next run date of a schedule that fires on a chosen day near the start of each
 * quarter, calendar period or week, shifted by a day offset. calculateNextRunTime dispatches on
 * m_type to one of three search methods. Each search reads the shared m_calObj calendar, limits
 * the start with getValidSearchStartDate, picks a candidate day per unit, adds m_offset, and
 * returns the first candidate after the given date, stamped with the daily start time. The
 * constructor and setters validate type and day codes. marshal and unmarshal write and read the
 * fields in one fixed order after the base class data.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.utils.CalendarUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class ScheduleTimeFirstOfType extends ScheduleTime
{
    private int m_type; //type of scheduletime: 2 (quarters), 3 (periods), 4 (weeks)
    private int m_day; //Weekday, or 9 (work day), 10 (non-work day), 11 (any day)

    /**
     * Number of days added to the chosen day after it is selected; any int is stored, and the
     * shifted day is not checked against the quarter, period or week it came from.
     */
    private int m_offset;
    private int[] m_periods; //periods, only used with type 3

    public ScheduleTimeFirstOfType(String name, int scheduleMode, Date effectiveDate,
                                   Date endDate, int[] exceptionDates, int[] periods,
                                   int type, int day, int offset)
        throws BadParameterException
    {
        super(name, scheduleMode, effectiveDate, endDate, exceptionDates);    
        
        if (type != 3 && m_periods != null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_ST_INVALID_PERIODS);
            
        m_periods = periods;

        // Only the codes 2, 3 and 4 are accepted; any other type aborts construction with
        // BadParameterException before the day is looked at.
        if (type == 2 ||
            type == 3 ||
            type == 4)
            m_type = type;
        else
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_ST_INVALID_SCHEDULE_TYPE);
                
        // Weekly schedules accept only the work-day (9) and any-day (11) codes, the same rule
        // setDay enforces.
        if (type == 4 && (day != 11 && day != 9))
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_ST_INVALID_DAY_TYPE);

        m_day = day;
        
        // Mode is forced to 5 after the base constructor runs, so the scheduleMode argument given
        // to super does not survive construction.
        super.setScheduleMode(5);

        m_offset = offset;
    }

    /**
     * Leaves every field at its Java default (type 0, day 0, offset 0, periods null) until setters
     * or unmarshal assign them.
     */
    public ScheduleTimeFirstOfType()
    {
        //nothing
    }

    public void setPeriods(int[] periods)
        throws BadParameterException
    {
        if (m_type != 3 && m_periods != null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_ST_INVALID_PERIODS);

        m_periods = periods;
    }
    
    public int[] getPeriods()
    {
        return m_periods;
    }
    
    public int getType()
    {
        return m_type;
    }
    
    public void setType(int type)
        throws BadParameterException
    {
        if (type == 2 ||
            type == 3 ||
            type == 4)
            m_type = type;
        else
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_ST_INVALID_SCHEDULE_TYPE);
    }

    public int getDay()
    {
        return m_day;
    }
    
    public void setDay(int day)
        throws BadParameterException
    {
        // A valid weekday code or one of 9, 10, 11 passes here; the weekly check below reads
        // m_type, so setType must run before setDay when both change, as the storage loader does.
        if (CalendarUtil.isValidWeekDay(day) == false && day != 11
            && day != 9 && day != 10)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_ST_INVALID_DAY_TYPE);
        
        //For weekly schedules only any day or work day is allowed
        if (m_type == 4 && (day != 11 && day != 9))
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_ST_INVALID_DAY_TYPE);

        m_day = day;
    }
    
    public int getOffset()
    {
        return m_offset;
    }
    
    public void setOffset(int offset)
    {
        m_offset = offset;
    }

    /**
     * Each search is started with occurrence 1, so the chosen day is the first matching day of its
     * unit; any other m_type value returns null.
     */
    public Date calculateNextRunTime(Date afterDate, ScheduleTimeDataObject timeObj) 
    {
        Date nextTime = null;
        if(m_type == 2)
        {
            nextTime = calcNextRuntimeForQuarter(afterDate, 1);
        }
        else if(m_type == 3)
        {
            nextTime = calcNextRuntimeForPeriod(afterDate, 1);
        }
        else if(m_type == 4)
        {
            nextTime = calcNextRuntimeForWeek(afterDate, 1);
        }
        
        return nextTime;
    }

    /**
     * Walks quarters from the one containing the search start, year by year while the calendar has
     * data for the year. Returns the first candidate dated after afterDate's day, or a later slot
     * on that same day. currentOccurrence N picks the Nth matching day of the quarter. Returns
     * null when the search start is out of range or the calendar runs out.
     */
    public Date calcNextRuntimeForQuarter(Date afterDate, int currentOccurrence)
    {
        Calendar timeTemp = null;
        //The day calculated will have the time "00:00:00" by default. This time 
        //has to be changed to the start time of the scheduletime if any. If there
        //is no explicit start time, then we'd just set it as the default, 00:00:00.
        if (getDailyStartTime() != null)
        {
            timeTemp = Calendar.getInstance();
            timeTemp.setTime(getDailyStartTime());
        }

        //The search should happen only upto after the effectivedate and before the expirydate.
        Date searchStart = getValidSearchStartDate(afterDate);

        // Null means afterDate lies outside the schedule's valid range, so no run exists.
        if (searchStart == null)
            return null;


        Date day = null;
        int year = m_calObj.Year(searchStart);
        int startQuarter = m_calObj.Quarter(searchStart);
        int maxQuarter;
        int quarter;
        
        do
        {
            Calendar startDay = Calendar.getInstance();
            
            // The last quarter number comes from the calendar's last day of the year, so the loop
            // bound follows the calendar instead of a fixed count.
            maxQuarter = m_calObj.Quarter(m_calObj.EndOfYear(year));
            day = null;

            nextQuarter:
            for(quarter = startQuarter;quarter <= maxQuarter;quarter++)
            {
                day = m_calObj.FirstOfQuarter(quarter, year);                

                // Takes the Nth day counting from the first of the quarter; e.g. occurrence 3 adds
                // 2 days. If that leaves the year, the rest of the year is abandoned (break to the
                // next year); if it only leaves the quarter, that quarter is skipped.
                if(m_day == 11)  //any day
                {
                    startDay.clear();
                    startDay.setTime(day);
                    startDay.add(Calendar.DATE, currentOccurrence - 1);

                    day = startDay.getTime();
                    if (m_calObj.Year(day) != year)
                        break;                    

                    if (m_calObj.Quarter(day) != quarter)
                        continue nextQuarter;

                }
                else if(m_day == 9)  //work day
                {
                    Date nxtDay= day;

                    // If the first of the quarter is itself a work day it counts as the first
                    // occurrence, so N drops by one. E.g. occurrence 1 on a work day keeps that
                    // day; on a non-work day it takes the next working day.
                    int N = currentOccurrence;

                    if (m_calObj.isAWorkDay(day))
                    {
                        N = N - 1;
                    }

                    for(int i = 1; i <= N; i++)
                    {
                        nxtDay = m_calObj.NextWorkingDay(nxtDay);

                        //Can't find a working day.
                        if(nxtDay == null) //perhaps the calendar doesn't contain data 
                        {                  // beyond this date
                            // A null from the calendar ends the whole search with null, not just
                            // this quarter.
                            return null;
                        }

                        // Leaving the year ends only the stepping loop, and the day reached so far
                        // is still used.
                        if (m_calObj.Year(nxtDay) != year)
                            break;

                        if (m_calObj.Quarter(nxtDay) != quarter)
                        {
                        }
                    }

                    day = nxtDay;
                }
                else if(m_day == 10)  //non-work day
                {
                    // The non-work-day choice ignores currentOccurrence and takes the calendar's
                    // next non-working day from the first of the quarter.
                    day = nextNonWorkingDay(day);
                    if(day == null) //perhaps the calendar doesn't contain data 
                        return null; //beyond this date
                }
                else if(CalendarUtil.isValidWeekDay(m_day))  //specific weekday
                {
                    startDay.clear();
                    startDay.setTime(day);
                    int dayofWeek = startDay.get(Calendar.DAY_OF_WEEK);
                    // m_day + 1 is matched against Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7),
                    // and a negative gap wraps forward a week. Example: m_day 1 targets 2
                    // (Monday); if the quarter starts on a Thursday (5), off = 2 - 5 = -3, wrapped
                    // to 4, landing on the next Monday. Occurrence 2 would add 7 more days.
                    int off = m_day + 1 - dayofWeek; 
                    if(off < 0)
                        off = 7 + off;

                    startDay.add(Calendar.DATE, off);
                    startDay.add(Calendar.DATE, (currentOccurrence - 1) * 7);

                    day = startDay.getTime();
                    if (m_calObj.Year(day) != year)
                        break;

                    if (m_calObj.Quarter(day) != quarter)
                        continue nextQuarter;
                }

                Calendar calEndOfMonth = Calendar.getInstance();
                calEndOfMonth.clear();
                calEndOfMonth.setTime(day);
                // m_offset is applied to whichever day was chosen; e.g. offset -1 moves a first
                // Monday back to the Sunday before it.
                calEndOfMonth.add(Calendar.DATE, m_offset);

                day = calEndOfMonth.getTime();
                
                // Comparison is by calendar day: candidates are compared against afterDate with
                // its time cleared.
                Date thisDay = CalendarUtil.clearTimePart(afterDate);
                
                Calendar computedCal =  Calendar.getInstance();
                computedCal.clear();
                computedCal.setTime(day);

                // A candidate on afterDate's own day is used only if getRuntimeForGivenDate finds
                // a later run time that day; otherwise the loop moves on. A candidate earlier than
                // that day matches neither branch and is skipped.
                if(thisDay.compareTo(day) == 0)
                {
                    Date nextTime = getRuntimeForGivenDate(afterDate);
                    if(nextTime != null) 
                        return nextTime;
                }
                else if(day.compareTo(thisDay) > 0)
                {
                    // genDate combines the candidate day with the daily start time in timeTemp,
                    // which stays null when no start time is set.
                    return genDate(computedCal, timeTemp);
                }
                
                
            }//quarters
            // Every later year is searched from its first quarter.
            startQuarter = 1;
            year++;
        }while(isAValidYear(year));
        
        return null;
    }
    

    /**
     * Wraps the calendar's NextNonWorkingDay, returning null when there is no such day or when it
     * falls in a year for which the calendar has no first day.
     */
    private Date nextNonWorkingDay(Date day)
    {
        Date nextDay = m_calObj.NextNonWorkingDay(day);
        
        if (nextDay != null && !isAValidYear(m_calObj.Year(nextDay)))
        {
            //If we reach here, it means my nextDay belongs to a year which is not in the calendar!!
            nextDay = null;    
        }
        return nextDay;
    }
    
    /**
     * Counts working days from day, with day itself counting as the first if it is a work day.
     * E.g. occurrence 2 takes one NextWorkingDay step from a work day and two from a non-work day.
     * Returns null if the calendar runs out.
     */
    private Date nextWorkingDay(Date day, int currentOccurrence)
    {
        int N = currentOccurrence;
        if (m_calObj.isAWorkDay(day))
        {
            N = N - 1;
        }
            
        for(int i = 1; i <= N; i++)
        {        
            day = m_calObj.NextWorkingDay(day);
            if(day == null)
                return null;
        }
        return day;
    }

    /**
     * A year is searchable only when the calendar returns a first-of-year date for it; this bounds
     * the quarter search's year loop.
     */
    private boolean isAValidYear(int year)
    {
        Date firstOfYear = m_calObj.FirstOfYear(year);
        if(firstOfYear == null)
            return false;
        
        return true;
    }

    /**
     * Same search as the quarter variant, but over calendar periods numbered from 0. When
     * m_periods is set, only the listed periods are visited, in array order. Otherwise every
     * period of the year is visited.
     */
    public Date calcNextRuntimeForPeriod(Date afterDate, int currentOccurrence)
    {
        //The search should happen only upto after the effectivedate and before the expirydate.
        Date searchStart = getValidSearchStartDate(afterDate);

        if (searchStart == null)
            return null;
        
        Calendar timeTemp = null;
        //The day calculated will have the time "00:00:00" by default. This time 
        //has to be changed to the start time of the scheduletime if any. If there
        //is no explicit start time, then we'd just set it as the default, 00:00:00.
        if (getDailyStartTime() != null)
        {
            timeTemp = Calendar.getInstance();
            timeTemp.setTime(getDailyStartTime());
        }

        Date day = null;
        int year = m_calObj.Year(searchStart);
        int startPeriod = m_calObj.Period(searchStart);
        int period;
        int periods;
        
        do
        {
            Calendar startDay = Calendar.getInstance();
            
            // Period(EndOfYear) + 1 counts periods numbered from 0: if the year's last day is in
            // period 11, twelve periods are visited.
            if (m_periods != null && m_periods.length != 0)
                periods = m_periods.length;
            else
                periods = m_calObj.Period(m_calObj.EndOfYear(year)) + 1;
                               
            day = null;
            
            nextMonth:
            for(int month = 0;month < periods;month++)
            {
                
                // With a list, index month selects the period number; without one, the index is
                // the period number. Periods before the one holding the search start are skipped
                // only in the first year, since startPeriod is reset afterwards.
                if (m_periods != null && m_periods.length != 0)
                    period = m_periods[month];
                else
                    period = month;
                
                //some periods have been finished already. Don't consider them. 
                if(period < startPeriod)
                    continue;
                
                day = m_calObj.FirstOfPeriod(period, year);
            
                if(m_day == 11)  //any day
                {
                    startDay.clear();
                    startDay.setTime(day);
                    startDay.add(Calendar.DATE, currentOccurrence - 1);

                    day = startDay.getTime();
                    if (m_calObj.Year(day) != year)
                        break;

                    if (m_calObj.Period(day) != period)
                        continue nextMonth;
                }                
                else if(m_day == 9)  //work day
                {
                    Date nxtDay=null;

                    nxtDay = day;
                    int N = currentOccurrence;

                    if (m_calObj.isAWorkDay(day))
                    {
                        N = N - 1;
                    }
                    
                    // As in the quarter search, a work day on the period's first day counts as
                    // occurrence 1, and leaving the year stops stepping but keeps the day reached.
                    for(int i = 1; i <= N; i++)
                    {
                        nxtDay = m_calObj.NextWorkingDay(nxtDay);

                        //Can't find a working day.
                        if(nxtDay == null) //perhaps the calendar doesn't contain data 
                        {                  // beyond this date
                            return null;
                        }

                        if (m_calObj.Year(nxtDay) != year)
                            break;

                        if (m_calObj.Period(nxtDay) != period)
                        {
                        }
                    }

                    day = nxtDay;
                }
                else if(m_day == 10)  //non-work day
                {
                    // The non-work-day choice ignores currentOccurrence, as in the quarter search.
                    day = nextNonWorkingDay(day);
                    if(day == null) //perhaps the calendar doesn't contain data 
                        return null; //beyond this date
                }
                else if(CalendarUtil.isValidWeekDay(m_day))  //specific weekday
                {
                    startDay.clear();
                    startDay.setTime(day);
                    int dayofWeek = startDay.get(Calendar.DAY_OF_WEEK);
                    int off = m_day + 1 - dayofWeek; 
                    if(off < 0)
                        off = 7 + off;
                       
                    startDay.add(Calendar.DATE, off);
                    startDay.add(Calendar.DATE, (currentOccurrence - 1) * 7);

                    day = startDay.getTime();
                    if (m_calObj.Year(day) != year)
                        break;

                    if (m_calObj.Period(day) != period)
                        continue nextMonth;
                }
                

                Calendar calEndOfMonth = Calendar.getInstance();
                calEndOfMonth.clear();
                calEndOfMonth.setTime(day);
                calEndOfMonth.add(Calendar.DATE, m_offset);

                day = calEndOfMonth.getTime();
                
                Date thisDay = CalendarUtil.clearTimePart(afterDate);
                
                Calendar computedCal =  Calendar.getInstance();
                computedCal.clear();
                computedCal.setTime(day);

                if(thisDay.compareTo(day) == 0)
                {
                    Date nextTime = getRuntimeForGivenDate(afterDate);
                    if(nextTime != null) 
                        return nextTime;
                }
                else if(day.compareTo(thisDay) > 0)
                {
                    return genDate(computedCal, timeTemp);
                }
                
                
            }//months

            startPeriod = 0; //from the next year, consider all the months/periods
            year++;
        }while(m_calObj.FirstOfYear(year) != null);
        
        return null;
    }
    
    
    /**
     * Searches week by week from the week holding the search start. Only the any-day (11) and
     * work-day (9) codes are handled; any other day code returns null. The loops end only on a
     * result or when the calendar returns no start for the requested week.
     */
    public Date calcNextRuntimeForWeek(Date afterDate, int currentOccurrence)
    {
        
        Calendar timeTemp = null;
        //The day calculated will have the time "00:00:00" by default. This time 
        //has to be changed to the start time of the scheduletime if any. If there
        //is no explicit start time, then we'd just set it as the default, 00:00:00.
        if (getDailyStartTime() != null)
        {
            timeTemp = Calendar.getInstance();
            timeTemp.setTime(getDailyStartTime());
        }

        //The search should happen only upto after the effectivedate and before the expirydate.
        Date searchStart = getValidSearchStartDate(afterDate);

        if (searchStart == null)
            return null;
        
        Date day = null;
        int year = m_calObj.Year(searchStart);
        int startWeek = m_calObj.Week(searchStart);

        Calendar startDay = Calendar.getInstance();
        
        // End of the current year, used to decide when week numbering should roll over into the
        // next year.
        Date endOfYearDate = m_calObj.EndOfYear(year);


        if(m_day == 11)  //any day
        {
                while(true)
                {
                    day = m_calObj.BeginningOfWeek(startWeek, year);
                    if (day == null)
                        return null;

                    startDay.clear();
                    startDay.setTime(day);
                    startDay.add(Calendar.DATE, currentOccurrence - 1);
                    
                    Date thisDay;
                    Date computedDay = startDay.getTime();

                    // The Nth day from the week's start is used only while it stays in that week;
                    // a day that spills into the next week is skipped.
                    if (m_calObj.Week(computedDay) == startWeek)
                    {
                        Calendar calEndOfMonth = Calendar.getInstance();
                        calEndOfMonth.clear();
                        calEndOfMonth.setTime(computedDay);
                        calEndOfMonth.add(Calendar.DATE, m_offset);
                         
                        computedDay = calEndOfMonth.getTime();
                        
                        thisDay = CalendarUtil.clearTimePart(afterDate);
                        
                        Calendar computedCal =  Calendar.getInstance();
                        computedCal.clear();
                        computedCal.setTime(computedDay);

                        if(thisDay.compareTo(computedDay) == 0)
                        {
                            Date nextTime = getRuntimeForGivenDate(afterDate);
                            if(nextTime != null)
                                return nextTime;
                            //fall thro
                        }
                        else if(computedDay.compareTo(thisDay) > 0)
                        {
                            return genDate(computedCal, timeTemp);
                        }
                    }   
                    
                    // Week numbering restarts at 1 in the next year once the day passes the year's
                    // last date; otherwise the next week number is tried.
                    if(computedDay.after(endOfYearDate))
                    {
                        year++;
                        startWeek = 1;
                        endOfYearDate = m_calObj.EndOfYear(year);
                    }
                    else
                        startWeek++; 

                }//weeks
        }

        else if(m_day == 9)  //work day
        {
                while(true)
                {
                    // Counting starts from the week's first working day, so occurrence 1 takes
                    // that day and each further occurrence adds one NextWorkingDay step. When a
                    // step leaves the current week, startWeek advances, rolling into the next year
                    // if needed.
                    day = m_calObj.BeginningOfWorkWeek(startWeek, year);
                    if (day == null)
                        return null;

                    Date nxtDay = day;
                    for (int i = 1; i < currentOccurrence; i++)
                    {
                        nxtDay = m_calObj.NextWorkingDay(nxtDay);

                        //Can't find a working day.
                        if(nxtDay == null) //perhaps the calendar doesn't contain data 
                        {                  // beyond this date
                            return null;
                        }
                        if (m_calObj.Week(nxtDay) != startWeek)  //nxtDay goes beyond the current week.
                        {
                            if(nxtDay.after(endOfYearDate))
                            {
                                year++;
                                startWeek = 1;
                                endOfYearDate = m_calObj.EndOfYear(year);
                            }
                            else
                                startWeek++; 
                        }
                    }

                    Calendar calEndOfMonth = Calendar.getInstance();
                    calEndOfMonth.clear();
                    calEndOfMonth.setTime(nxtDay);
                    calEndOfMonth.add(Calendar.DATE, m_offset);
                     
                    nxtDay = calEndOfMonth.getTime();
                    
                    Date thisDay =  CalendarUtil.clearTimePart(afterDate);
                    
                    Calendar computedCal =  Calendar.getInstance();
                    computedCal.clear();
                    computedCal.setTime(nxtDay);

                    if(thisDay.compareTo(nxtDay) == 0)
                    {
                        Date nextTime = getRuntimeForGivenDate(afterDate);
                        if(nextTime != null)
                            return nextTime;
                        //fall thro
                    }
                    else if(nxtDay.compareTo(thisDay) > 0)
                    {
                        return genDate(computedCal, timeTemp);
                    }
                    if(nxtDay.after(endOfYearDate))
                    {
                        year++;
                        startWeek = 1;
                        endOfYearDate = m_calObj.EndOfYear(year);
                    }
                    else
                        startWeek++; 
                }//weeks
        }
        
        return null; 
    }


    /**
     * Writes the base data, then type, day, offset, period count and each period. A null period
     * list is sent as count 0.
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);

        trcp.sendinteger(m_type);
        trcp.sendinteger(m_day);

        trcp.sendinteger(m_offset);
        
        if (m_periods != null)
        {
            trcp.sendinteger(m_periods.length);
            for (int i = 0; i < m_periods.length; i++)
            {
                trcp.sendinteger(m_periods[i]);
            }
        }
        else
            trcp.sendinteger(0); 
    }

    public void unmarshal(TRCP trcp, File destcpath) throws Exception
    {
        super.unmarshal(trcp, destcpath);

        // Reads in exactly the order marshal writes, after the base class data.
        m_type= trcp.receiveinteger();
        m_day= trcp.receiveinteger();

        
        m_offset= trcp.receiveinteger();
        // A count of 0 restores null, so an empty array and null round-trip the same way; a
        // negative count is rejected.
        int length = trcp.receiveinteger();
        
        if (length < 0)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_ST_INVALID_PERIODS);

        if (length != 0)
        {
            //the array grows as the values arrive instead of trusting the announced length up front
            int[] periods = new int[Math.min(length, 16)];
            // Starting with at most 16 slots and doubling means the array only grows as values
            // actually arrive; e.g. a count of 40 grows 16, 32, then 40.
            for (int i = 0; i < length; i++)
            {
                if (i == periods.length)
                    periods = growPeriods(periods, length);
                periods[i] = trcp.receiveinteger();
            }
            m_periods = periods;
        }
        else
            m_periods = null;
        
    }
    
    /**
     * Doubles the array but never past length; 2 × size is computed as a long, so it cannot
     * overflow int before the cap. Existing values are copied into the front.
     */
    private static int[] growPeriods(int[] periods, int length)
    {
        int newSize = (int) Math.min((long) length, 2L * periods.length);
        int[] grown = new int[newSize];
        System.arraycopy(periods, 0, grown, 0, periods.length);
        return grown;
    }

    /**
     * Prints the base fields, then type, day, offset and the period list at the given indentation
     * level.
     */
    public void print(int level)
    {
        super.print(level);
        printObject(level,"m_type ", new Integer(m_type));
        printObject(level,"m_day ", new Integer(m_day));
        
        printObject(level,"m_offset ", new Integer(m_offset));
        RecurringTimeEvent.printIntArray(level, "m_periods", m_periods);
    }
}
