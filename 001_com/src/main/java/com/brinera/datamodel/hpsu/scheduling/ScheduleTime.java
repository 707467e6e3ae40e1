/*
 * Base schedule time shared by the pattern-specific subclasses: a mode, an array index, a daily
 * start and end time, an interval and an events Calendar. Subclasses add their own keys from the
 * same propertyIndex counter. Each subclass also declares its own TYPE, which hides this class's
 * TYPE, so ScheduleTime.TYPE and ScheduleTimeWeekly.TYPE are different numbers.
 */
package com.brinera.datamodel.hpsu.scheduling;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.events.Calendar;

import java.util.Date;

public class ScheduleTime extends CommonObject {
  public static final Integer TYPE = new Integer( propertyIndex++ );
  
  public static final Integer SCHEDULE_MODE = new Integer( propertyIndex++ );
  public static final Integer ARRAY_INDEX = new Integer( propertyIndex++ );
  public static final Integer DAILY_START_TIME = new Integer( propertyIndex++ );
  public static final Integer DAILY_END_TIME = new Integer( propertyIndex++ );
  public static final Integer INTERVAL = new Integer( propertyIndex++ );
  
  public int getScheduleMode(){
    return this.getIntProperty( SCHEDULE_MODE );
  }
  public void setScheduleMode( int scheduleMode ) {
    this.setIntProperty( SCHEDULE_MODE, scheduleMode );
  }
  public int getArrayIndex() {
    return this.getIntProperty( ARRAY_INDEX );
  }
  public void setArrayIndex( int arrayIndex ) {
    this.setIntProperty( ARRAY_INDEX, arrayIndex );
  }
  public Date getDailyStartTime() {
    return (Date)this.getProperty( DAILY_START_TIME );
  }
  /**
   * Like the end-time setter, cuts the Date passed in down to whole seconds in place: 90061250 ms
   * has remainder 250 and becomes 90061000. A null skips the cut and is stored as null.
   */
  public void setDailyStartTime( Date dailyStartTime ) {
    if( dailyStartTime != null ) {
      long ms = dailyStartTime.getTime() % 1000;
      dailyStartTime.setTime( dailyStartTime.getTime() - ms );
    }
    this.setProperty( DAILY_START_TIME, dailyStartTime );
  }
  public Date getDailyEndTime() {
    return (Date)this.getProperty( DAILY_END_TIME );
  }
  public void setDailyEndTime( Date dailyEndTime ) {
    if( dailyEndTime != null ) {
      long ms = dailyEndTime.getTime() % 1000;
      dailyEndTime.setTime( dailyEndTime.getTime() - ms );
    }
    this.setProperty( DAILY_END_TIME, dailyEndTime );
  }
  /**
   * Stored as a bare int; this class does not fix its unit.
   */
  public int getInterval(){
    return this.getIntProperty( INTERVAL );
  }
  public void setInterval( int interval ) {
    this.setIntProperty( INTERVAL, interval );
  }
  /**
   * This Calendar is com.brinera.datamodel.hpsu.events.Calendar, not java.util.Calendar. It is
   * stored under its own TYPE key.
   */
  public Calendar getCalendar() {
    return (Calendar)this.getProperty( Calendar.TYPE );
  }
  public void setCalendar( Calendar calendar ) {
    this.setProperty( Calendar.TYPE, calendar );
  }  
}
