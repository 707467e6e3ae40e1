/*
 * Holds a named point of view and its definition string beside the inherited ID, status and date.
 * WADatabasePrefs keys its point-of-view list by this class's TYPE and stores the active view's
 * name separately.
 */
package com.brinera.datamodel.wa;

public class WAPointOfView extends WACommonObject
{
	// Property IDs
	public static final Integer TYPE		= new Integer(propertyIndex++);
	public static final Integer POVNAME		= new Integer(propertyIndex++);
	public static final Integer DEFINITION	= new Integer(propertyIndex++);

	public String getPOVName() 
	{
		return getStrProperty(POVNAME);
	}

	public void setPOVName(String povName) 
	{
		setStrProperty(POVNAME, povName);
	}

	public String getDefinition() 
	{
		return getStrProperty(DEFINITION);
	}

	public void setDefinition(String definition) 
	{
		setStrProperty(DEFINITION, definition);
	}
}
