/*
 * A Parameter that holds a section name, a dimension name, an int axes value, an is-variable flag
 * and a list of MemberSelectorValue entries stored under MemberSelectorValue.TYPE. Its string
 * fields go through the base class's string accessors rather than a cast.
 * BQYProgramCollectionVersion keeps these parameters as a list under MemberSelectorParameter.TYPE.
 */
package com.brinera.datamodel.hpsu.jobs;

import java.util.List;

public class MemberSelectorParameter extends Parameter
{
	public static final Integer TYPE = new Integer( propertyIndex++ );
	public static final Integer SECTION_NAME = new Integer( propertyIndex++ );
	public static final Integer DIMENSION_NAME = new Integer( propertyIndex++ );
	public static final Integer OLAP_REQUEST_AXES = new Integer( propertyIndex++ );
	public static final Integer ISVARIABLE = new Integer( propertyIndex++ );

	public MemberSelectorParameter() {}

	public String getSectionName ()
	{
		return getStrProperty( SECTION_NAME );
	}
	public void setSectionName (String str)
	{
		setStrProperty( SECTION_NAME, str );
	}

	public String getDimensionName ()
	{
		return getStrProperty( DIMENSION_NAME );
	}
	public void setDimensionName (String str)
	{
		setStrProperty( DIMENSION_NAME, str );
	}

	/**
	 * The axes value is kept as an int code and passed through without any check.
	 */
	public int getOLAPRequestAxes ()
	{
		return getIntProperty( OLAP_REQUEST_AXES );
	}
	public void setOLAPRequestAxes (int val)
	{
		setIntProperty( OLAP_REQUEST_AXES, val );
	}

	/**
	 * The getter is named getIsVariable rather than isVariable, and callers must use that name.
	 */
	public boolean getIsVariable()
	{
		return getBooleanProperty( ISVARIABLE );
	}
	
	public void setIsVariable(boolean val)
	{
		setBooleanProperty( ISVARIABLE, val );
	}
	
	public List getMemberSelectorValues ()
	{
		return (List) getProperty( MemberSelectorValue.TYPE );
	}

	public void setMemberSelectorValues (List values)
	{
		setProperty( MemberSelectorValue.TYPE, values );
	}

}
