/*
 * Describes a schedule that runs on a given day of each calendar period, optionally limited to
 * listed periods, and it sets schedule mode 6. The next run time is not computed here. Each call
 * builds a ScheduleTimeFirstOfType from this object's settings, with type 3 and offset 0, and asks
 * it for the run time on day m_dayOfPeriod. marshal and unmarshal write and read the same field
 * order after the base class data: day of period, day, period count, then each period.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.utils.CalendarUtil;

import java.io.File;
import java.util.Date;

public class ScheduleTimePeriodly extends ScheduleTime 
{
  private int              m_dayOfPeriod;
  private int              m_day;
  // specific periods to run the event on
  private int[]            m_periods;
  
  /**********************************************************************
   * Constructor that receives arguments.
   */
  public ScheduleTimePeriodly(String calendar, 
                              int interval, 
                              Date startDate, 
                              Date endDate,
                              int[] years,
                              int dayOfPeriod,
                              int day, 
                              int[] periods)
    throws BadParameterException
  {
    super(calendar, interval, startDate, endDate, years);
    super.setScheduleMode(6);
    m_dayOfPeriod = dayOfPeriod;
    setDay(day);
    m_periods = periods;
  }
  
  /**********************************************************************
   * No-argument constructor.
   */
  public ScheduleTimePeriodly()
  {
    
  }  
  
  /**********************************************************************
   * Method to calculate the next run time.
   */
  public Date calculateNextRunTime(Date today, ScheduleTimeDataObject stdo)
  {
    // Use the config given to schedule time FIRST_OF Period helper
    // methods to do the calculating.
    ScheduleTimeFirstOfType stft = null;
    
    try
    {
        // A new helper is built on every call, so changes to this object's fields take effect on
        // the next calculation; stdo is not used.
        stft = new ScheduleTimeFirstOfType(getCalendarName(), 
                                           getInterval(), 
                                           getDailyStartTime(), 
                                           getDailyEndTime(),
                                           getYears(),
                                           getPeriods(),
                                           3,
                                           m_day,
                                           0);
    }
    catch (BadParameterException bpe)
    {
      // If the helper rejects the settings, the caller gets null instead of an exception.
      return null;
    }
    
    return stft.calcNextRuntimeForPeriod(today, m_dayOfPeriod);
  }
  
  public int getDayOfPeriod()
  {
    return m_dayOfPeriod;
  }
  
  public void setDayOfPeriod(int dayOfPeriod)
    throws BadParameterException
  {
    // with AppCalendar.FIRST_OF_PERIOD should there be a check here
    // to ensure the day is valid, and by what standard?  no doc
    // to rely on yet.
    m_dayOfPeriod = dayOfPeriod;
  }
  
  public void setDay(int day)
    throws BadParameterException
  {
    // Accepts a valid weekday, 11 or 9; unlike the last-of-type schedule, 10 is rejected.
    if ( (CalendarUtil.isValidWeekDay(day)) ||
         (day == 11) ||
         (day == 9) )
      {
        m_day = day;
      }
    else
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_ST_INVALID_DAY_TYPE);
  }
  
  public int getDay()
  {
    return m_day;
  }
  
  
  public void setPeriods(int[] periods)
    
  {
    // Null and an empty array are both stored as given, but after a marshal round trip an empty
    // array comes back as null.
    m_periods = periods;
  }
  
  public int[] getPeriods()
  {
    return m_periods;
  }
  
  /**********************************************************************
   * Marshall me.
   */
  public void 
    marshal(TRCP sh) throws Exception {
	super.marshal(sh);
    sh.sendinteger(m_dayOfPeriod);
    sh.sendinteger(m_day);
    // A count of 0 is sent for null, so the reader cannot tell null from an empty array.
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
  public void unmarshal(TRCP sh,File directory) throws Exception {
    super.unmarshal(sh,directory);
    m_dayOfPeriod = sh.receiveinteger();
    // The day is assigned directly, without setDay's check.
    m_day = sh.receiveinteger();
    
    int num = sh.receiveinteger();
    // A negative count is rejected before any period is read.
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
    // The array starts at no more than 16 entries and doubles only as values actually arrive, so a
    // large count from the stream is not allocated in full up front; for example, num 40 grows 16,
    // then 32, then 40.
    int[] periods = new int[Math.min(num, 16)];
    for ( int i=0; i<num; i++ )
      {
        if ( i == periods.length )
          {
            // The doubling is done in long and capped at num, so the new size never overflows int
            // and never exceeds num.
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
    printObject(offset,"m_dayOfPeriod ",new Integer(m_dayOfPeriod));
    printObject(offset,"m_day ",new Integer(m_day));
    RecurringTimeEvent.printIntArray(offset,"m_periods",m_periods);
  }
}
