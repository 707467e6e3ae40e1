/*
 * Adds calendar contents to Calendar: lists of custom periods and custom dates stored under
 * CustomPeriod.TYPE and CustomDate.TYPE, and lists of non-working days and years under keys of its
 * own.
 */
package com.brinera.datamodel.hpsu.events;

import java.util.List;

public class CustomCalendar extends Calendar {

	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer NON_WORKING_DAYS =new Integer(propertyIndex++);
	
	public static final Integer YEARS =new Integer(propertyIndex++);
	
	public CustomCalendar() {
		super();
	}
	
	/**
	 * The cast accepts any List; nothing here checks that its elements are CustomPeriod objects.
	 */
	public List getCustomPeriods(){
		return (List)getProperty((CustomPeriod.TYPE));
	}
	
	public void setCustomPeriods ( List customPeriods){
		setProperty(CustomPeriod.TYPE,customPeriods);
	}
	
	public List getCustomDates(){
		return (List)getProperty((CustomDate.TYPE));
	}
	
	public void setCustomDates ( List customDates){
		setProperty(CustomDate.TYPE,customDates);
	}
	
	public List getNonWorkingDays(){
		return (List)getProperty(NON_WORKING_DAYS);
	}
	
	public void setNonWorkingDays(List nonWorkingDays){
		setProperty(NON_WORKING_DAYS,nonWorkingDays);
	}
	
	public List getYears(){
		return (List)getProperty(YEARS);
	}
	public void setYears(List years){
		setProperty(YEARS,years);
	}
}
