/*
 * Holds one dated entry with a date and an int date type; the date setter trims the passed Date to
 * whole seconds before storing it.
 */
package com.brinera.datamodel.hpsu.events;

import com.brinera.datamodel.CommonObject;

import java.util.Date;

public class CustomDate extends CommonObject {

	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer CUSTOM_DATE =new Integer(propertyIndex++);
	
	public static final Integer DATE_TYPE =new Integer(propertyIndex++);
	
	public CustomDate() {
		super();
	}
	
	public Date getCustomDate(){
		return (Date)getProperty(CUSTOM_DATE);
	}
	
	public void setCustomDate(Date customDate){
		// Subtracting the remainder of 1000 clears the milliseconds in the caller's Date itself,
		// so 5999 ms becomes 5000.
		if(customDate != null) customDate.setTime(customDate.getTime() - (customDate.getTime() % 1000));
		setProperty(CUSTOM_DATE,customDate);
	}
	
	public int getDateType(){
		return getIntProperty(DATE_TYPE);
	}
	
	public void setDateType(int dateType){
		setIntProperty(DATE_TYPE,dateType);
	}
	
	
}
