/*
 * A Parameter that holds section, dimension and hierarchy names, an int label type, ignore-limit
 * and prompt flags, a database code and a list of limit values, all in the inherited property
 * store. Unlike MemberSelectorParameter, it reads its strings with a cast on getProperty rather
 * than through the string accessor. BQYProgramCollectionVersion keeps these as a list under
 * OLAPParameter.TYPE.
 */
package com.brinera.datamodel.hpsu.jobs;

import java.util.List;

public class OLAPParameter extends Parameter
{
	/**
	 * The eight keys after TYPE take consecutive counter values in declaration order, so
	 * LIMIT_VALUES_LIST gets a lower number than DATABASE_CODE even though their accessors appear
	 * in the reverse order.
	 */
	public static final Integer TYPE = new Integer( propertyIndex++ );
	public static final Integer SECTION_NAME = new Integer( propertyIndex++ );
	public static final Integer DIMENSION_NAME = new Integer( propertyIndex++ );
	public static final Integer HIERARCHY_NAME = new Integer( propertyIndex++ );
	public static final Integer LABEL_TYPE = new Integer( propertyIndex++ );
	public static final Integer IGNORE_LIMIT = new Integer( propertyIndex++ );
	public static final Integer IS_PROMPT = new Integer( propertyIndex++ );
	public static final Integer LIMIT_VALUES_LIST = new Integer( propertyIndex++ );
	public static final Integer DATABASE_CODE = new Integer( propertyIndex++ );

	public OLAPParameter() {	}

	public String getSectionName ()
	{	return (String) getProperty( SECTION_NAME );	}

	public void setSectionName (String str)
	{	setProperty( SECTION_NAME, str );	}

	public String getDimensionName ()
	{	return (String) getProperty( DIMENSION_NAME );	}

	public void setDimensionName (String str)
	{	setProperty( DIMENSION_NAME, str );	}

	public String getHierarchyName ()
	{	return (String) getProperty( HIERARCHY_NAME );	}

	public void setHierarchyName (String str)
	{	setProperty( HIERARCHY_NAME, str );	}

	/**
	 * The label type is an unchecked int code, stored as given.
	 */
	public int getLabelType ()
	{	return getIntProperty( LABEL_TYPE );	}

	public void setLabelType (int type)
	{	setIntProperty( LABEL_TYPE, type );	}

	public boolean isIgnoreLimit ()
	{	return getBooleanProperty( IGNORE_LIMIT );	}

	public void setIgnoreLimit (boolean val)
	{	setBooleanProperty( IGNORE_LIMIT, val );	}

	public boolean isPrompt ()
	{	return getBooleanProperty( IS_PROMPT );	}

	public void setPrompt (boolean val)
	{	setBooleanProperty( IS_PROMPT, val );	}

	public String getDatabaseCode()
	{ return (String) getProperty( DATABASE_CODE );	}

	public void setDatabaseCode( String code)
	{ setProperty( DATABASE_CODE, code );	}

	/**
	 * Unlike the other list accessors shown here, this one is keyed by a constant of this class
	 * rather than by an element class's TYPE, so nothing here fixes the type of its elements.
	 */
	public List getLimitValuesList ()
	{
		return (List) getProperty( LIMIT_VALUES_LIST );
	}

	public void setLimitValuesList (List values)
	{
		setProperty( LIMIT_VALUES_LIST, values );
	}

}
