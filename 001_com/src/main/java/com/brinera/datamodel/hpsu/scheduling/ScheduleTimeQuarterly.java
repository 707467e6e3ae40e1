/*
 * Schedule time for a day within the quarter, holding a day-of-quarter number and a day type code
 * as two int properties under keys allocated after its TYPE. Neither value is range-checked here.
 */
package com.brinera.datamodel.hpsu.scheduling;

/** 
 * Schedule by Quarter
 */
public class ScheduleTimeQuarterly extends ScheduleTime {	
	public static final Integer TYPE                  = new Integer( propertyIndex++ );
	
	public static final Integer DAY_OF_QUARTER    	  = new Integer( propertyIndex++ );
	public static final Integer DAY_TYPE  	      	  = new Integer( propertyIndex++ );
	
	public int getDayOfQuarter() {
		return this.getIntProperty( DAY_OF_QUARTER );
	}
	
	public void setDayOfQuarter( int dayOfQuarter ) {
		this.setIntProperty( DAY_OF_QUARTER, dayOfQuarter );
	}
	public int getDayType() {
		return this.getIntProperty( DAY_TYPE );
	}
	
	public void setDayType( int dayType ) {
		this.setIntProperty( DAY_TYPE, dayType );
	}
	
}
