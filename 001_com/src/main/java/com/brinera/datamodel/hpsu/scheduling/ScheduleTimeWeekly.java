/*
 * Weekly schedule time holding a day type code and a day-of-week number as int properties. The
 * setters store any int without range checks, so the valid codes are set by the code that reads
 * them.
 */
package com.brinera.datamodel.hpsu.scheduling;

/** 
 * Schedule Weekly
 */
public class ScheduleTimeWeekly extends ScheduleTime {	
  public static final Integer TYPE                  = new Integer( propertyIndex++ );

  public static final Integer DAY_TYPE			= new Integer( propertyIndex++ );
  public static final Integer DAY_OF_WEEK   = new Integer( propertyIndex++ );

  public int getDayType() {
    return this.getIntProperty( DAY_TYPE );
  }
	
  public void setDayType( int dayType ) {
    this.setIntProperty( DAY_TYPE, dayType );
  }

  public int getDayOfWeek() {
    return this.getIntProperty( DAY_OF_WEEK );
  }
	
  public void setDayOfWeek( int dayOfWeek ) {
    this.setIntProperty( DAY_OF_WEEK, dayOfWeek );
  }	
}
