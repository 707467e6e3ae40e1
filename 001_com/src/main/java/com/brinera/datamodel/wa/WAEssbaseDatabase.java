/*
 * Describes a database entry named by server, application and database name. It adds a relational
 * drill-through XML string, a formatted-dimension string and a list of display formats to the
 * container keys of WACommonContainer. Each accessor maps to one key, and the format list is held
 * under WADBFormat.TYPE.
 */
package com.brinera.datamodel.wa;

import java.util.List;

public class WAEssbaseDatabase extends WACommonContainer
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

	/**
	 * The accessor names say Through while the key constant is spelled
	 * RELATIONAL_DRILL_TROUGH_XML, so search by the constant when tracing uses.
	 */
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
		// Any non-List value under WADBFormat.TYPE makes this cast throw ClassCastException, and
		// the list's elements are not type-checked here.
		return  (List)getProperty(WADBFormat.TYPE);
	}
	
	public void setDBFormatList(List dBFormat) 
	{
		setProperty(WADBFormat.TYPE, dBFormat);
	}
}
