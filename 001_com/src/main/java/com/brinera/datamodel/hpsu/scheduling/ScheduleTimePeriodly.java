/*
 * Schedule time that picks a day within each period: a day-of-period number, a day type code and a
 * list of periods, each under a key allocated here.
 */
package com.brinera.datamodel.hpsu.scheduling;

import java.util.List;

/** 
 * Schedule by Period
 */
public class ScheduleTimePeriodly extends ScheduleTime {	
  public static final Integer TYPE                  = new Integer( propertyIndex++ );

  public static final Integer DAY_OF_PERIOD   = new Integer( propertyIndex++ );
  public static final Integer DAY_TYPE      	= new Integer( propertyIndex++ );
  public static final Integer PERIODS      = new Integer( propertyIndex++ );
	
  public int getDayOfPeriod() {
    return this.getIntProperty( DAY_OF_PERIOD );
  }
	
  public void setDayOfPeriod( int dayOfPeriod ) {
    this.setIntProperty( DAY_OF_PERIOD, dayOfPeriod );
  }
	
  public int getDayType() {
    return this.getIntProperty( DAY_TYPE );
  }
	
  /**
   * Writes under DAY_TYPE, the key getDayType reads. This DAY_TYPE is a different number from the
   * DAY_TYPE of the weekly and quarterly classes.
   */
  public void setDayType( int dayTypeID ) {
    this.setIntProperty( DAY_TYPE, dayTypeID );
  }
	
  public List getPeriods(){
    return (List) this.getProperty( PERIODS );
  }
  public void setPeriods( List periods ) {
    this.setProperty( PERIODS, periods );
  }
	
}
