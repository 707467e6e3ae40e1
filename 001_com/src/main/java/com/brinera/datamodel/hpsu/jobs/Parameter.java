/*
 * Holds the settings of a job parameter in the inherited property store, each read and written
 * under one of the Integer keys declared here. The keys are drawn from the static propertyIndex
 * counter when the class initializes. Superclass initialization runs first, so a subclass such as
 * OLAPSlicerParameter takes its keys after these. Flags go through the boolean accessors, and
 * types, styles and sequence numbers through the int accessors. Text and lists go through
 * getProperty with a cast. The class is abstract, so values are set on a subclass instance.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonObject;

import java.util.List;

public abstract class Parameter extends CommonObject
{

	/**
	 * Each constant takes the counter's current value and then advances it, in declaration order.
	 * If the counter stands at n when this class initializes, TYPE gets n and
	 * ALLOW_MULTIPLE_VALUES gets n+1; with no increments from elsewhere, PARAM_VALUES gets n+21.
	 * The numbers depend on which classes load first, so code should refer to the constants, not
	 * their values.
	 */
	public static final Integer TYPE = new Integer( propertyIndex++ );
	public static final Integer ALLOW_MULTIPLE_VALUES = new Integer( propertyIndex++ );
	public static final Integer IS_FIXED = new Integer( propertyIndex++ );
	public static final Integer IS_REQUIRED = new Integer( propertyIndex++ );

	public static final Integer PARAMETER_TYPE = new Integer( propertyIndex++ );
	public static final Integer PRESENTATION_STYLE = new Integer( propertyIndex++ );

	public static final Integer NAME = new Integer( propertyIndex++ );
	public static final Integer DATATYPE = new Integer( propertyIndex++ );
	public static final Integer TABLE_NAME = new Integer( propertyIndex++ );
	public static final Integer IS_DATA_DRIVEN = new Integer( propertyIndex++ );
	public static final Integer COLUMN_NAME = new Integer( propertyIndex++ );
	public static final Integer EDIT_MASK = new Integer( propertyIndex++ );
	public static final Integer VALIDATION_FUNCTION_NAME = new Integer( propertyIndex++ );

	public static final Integer DISTINCT_FLAG = new Integer( propertyIndex++ );
	public static final Integer SEQUENCE_NUMBER = new Integer( propertyIndex++ );
	public static final Integer DELIMETER = new Integer( propertyIndex++ );
	public static final Integer WHERE_CLAUSE = new Integer( propertyIndex++ );
	public static final Integer IS_WHERE_CLAUSE_OV = new Integer( propertyIndex++ );

	public static final Integer DEFAULT_VALUE = new Integer( propertyIndex++ );
	/**
	 * CommonObject.propertyIndex names the same counter as the unqualified form above, since this
	 * class extends CommonObject directly and declares no field of that name.
	 */
	public static final Integer PARAM_LIST_VALUES = new Integer( CommonObject.propertyIndex++ );
	public static final Integer MULTIPLE_CYCLES = new Integer( CommonObject.propertyIndex++ );
	public static final Integer PARAM_VALUES = new Integer( CommonObject.propertyIndex++ );

	public boolean isAllowMultipleValues()
	{
		return getBooleanProperty( ALLOW_MULTIPLE_VALUES );
	}

	public void setAllowMultipleValues( boolean b )
	{
		setBooleanProperty( ALLOW_MULTIPLE_VALUES, b );
	}

	public boolean isFixed()
	{
		return getBooleanProperty( IS_FIXED );
	}

	public void setFixed( boolean b )
	{
		setBooleanProperty( IS_FIXED, b );
	}

	public boolean isRequired()
	{
		return getBooleanProperty( IS_REQUIRED );
	}

	public void setRequired( boolean b )
	{
		setBooleanProperty( IS_REQUIRED, b );
	}

	/**
	 * Int settings go through getIntProperty, so the result for a key that was never set is
	 * decided by the inherited store, not here.
	 */
	public int getParameterType()
	{
		return getIntProperty( PARAMETER_TYPE );
	}

	public void setParameterType( int value )
	{
		setIntProperty( PARAMETER_TYPE, value );
	}

	public int getPresentationStyle()
	{
		return getIntProperty( PRESENTATION_STYLE );
	}

	public void setPresentationStyle( int value )
	{
		setIntProperty( PRESENTATION_STYLE, value );
	}

	/**
	 * The cast throws ClassCastException if something other than a String was stored under NAME
	 * through a direct setProperty call; the same holds for the other String and List getters
	 * below.
	 */
	public String getName()
	{
		return (String) getProperty( NAME );
	}

	public void setName( String value )
	{
		setProperty( NAME, value );
	}

	public String getDataType()
	{
		return (String) getProperty( DATATYPE );
	}

	public void setDataType( String value )
	{
		setProperty( DATATYPE, value );
	}

	public String getTableName()
	{
		return (String) getProperty( TABLE_NAME );
	}

	public void setTableName( String value )
	{
		setProperty( TABLE_NAME, value );
	}

	public String getColumnName()
	{
		return (String) getProperty( COLUMN_NAME );
	}

	public void setColumnName( String value )
	{
		setProperty( COLUMN_NAME, value );
	}

	public String getEditMask()
	{
		return (String) getProperty( EDIT_MASK );
	}

	public void setEditMask( String value )
	{
		setProperty( EDIT_MASK, value );
	}

	public String getValidationFunctionName()
	{
		return (String) getProperty( VALIDATION_FUNCTION_NAME );
	}

	public void setValidationFunctionName( String value )
	{
		setProperty( VALIDATION_FUNCTION_NAME, value );
	}

	public boolean getDistinctFlag()
	{
		return getBooleanProperty( DISTINCT_FLAG );
	}

	public void setDistinctFlag( boolean b )
	{
		setBooleanProperty( DISTINCT_FLAG, b );
	}

	public int getSequenceNumber()
	{
		return getIntProperty( SEQUENCE_NUMBER );
	}

	public void setSequenceNumber( int value )
	{
		setIntProperty( SEQUENCE_NUMBER, value );
	}

	public String getDelimeter()
	{
		return (String) getProperty( DELIMETER );
	}

	public void setDelimeter( String value )
	{
		setProperty( DELIMETER, value );
	}

	public String getWhereClause()
	{
		return (String) getProperty( WHERE_CLAUSE );
	}

	public void setWhereClause( String value )
	{
		setProperty( WHERE_CLAUSE, value );
	}

	public boolean isWhereClauseOv()
	{
		return getBooleanProperty( IS_WHERE_CLAUSE_OV );
	}

	public void setWhereClauseOv( boolean isWhereClauseOv )
	{
		setBooleanProperty( IS_WHERE_CLAUSE_OV, isWhereClauseOv );
	}

	public String getDefaultValue()
	{
		return (String) getProperty( DEFAULT_VALUE );
	}

	public void setDefaultValue( String value )
	{
		setProperty( DEFAULT_VALUE, value );
	}

	/**
	 * Raw List: element types are not checked at compile time, so callers cast each element
	 * themselves.
	 */
	public List getParameterListValues()
	{
		return (List) getProperty( PARAM_LIST_VALUES );
	}

	public void setParameterListValues( List value )
	{
		setProperty( PARAM_LIST_VALUES, value );
	}

	/**
	 * PARAM_VALUES is a different key from PARAM_LIST_VALUES, so this pair of accessors never
	 * reads or writes the list above.
	 */
	public List getParamValues()
	{
		return (List) getProperty( PARAM_VALUES );
	}

	public void setParamValues( List value )
	{
		setProperty( PARAM_VALUES, value );
	}

	public void setIsDataDriven( boolean b )
	{
		setBooleanProperty( IS_DATA_DRIVEN, b );
	}

	public boolean getIsDataDriven()
	{
		return getBooleanProperty( IS_DATA_DRIVEN );
	}

	public boolean isMultipleCycles()
	{
		return getBooleanProperty( MULTIPLE_CYCLES );
	}

	public void setMultipleCycles( boolean isMultipleCycles )
	{
		setBooleanProperty( MULTIPLE_CYCLES, isMultipleCycles );
	}

}
