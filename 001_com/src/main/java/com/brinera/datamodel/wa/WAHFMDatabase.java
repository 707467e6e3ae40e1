/*
 * Has the same keys and accessors as WAEssbaseDatabase but declares them separately. They cover
 * server, application and database names, a relational drill-through XML string, a
 * formatted-dimension string and a format list under WADBFormat.TYPE. Because these constants take
 * their own values from the shared inherited counter, code must use the constants of this class,
 * not the Essbase ones with matching names.
 */
package com.brinera.datamodel.wa;

import java.util.List;

public class WAHFMDatabase extends WACommonContainer
{
	// Property IDs
	public static final Integer TYPE								= new Integer(propertyIndex++);
	public static final Integer SERVER_NAME							= new Integer(propertyIndex++);
	public static final Integer APPLICATION_NAME					= new Integer(propertyIndex++);
	public static final Integer DATABASE_NAME						= new Integer(propertyIndex++);
	public static final Integer RELATIONAL_DRILL_TROUGH_XML			= new Integer(propertyIndex++);
	public static final Integer FORMATTED_DIMENSION					= new Integer(propertyIndex++);

	public String getServerName() 
	{
		return getStrProperty(SERVER_NAME);
	}

	public void setServerName(String serverName) 
	{
		setStrProperty(SERVER_NAME, serverName);
	}

	public String getApplicationName() 
	{
		return getStrProperty(APPLICATION_NAME);
	}

	public void setApplicationName(String applicationName) 
	{
		setStrProperty(APPLICATION_NAME, applicationName);
	}

	public String getDatabaseName() 
	{
		return getStrProperty(DATABASE_NAME);
	}

	public void setDatabaseName(String databaseName) 
	{
		setStrProperty(DATABASE_NAME, databaseName);
	}

	public String getRelationalDrillThroughXml() 
	{
		return getStrProperty(RELATIONAL_DRILL_TROUGH_XML);
	}

	public void setRelationalDrillThroughXml(String relationalDrillThroughXml) 
	{
		setStrProperty(RELATIONAL_DRILL_TROUGH_XML, relationalDrillThroughXml);
	}

	public String getFormattedDimension() 
	{
		return getStrProperty(FORMATTED_DIMENSION);
	}

	public void setFormattedDimension(String formattedDimension) 
	{
		setStrProperty(FORMATTED_DIMENSION, formattedDimension);
	}

	public List getDBFormatList()
	{
		// Any non-List value under WADBFormat.TYPE makes this cast throw, and the list's elements
		// are not type-checked here.
		return  (List)getProperty(WADBFormat.TYPE);
	}
	
	public void setDBFormatList(List dBFormat) 
	{
		setProperty(WADBFormat.TYPE, dBFormat);
	}
}
