/*
 * Schedule time for the first or last day of a given kind within a period, optionally shifted by
 * an offset. It holds a period type code, a day type code, an int offset, a list of periods and a
 * flag choosing first or last. Each is stored under its own key, allocated here after TYPE.
 */
package com.brinera.datamodel.hpsu.scheduling;

import java.util.List;

/** 
 * Schedule by First or Last Weekday of Period
 */
public class ScheduleTimeFirstOrLastOfType extends ScheduleTime {	
	public static final Integer TYPE                = new Integer( propertyIndex++ );
	
	public static final Integer PERIOD_TYPE         = new Integer( propertyIndex++ );
	public static final Integer DAY_TYPE            = new Integer( propertyIndex++ );
	public static final Integer OFFSET              = new Integer( propertyIndex++ );
	public static final Integer PERIODS             = new Integer( propertyIndex++ );
	public static final Integer IS_FIRST_OF_TYPE    = new Integer( propertyIndex++ );
	
	public int getPeriodType() {
		return this.getIntProperty( PERIOD_TYPE );
	}
	public void setPeriodType( int periodType ) {
		this.setIntProperty( PERIOD_TYPE, periodType );
	}
	public int getDayType() {
		return this.getIntProperty( DAY_TYPE );
	}
	public void setDayType( int dayType ) {
		this.setIntProperty( DAY_TYPE, dayType );
	}
	public int getOffset() {
		return this.getIntProperty( OFFSET );
	}
	public void setOffset( int offset ) {
		this.setIntProperty( OFFSET, offset );
	}
	public List getPeriods() {
		return (List) this.getProperty( PERIODS );
	}
	public void setPeriods( List periods ) {
		this.setProperty( PERIODS, periods );
	}
	/**
	 * A single boolean holds the first-or-last choice, so there is no third state beyond whatever
	 * getBooleanProperty returns for an unset key.
	 */
	public boolean isFirstOfType() {
		return this.getBooleanProperty( IS_FIRST_OF_TYPE );
	}
	public void setFirstOfType( boolean isFirstOfType ) {
		this.setBooleanProperty( IS_FIRST_OF_TYPE, isFirstOfType );
	}
}
