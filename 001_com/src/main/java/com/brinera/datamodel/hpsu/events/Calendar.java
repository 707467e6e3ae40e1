/*
 * Abstract base for calendars, holding name, description, a class name, an int calendar type, week
 * mode, week start day and an external class name as keyed properties. CustomCalendar and
 * DefaultCalendar extend it, and since the superclass initializes first, their keys come from the
 * counter after these.
 */
package com.brinera.datamodel.hpsu.events;

import com.brinera.datamodel.CommonObject;

public abstract class Calendar extends CommonObject {

	/**
	 * Subclasses declare their own TYPE, which hides this one; which TYPE a reference means
	 * follows from the class named in the code, not from the runtime object.
	 */
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer NAME = new Integer(propertyIndex++);

	public static final Integer DESCRIPTION =new Integer(propertyIndex++);
	
	/**
	 * CLASSNAME and EXT_CLASS_NAME are distinct keys that back separate accessors.
	 */
	public static final Integer CLASSNAME =new Integer(propertyIndex++);
	
	public static final Integer CALENDAR_TYPE =new Integer(propertyIndex++);

	public static final Integer WEEK_MODE =new Integer(propertyIndex++);

	public static final Integer WEEK_START_DAY =new Integer(propertyIndex++);

	public static final Integer EXT_CLASS_NAME =new Integer(propertyIndex++);
	public Calendar() {
		super();
	}
	
	public String getName(){
		return (String)getProperty(NAME);
	}
	public void setName(String name){
		setProperty(NAME,name);
	}
	public String getDescription(){
		return (String)getProperty(DESCRIPTION);
	}
	public void setDescription(String description){
		setProperty(DESCRIPTION,description);
	}
	public String getClassName(){
		return (String)getProperty(CLASSNAME);
	}
	public void setClassName(String classname){
		setProperty(CLASSNAME,classname);
	}

	public int getCalendarType(){
		return getIntProperty(CALENDAR_TYPE);
	}
	public void setCalendarType(int calendarType){
		setIntProperty(CALENDAR_TYPE,calendarType);
	}

	public int getWeekMode(){
		return getIntProperty(WEEK_MODE);
	}
	public void setWeekMode(int weekMode){
		setIntProperty(WEEK_MODE,weekMode);
	}

	public int getWeekStartDay(){
		return getIntProperty(WEEK_START_DAY);
	}
	public void setWeekStartDay(int weekStartDay){
		setIntProperty(WEEK_START_DAY,weekStartDay);
	}

	public String getExtClassName(){
		return (String)getProperty(EXT_CLASS_NAME);
	}
	public void setExtClassName(String extClassName){
		setProperty(EXT_CLASS_NAME,extClassName);
	}
}
