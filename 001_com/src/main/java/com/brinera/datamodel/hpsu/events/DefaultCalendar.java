/*
 * A calendar with no settings beyond Calendar's, set apart only by its own TYPE key.
 */
package com.brinera.datamodel.hpsu.events;

public class DefaultCalendar extends Calendar {

	public static final Integer TYPE = new Integer(propertyIndex++);

	public DefaultCalendar() {
		super();
	}
	
}
