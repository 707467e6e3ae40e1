/*
 * Adds section, dimension and level names to the inherited parameter settings; each is stored as a
 * string through the inherited getStrProperty and setStrProperty, under a key drawn from the
 * shared propertyIndex counter.
 */
package com.brinera.datamodel.hpsu.jobs;

public class OLAPSlicerParameter extends Parameter
{

	/**
	 * Hides Parameter.TYPE with a separate Integer, so the number a caller gets depends on the
	 * class named in the reference.
	 */
	public static final Integer TYPE = new Integer( propertyIndex++ );
	public static final Integer SECTION_NAME = new Integer( propertyIndex++ );
	public static final Integer DIMENSION_NAME = new Integer( propertyIndex++ );
	public static final Integer LEVEL_NAME = new Integer( propertyIndex++ );

	public String getSectionName()
	{
		return getStrProperty( SECTION_NAME );
	}

	public void setSectionName( String value )
	{
		setStrProperty( SECTION_NAME, value );
	}

	public String getDimensionName()
	{
		return getStrProperty( DIMENSION_NAME );
	}

	public void setDimensionName( String value )
	{
		setStrProperty( DIMENSION_NAME, value );
	}

	public String getLevelName()
	{
		return getStrProperty( LEVEL_NAME );
	}

	public void setLevelName( String value )
	{
		setStrProperty( LEVEL_NAME, value );
	}

}
