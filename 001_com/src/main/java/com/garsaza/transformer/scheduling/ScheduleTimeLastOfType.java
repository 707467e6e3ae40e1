package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.utils.CalendarUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/*************************************************************************
 *
 * Schedule Time object class.  Represents the last day of a quarter,
 * period or week.
 * 
 */
public class ScheduleTimeLastOfType extends ScheduleTime 
{
  private int m_type;
  private int m_day;
  private int m_offset;
  private int[] m_periods;

  /**********************************************************************
   * Constructor that receives arguments.
   */
  public ScheduleTimeLastOfType(String calendar, 
                                int interval, 
                                Date startDate, 
                                Date endDate,
                                int[] years,
                                int[] periods,
                                int type,
                                int day,
                                int offset)
  throws BadParameterException
  {
    super(calendar, interval, startDate, endDate, years);

    // This check looks at the field before line 51 sets it.
    if (type != 3)
      {
        // have period array, but type does not
        // accept periods; break
        if ( m_periods != null )
          throw new BadParameterException("ErrorMessages",
                                          ErrorMessages.m_ST_INVALID_PERIODS);
      }
    
    m_periods = periods;

    // Only types 2, 3 and 4 (quarter, period, week) are kept; any other type is rejected.
    if ( (type == 4) ||
         (type == 3) ||
         (type == 2) )
      {
        m_type = type;
      }
    else
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_ST_INVALID_SCHEDULE_TYPE);
    
    // weekly schedules only accept any day (11) or workday (9)
    if (type == 4)
      {
        if ( !(day == 11 ||
               day == 9) )
          throw new BadParameterException("ErrorMessages",
                                          ErrorMessages.m_ST_INVALID_DAY_TYPE);
      }
    m_day = day;
    
    // Mode 4 marks this schedule as last-of-type.
    super.setScheduleMode(4);

    m_offset = offset;

  }


  /**********************************************************************
   * No-argument constructor.
   */
  public ScheduleTimeLastOfType()
  {

  }  

  /**********************************************************************
   * Methods
   */
  public void setPeriods( int[] periods )
    throws BadParameterException
  {
    // Periods are only meaningful for type 3 (period).
    if ( (m_type != 3) &&
         (m_periods != null) )
      {
        // got periods but wrong type
        throw new BadParameterException("ErrorMessages",
                                        ErrorMessages.m_ST_INVALID_PERIODS);
      }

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
    if ( (type == 2) ||
         (type == 3) ||
         (type == 4) )
      {
        m_type = type;
      }
    else
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_ST_INVALID_SCHEDULE_TYPE);
  }
  
  public int getDay()
  {
    return m_day;
  }
  
  public void setDay(int day)
    throws BadParameterException
  {
    // Accepts a weekday, 11, 9 or 10. The weekly check uses the current m_type, so set the type
    // before the day.
    if ( (CalendarUtil.isValidWeekDay(day)) ||
         (day == 11) ||
         (day == 9) ||
         (day == 10) )
      {
        if ( (m_type == 4) &&
             !( (day == 11) ||
                (day == 9) ) )
          throw new BadParameterException("ErrorMessages",
                                          ErrorMessages.m_ST_INVALID_DAY_TYPE);
        else
          m_day = day;
        
      }
    else
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_ST_INVALID_DAY_TYPE);
  }

  public int getOffset()
  {
    return m_offset;
  }

  public void setOffset(int offset)
  {
    m_offset = offset;
  }
  
  /**********************************************************************
   * Method to calculate the next run time.
   */
  public Date calculateNextRunTime(Date today, ScheduleTimeDataObject stdo)
  {
    // get current year based on the passed in date
    int cur_year = m_calObj.Year(today);

    // today is on a year not defined in start & stop years
    Date cur_start = today;
    // Year() gives -1 when today lies outside the defined years. The search then starts at the
    // first day of the first year, and returns null unless that day is still after today.
    if ( cur_year == -1 ) {
      // If not then use the first day of the year.
      cur_start = m_calObj.FirstOfYear(m_calObj.FirstYear());
      
      // if today <= that start then break.
      if ( !cur_start.after(today) ) return null;
    }

    // Re-read the year from cur_start, so the -1 above never reaches the helpers.
    cur_year = m_calObj.Year(cur_start);
    
    // type 2 = quarter, 3 = period, 4 = week
    if ( m_type == 2 )
      {
        return calcNextRuntimeForQuarter(cur_year, today, cur_start);
      }
    else if ( m_type == 3 )
      {
        return calcNextRuntimeForPeriod(cur_year, today, cur_start);
      }
    else if ( m_type == 4 )
      {
        return calcNextRuntimeForWeek(cur_year, today, cur_start);
      }
    
    return null;
  }
  
  /**********************************************************************
   * Helper methods
   */
  private Date calcNextRuntimeForQuarter(int cur_year,
                                         Date today,
                                         Date cur_start)
  {
    Calendar cal2 = null;

    /*
     * get the runtime start time if using start times
     */
    if (getDailyStartTime() != null)
      {
        cal2 = Calendar.getInstance();
        cal2.setTime(getDailyStartTime());
      }
    
    // get the quarter of the current start date
    int cur_quarter = m_calObj.Quarter(cur_start);
    
    // After the first year, every later year restarts at quarter 1. Quarters count from 1 here,
    // while periods count from 0 (see line 358).
    for (int cur_year2=cur_year; ;++cur_year2, cur_quarter = 1)
      {
        Date year_end = m_calObj.EndOfYear(cur_year2);
        // The quarter of the year's last day gives the number of quarters in that year.
        int num_quarter = m_calObj.Quarter(year_end);
        
        for (Date cur_end=null;
             cur_quarter<=num_quarter; 
             ++cur_quarter)
          {
            // get the beginning and ending of the current quarter
            Date pb = m_calObj.FirstOfQuarter(cur_quarter, 
                                              cur_year2);
            cur_end = m_calObj.EndOfQuarter(cur_quarter, 
                                            cur_year2);
            
            // TODO : convert to constant
            if ( m_day == 9 ) {
              // if the last day of this quarter is NOT a workday
              // get the end date to be the previous workday 
              // of the quarter
              if ( !m_calObj.isAWorkDay(cur_end) ) {
                Date prev_workday = 
                  m_calObj.PreviousWorkingDay(cur_end,
                                              pb);
                // A quarter with no working day before its end is skipped, not ended on.
                if ( prev_workday == null )
                  continue;
                else
                  cur_end = prev_workday;
              }
            }
            // TODO : convert to constant
            else if (m_day == 10) {
              // if the last day of this quarter IS a workday
              // get the end date to be the previous non-working day
              // of the quarter
              if ( m_calObj.isAWorkDay(cur_end) ) {
                // no non-working day to fall back on
                if ( !((CustomCalendar) m_calObj.getCalendar()).hasNonWorkingDay(pb) )
                  return null;
                Date prev_nonworkday = m_calObj.PreviousNonWorkingDay(cur_end,
                                                                      pb);
                if ( prev_nonworkday == null ) 
                  continue;
                else
                  cur_end = prev_nonworkday;
              }
            }
            else if ( CalendarUtil.isValidWeekDay(m_day) ) {
              Calendar end_cal = Calendar.getInstance();
              end_cal.clear();
              end_cal.setTime(cur_end);
              int wday = end_cal.get(Calendar.DAY_OF_WEEK);
              
              // sunday -> saturday days should be
              // mapped to 0 -> 6 representation.
              // step back to the last such weekday on or
              // before the end date
              int result = m_day+1-wday;
              if ( result > 0 )
                result -= 7;
              end_cal.add(Calendar.DAY_OF_MONTH,result);
              cur_end = end_cal.getTime();
            } 
            
            Date offset_end = null;
            Calendar cur_end_plus_offset = 
              Calendar.getInstance();
            cur_end_plus_offset.clear();
            cur_end_plus_offset.setTime(cur_end);

            // The offset may be negative, and Calendar rolls months and years over. Example: end
            // 31 March with offset 2 gives 2 April.
            cur_end_plus_offset.add(Calendar.DAY_OF_MONTH, m_offset);
            offset_end = cur_end_plus_offset.getTime();
             
            Date nextRuntimeDate = null;
            // Compare dates only, so a run due today is still found later in the day.
            Date today_wo_time = CalendarUtil.clearTimePart(today);
            
            Calendar cur_cal = Calendar.getInstance();
            cur_cal.clear();
            cur_cal.setTime(offset_end);
            
            // today is equal to the current period's end date
            if ( today_wo_time.compareTo(offset_end) == 0 ) 
              {
                // On the due day, getRuntimeForGivenDate decides whether a time is left today. If
                // it gives null, the loop moves on to the next quarter.
                nextRuntimeDate = getRuntimeForGivenDate(today);
                if ( nextRuntimeDate != null )
                  return nextRuntimeDate;
              }
            else if (offset_end.compareTo(today_wo_time) > 0) {
              // cal2 is null when there is no daily start time.
              return ScheduleTime.genDate(cur_cal,cal2);
            }
          } // End of for Calendar periods
      
      // The loop only ends when the calendar has no following year. Until then, years keep being
      // searched.
      Date year_start = m_calObj.FirstOfYear(cur_year2+1);
      if ( year_start == null )
        {
          break;
        }
    }

    return null;
  }
  
  private Date calcNextRuntimeForPeriod(int cur_year,
                                        Date today,
                                        Date cur_start)
  {
    Calendar cal = null;
    Calendar cal2 = Calendar.getInstance();
    Calendar cal3 = Calendar.getInstance();
    
    /*
     * get the runtime start time if using start times
     */
    if (getDailyStartTime() != null)
      {
        cal = Calendar.getInstance();
        cal.setTime(getDailyStartTime());
      }
    
    // get the period of the current start date
    int cur_period = m_calObj.Period(cur_start);
    
    int num_periods = 0;

    // Later years restart at period 0, so all of their periods are considered.
    for (int cur_year2=cur_year; ;cur_period = 0, ++cur_year2)
      {
        // if there are periods specified then
        // use that instead of all periods for 
        // the given year
        if ( (m_periods == null) ||
             (m_periods.length == 0) )
          {
            // find the number of periods for this year
            num_periods = m_calObj.Period(m_calObj.EndOfYear(cur_year2));
            // Period() is 0-based, so the last period's index + 1 is the count. Example: a last
            // index of 12 means 13 periods.
            ++num_periods; // num periods uses 0 based lists
          }
        else
          {
            // use the specified val 
            num_periods = m_periods.length;
          }

        for (int p=0;
             p<num_periods ; 
             ++p)
          {
            int actual_period = p;

            // if there are periods use that, ortherwise
            // assume all periods for the year
            if ( (m_periods != null) &&
                 (m_periods.length != 0) )
              {
                // there should spec'd periods for 
                // all years, so not dealing with 
                // partial yearly periods
                actual_period = m_periods[p];
              }

            // In the first year, this skips periods that end before cur_start.
            if ( actual_period >= cur_period ) 
              {
                // get the beginning and ending of the current period
                Date pb = m_calObj.FirstOfPeriod(actual_period, cur_year2);
                Date pe = m_calObj.EndOfPeriod(actual_period, cur_year2);

                // TODO : convert to constant
                if ( m_day == 9 )
                  {
                    // if the last day of this period is NOT a workday
                    // get the end date to be the previous workday 
                    // of the period
                    if ( !m_calObj.isAWorkDay(pe) )
                      {
                        Date prev_workday = m_calObj.PreviousWorkingDay(pe,
                                                                        pb);
                        if ( prev_workday == null )
                          continue;
                        else
                          pe = prev_workday;
                      }
                  }
                // TODO : convert to constant
                else if (m_day == 10)
                  {
                    // if the last day of this period IS a workday
                    // get the end date to be the previous non-working day
                    // of the period
                    if ( m_calObj.isAWorkDay(pe) )
                      {
                        // no non-working day to fall back on
                        if ( !((CustomCalendar) m_calObj.getCalendar()).hasNonWorkingDay(pb) )
                          return null;
                        Date prev_nonworkday = m_calObj.PreviousNonWorkingDay(pe,
                                                                              pb);
                        if ( prev_nonworkday == null ) 
                          continue;
                        else
                          pe = prev_nonworkday;
                      }
                  }
                else if ( CalendarUtil.isValidWeekDay(m_day) )
                  {
                    Calendar end_cal = Calendar.getInstance();
                    end_cal.clear();
                    end_cal.setTime(pe);
                    int wday = end_cal.get(Calendar.DAY_OF_WEEK);

                    // sunday -> saturday days should be
                    // mapped to 0 -> 6 representation.
                    // step back to the last such weekday on or
                    // before the end date
                    int result = m_day+1-wday;
                    if ( result > 0 )
                      result -= 7;
                    end_cal.add(Calendar.DAY_OF_MONTH,result);
                    Date weekdayNearEndOfPeriod = end_cal.getTime();
                    // The weekday stepped back into the previous year, so stop scanning this
                    // year's periods and go on to the next year.
                    if( m_calObj.Year(weekdayNearEndOfPeriod) != cur_year2){
                      break;
                    }else if( m_calObj.Period(weekdayNearEndOfPeriod) != actual_period ){
                      // The weekday fell into another period, so this period has no run.
                      continue;
                    }else{
                      pe = weekdayNearEndOfPeriod;
                    }
                  }
                
                Date offset_end = null;
                Calendar cur_end_plus_offset = 
                  Calendar.getInstance();
                cur_end_plus_offset.clear();
                cur_end_plus_offset.setTime(pe);
                
                cur_end_plus_offset.add(Calendar.DAY_OF_MONTH, m_offset);
                offset_end = cur_end_plus_offset.getTime();
                
                Date nextRuntimeDate = null;
                Date today_wo_time = CalendarUtil.clearTimePart(today);
               
                Calendar cur_cal = Calendar.getInstance();
                cur_cal.clear();
                cur_cal.setTime(offset_end);

                // today is equal to the current period's end date
                if ( today_wo_time.compareTo(offset_end) == 0 ) 
                  {
                    nextRuntimeDate = getRuntimeForGivenDate(today);
                    if ( nextRuntimeDate != null )
                      return nextRuntimeDate;
                  }
                else 
                  if ( offset_end.compareTo(today_wo_time) > 0 )
                    {
                      return ScheduleTime.genDate(cur_cal,cal);
                    } 
              } // End of for Calendar periods
          }  // num periods
        
        Date year_start = m_calObj.FirstOfYear(cur_year2+1);
        if ( year_start == null )
          {
            break;
          }      
      } // cur_year2

    return null;
  }
  
  private Date calcNextRuntimeForWeek(int cur_year,
                                      Date today,
                                      Date cur_start)
  {
    Calendar cal2 = null;
    
    /*
     * get the runtime start time if using start times
     */
    if (getDailyStartTime() != null)
      {
        cal2 = Calendar.getInstance();
        cal2.setTime(getDailyStartTime());
      }
    
    // get the week of the current start date
    int cur_end_week = m_calObj.Week(cur_start);
    
    int cur_year2 = cur_year;
    
    // The loop runs until a return or a break; cur_end_week advances each pass.
    for (Date year_end = m_calObj.EndOfYear(cur_year2), cur_end = null;
         ; 
         )
      {
        if ( m_day == 11 ) 
          cur_end = m_calObj.EndOfWeek(cur_end_week, cur_year2);
        else if ( m_day == 9 ) 
          cur_end = m_calObj.EndOfWorkWeek(cur_end_week, cur_year2);
        else
          break;
        
        Date offset_end = null;
        Calendar cur_end_plus_offset = Calendar.getInstance();
        cur_end_plus_offset.clear();
        cur_end_plus_offset.setTime(cur_end);
        
        cur_end_plus_offset.add(Calendar.DAY_OF_MONTH, m_offset);
        offset_end = cur_end_plus_offset.getTime();
        
        Date nextRuntimeDate = null;
        Date today_wo_time = CalendarUtil.clearTimePart(today);

        Calendar cur_cal = Calendar.getInstance();
        cur_cal.clear();
        cur_cal.setTime(offset_end);

        // today is equal to the current period's end date
        if ( today_wo_time.compareTo(offset_end) == 0 ) 
          {
            nextRuntimeDate = getRuntimeForGivenDate(today);
            if ( nextRuntimeDate != null )
              return nextRuntimeDate;
          }
        else 
          if ( offset_end.compareTo(today_wo_time) > 0 )
            {
              return ScheduleTime.genDate(cur_cal,cal2);
            }
        
        // if the offset end date is after the last
        // day of the year then 
        // 1. move to the 1st week of the next year
        // 2. get that year's end date
        if ( offset_end.after(year_end) ) 
          {
            ++cur_year2;
            cur_end_week = 1;
            year_end = m_calObj.EndOfYear(cur_year2);
            if ( m_calObj.FirstOfYear(cur_year2) == null ) 
              {
                break;
              }      
          }
        else
          cur_end_week++;
      }
    
    return null;
  }

  /**********************************************************************
   * Marshall me.
   */
  public void marshal(TRCP sh) 
		  throws Exception 
  {
	  super.marshal(sh);
    // The field order here must match unmarshal.
    sh.sendinteger(m_type);
    sh.sendinteger(m_day);
    sh.sendinteger(m_offset);
    
    // Null and empty both send a count of 0, which unmarshal reads back as null.
    if ( m_periods != null )
      {
        sh.sendinteger(m_periods.length);
        for ( int i=0; i<m_periods.length; i++ )
        {
          sh.sendinteger(m_periods[i]);
        }
      }
    else
      sh.sendinteger(0);
  }

  /**********************************************************************
   * Build from the protocol handler.
   */
  public void unmarshal(TRCP sh,File directory) 
	throws Exception
  {
    super.unmarshal(sh,directory);
	m_type = sh.receiveinteger();
	m_day = sh.receiveinteger();
	m_offset = sh.receiveinteger();
	  
    int num = sh.receiveinteger();
    // A negative count is rejected before any array is built.
    if ( num < 0 )
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_ST_INVALID_PERIODS);
    if ( num != 0 )
      {
        m_periods = receivePeriods(sh, num);
      }
    else
      {
        m_periods = null;
      }
  }

  /**********************************************************************
   * Read num period values, growing the array as the values arrive.
   */
  private static int[] receivePeriods(TRCP sh, int num)
    throws Exception
  {
    // Capacity starts at 16 at most and doubles, capped at num. Memory therefore follows the
    // values actually received, not the announced count. Example: num 40 grows 16, 32, 40. Using
    // long keeps the doubling from overflowing int.
    int[] periods = new int[Math.min(num, 16)];
    for ( int i=0; i<num; i++ )
      {
        if ( i == periods.length )
          {
            int[] grown = new int[(int)Math.min((long)num, 2L * periods.length)];
            System.arraycopy(periods, 0, grown, 0, periods.length);
            periods = grown;
          }
        periods[i] = sh.receiveinteger();
      }
    return periods;
  }

  public void print(int offset)
  {
    super.print(offset);
    printObject(offset,"m_type ",new Integer(m_type));
    printObject(offset,"m_day ",new Integer(m_day));
    printObject(offset,"m_offset ",new Integer(m_offset));
    RecurringTimeEvent.printIntArray(offset,"m_periods",m_periods);
  }
}
