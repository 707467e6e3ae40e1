/*
 * Schedule time described by three raw lists (days, weeks and periods), each under a key this
 * class allocates after its TYPE. Nothing here checks element types or whether the lists agree
 * with each other; that is left to whoever builds or reads them.
 */
package com.brinera.datamodel.hpsu.scheduling;

import java.util.List;

/** 
 * Schedule by Days of Week and Period
 */
public class ScheduleTimeDaysOfWeekAndPeriod extends ScheduleTime {	
  public static final Integer TYPE                  = new Integer( propertyIndex++ );
  
  public static final Integer DAYS      	= new Integer( propertyIndex++ );
  public static final Integer WEEKS      	= new Integer( propertyIndex++ );
  public static final Integer PERIODS      = new Integer( propertyIndex++ );
	
  public List getDays(){
    return (List) this.getProperty( DAYS );
  }
  public void setDays( List days ) {
    this.setProperty( DAYS, days );
  }
	
  public List getWeeks(){
    return (List) this.getProperty( WEEKS );
  }
  public void setWeeks( List weeks ) {
    this.setProperty( WEEKS, weeks );
  }
	
  public List getPeriods(){
    return (List) this.getProperty( PERIODS );
  }
  public void setPeriods( List periods ) {
    this.setProperty( PERIODS, periods );
  }
	
}
