/*
 * Holds a variable's dimension name and definition string beside the inherited ID, status and
 * date. WADatabasePrefs stores its variable list under this class's TYPE key, which has no
 * accessor here.
 */
package com.brinera.datamodel.wa;

public class WAPersonalVariable extends WACommonObject
{
	// Property IDs
	public static final Integer TYPE		= new Integer(propertyIndex++);
	public static final Integer DIMENSION	= new Integer(propertyIndex++);
	public static final Integer DEFINITION	= new Integer(propertyIndex++);

	public String getDimension() 
	{
		return getStrProperty(DIMENSION);
	}

	public void setDimension(String dimension) 
	{
		setStrProperty(DIMENSION, dimension);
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
