/*
 * Holds a report's content string and state string beside the container keys. It attaches one
 * WAReportAttributes object, stored under that class's TYPE key.
 */
package com.brinera.datamodel.wa;

public class WAReport extends WACommonContainer
{
	// Property IDs
	public static final Integer TYPE			= new Integer(propertyIndex++);
 	public static final Integer REPORT			= new Integer(propertyIndex++);
 	public static final Integer STATE			= new Integer(propertyIndex++);

 	public String getState() 
 	{
 		return getStrProperty(STATE);
 	}

 	public void setState(String state) 
 	{
 		setStrProperty(STATE, state);
 	}
 	
	public String getReport() 
	{
		return getStrProperty(REPORT);
	}

	public void setReport(String report) 
	{
		setStrProperty(REPORT, report);
	}

	public WAReportAttributes getAttributes()
	{
		// Anything other than a WAReportAttributes under that key makes this cast throw
		// ClassCastException.
		return  (WAReportAttributes)getProperty(WAReportAttributes.TYPE);
	}
	
	public void setAttributes(WAReportAttributes attributes) 
	{
		setProperty(WAReportAttributes.TYPE, attributes);
	}
}
