/*
 * Schedule time that repeats, holding a repeat type code and a repeat interval as two int
 * properties on top of the inherited ScheduleTime fields.
 */
package com.brinera.datamodel.hpsu.scheduling;

/** 
 * Schedule entity, which defines the objects scheduled times.
 */
public class ScheduleTimeEvery extends ScheduleTime {	
	public static final Integer TYPE                  = new Integer( propertyIndex++ );
	
	/**
	 * The REPEAT_TYPE codes are not defined in this class, and the interval is only meaningful
	 * together with that code.
	 */
	public static final Integer REPEAT_TYPE           = new Integer( propertyIndex++ );
	public static final Integer REPEAT_INTERVAL       = new Integer( propertyIndex++ );
	
	public int getRepeatType() {
		return this.getIntProperty( REPEAT_TYPE );	
	}

	public void setRepeatType( int repeatType ) {
		this.setIntProperty( REPEAT_TYPE, repeatType );
	}
	
	public int getRepeatInterval() {
		return this.getIntProperty( REPEAT_INTERVAL );	
	}

	public void setRepeatInterval( int repeatInterval ) {
		this.setIntProperty( REPEAT_INTERVAL, repeatInterval );
	}
	
	
}
