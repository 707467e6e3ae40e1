/*
 * Schedule time described by a list of days of period and a list of periods, each held as a raw
 * list under a key of its own. Its PERIODS key is a different number from the PERIODS keys of the
 * sibling subclasses.
 */
package com.brinera.datamodel.hpsu.scheduling;

import java.util.List;

/** 
 * Schedule by Days of Period
 */
public class ScheduleTimeDaysOfPeriod extends ScheduleTime {	
  public static final Integer TYPE                  = new Integer( propertyIndex++ );
  
  public static final Integer DAYS_OF_PERIOD   = new Integer( propertyIndex++ );
  public static final Integer PERIODS      = new Integer( propertyIndex++ );
	
  public List getDaysOfPeriod(){
    return (List) this.getProperty( DAYS_OF_PERIOD );
  }
  public void setDaysOfPeriod( List days ) {
    this.setProperty( DAYS_OF_PERIOD, days );
  }
	
  public List getPeriods(){
    return (List) this.getProperty( PERIODS );
  }
  public void setPeriods( List periods ) {
    this.setProperty( PERIODS, periods );
  }
	
}
