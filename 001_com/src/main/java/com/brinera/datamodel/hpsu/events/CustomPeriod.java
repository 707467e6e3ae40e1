/*
 * Describes one numbered period within a year, with an int period type and start and end dates.
 * Both date setters trim the passed Date to whole seconds in place before storing it, so callers
 * also see their own Date objects changed.
 */
package com.brinera.datamodel.hpsu.events;

import com.brinera.datamodel.CommonObject;

import java.util.Date;

public class CustomPeriod extends CommonObject {

	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer YEAR =new Integer(propertyIndex++);
	
	public static final Integer PERIOD_NUMBER =new Integer(propertyIndex++);

	/**
	 * Keys are assigned from the counter in declaration order, so YEAR, PERIOD_NUMBER,
	 * PERIOD_TYPE, START_DATE and END_DATE get consecutive values after TYPE.
	 */
	public static final Integer PERIOD_TYPE =new Integer(propertyIndex++);

	public static final Integer START_DATE =new Integer(propertyIndex++);

	public static final Integer END_DATE =new Integer(propertyIndex++);
	
	public CustomPeriod() {
		super();
	}
	
	public int getYear(){
		return getIntProperty(YEAR);
	}
	
	public void setYear(int year){
		setIntProperty(YEAR,year);
	}
	
	public int getPeriodNumber(){
		return getIntProperty(PERIOD_NUMBER);
	}
	
	public void setPeriodNumber(int periodNumber){
		setIntProperty(PERIOD_NUMBER,periodNumber);
	}
	
	public int getPeriodType(){
		return getIntProperty(PERIOD_TYPE);
	}
	
	public void setPeriodType(int periodType){
		setIntProperty(PERIOD_TYPE,periodType);
	}
	
	public Date getStartDate (){
		return (Date)getProperty(START_DATE);
	}
	
	public void setStartDate ( Date startDate ) {
		if(startDate != null) startDate.setTime(startDate.getTime() - (startDate.getTime() % 1000));
		setProperty(START_DATE,startDate);
	}
	
	public Date getEndDate (){
		return (Date)getProperty(END_DATE);
	}
	
	public void setEndDate ( Date endDate ) {
		// Same trimming as setStartDate: an end date of 86400999 ms is stored as 86400000.
		if(endDate != null) endDate.setTime(endDate.getTime() - (endDate.getTime() % 1000));
		setProperty(END_DATE,endDate);
	}
}
