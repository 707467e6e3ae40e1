/*
 * Holds one value of a job parameter and the options attached to it, in the inherited property
 * store under the Integer keys declared here. Keys come from the shared propertyIndex counter in
 * declaration order when the class initializes, so their numbers depend on which classes load
 * first. Text values, including the separate VALUE, STR_VALUE, STR_UNIQUE_VALUE and REAL_VALUE
 * fields, go through getProperty with a String cast. Cycle number, limit state, operation types,
 * indexes and calculation type go through the int accessors. The enabled, include-nulls and prompt
 * flags go through the boolean accessors.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonObject;

public class ParameterValue extends CommonObject
{
	/**
	 * TYPE is taken first: with the counter at m on initialization, VALUE is m+1 and CALC_TYPE is
	 * m+23. No accessor in this class reads TYPE.
	 */
	public static final Integer TYPE = new Integer( propertyIndex++ );
	public static final Integer VALUE = new Integer( propertyIndex++ );
	public static final Integer CYCLE_NUMBER = new Integer( propertyIndex++ );
	public static final Integer ENABLED = new Integer( propertyIndex++ );
	public static final Integer INCLUDE_NULLS = new Integer( propertyIndex++ );
	public static final Integer IS_PROMPT = new Integer( propertyIndex++ );
	public static final Integer CUSTOM_SQL = new Integer( propertyIndex++ );
	public static final Integer LIMIT_STATE = new Integer( propertyIndex++ );
	public static final Integer SCRIPT = new Integer( propertyIndex++ );
	public static final Integer UNIQUE_NAME = new Integer( propertyIndex++ );
	public static final Integer DISPLAY_NAME = new Integer( propertyIndex++ );
	public static final Integer STR_VALUE = new Integer( propertyIndex++ );
	public static final Integer STR_UNIQUE_VALUE = new Integer( propertyIndex++ );
	public static final Integer REAL_VALUE = new Integer( propertyIndex++ );
	public static final Integer DATA_OPER_TYPE = new Integer( propertyIndex++ );
	public static final Integer OPER_TYPE = new Integer( propertyIndex++ );
	public static final Integer TOP_MEASURE = new Integer( propertyIndex++ );
	public static final Integer MEASURE_SYNTAX = new Integer( propertyIndex++ );
	public static final Integer MEASURE_VALUE = new Integer( propertyIndex++ );
	public static final Integer TOPINDEX = new Integer( propertyIndex++ );
	public static final Integer OP_TYPE_INDEX = new Integer( propertyIndex++ );
	public static final Integer DATA_OP_INDEX = new Integer( propertyIndex++ );
	public static final Integer COLUMN_INDEX = new Integer( propertyIndex++ );
	public static final Integer CALC_TYPE = new Integer( propertyIndex++ );

	/**
	 * VALUE, STR_VALUE and REAL_VALUE use three distinct keys, and no accessor here copies one
	 * into another.
	 */
	public String getValue()
	{
		return (String) getProperty( VALUE );
	}

	public void setValue( String value )
	{
		setProperty( VALUE, value );
	}

	public int getCycleNumber()
	{
		return getIntProperty( CYCLE_NUMBER );
	}

	public void setCycleNumber( int cycleNumber )
	{
		setIntProperty( CYCLE_NUMBER, cycleNumber );
	}

	public boolean isEnabled()
	{
		return getBooleanProperty( ENABLED );
	}

	public void setEnabled( boolean isEnabled )
	{
		setBooleanProperty( ENABLED, isEnabled );
	}

	public boolean isIncludeNulls()
	{
		return getBooleanProperty( INCLUDE_NULLS );
	}

	public void setIncludeNulls( boolean isIncludeNulls )
	{
		setBooleanProperty( INCLUDE_NULLS, isIncludeNulls );
	}

	public boolean getIsPrompt()
	{
		return getBooleanProperty( IS_PROMPT );
	}

	public void setIsPrompt( boolean b )
	{
		setBooleanProperty( IS_PROMPT, b );
	}

	/**
	 * The SQL text and the script below are kept as plain strings; nothing in this class parses or
	 * checks them.
	 */
	public String getCustomSQL()
	{
		return (String) getProperty( CUSTOM_SQL );
	}

	public void setCustomSQL( String value )
	{
		setProperty( CUSTOM_SQL, value );
	}

	/**
	 * The int passes straight to setIntProperty; nothing in this class checks its range.
	 */
	public int getLimitState()
	{
		return getIntProperty( LIMIT_STATE );
	}

	public void setLimitState( int value )
	{
		setIntProperty( LIMIT_STATE, value );
	}

	public String getScript()
	{
		return (String) getProperty( SCRIPT );
	}

	public void setScript( String value )
	{
		setProperty( SCRIPT, value );
	}

	public String getUniqueName()
	{
		return (String) getProperty( UNIQUE_NAME );
	}

	public void setUniqueName( String value )
	{
		setProperty( UNIQUE_NAME, value );
	}

	public String getDisplayName()
	{
		return (String) getProperty( DISPLAY_NAME );
	}

	public void setDisplayName( String value )
	{
		setProperty( DISPLAY_NAME, value );
	}

	public String getStrValue()
	{
		return (String) getProperty( STR_VALUE );
	}

	public void setStrValue( String strValue )
	{
		setProperty( STR_VALUE, strValue );
	}

	public String getStrUniqueValue()
	{
		return (String) getProperty( STR_UNIQUE_VALUE );
	}

	public void setStrUniqueValue( String value )
	{
		setProperty( STR_UNIQUE_VALUE, value );
	}

	public String getRealValue()
	{
		return (String) getProperty( REAL_VALUE );
	}

	public void setRealValue( String value )
	{
		setProperty( REAL_VALUE, value );
	}

	public int getDataOperType()
	{
		return getIntProperty( DATA_OPER_TYPE );
	}

	public void setDataOperType( int value )
	{
		setIntProperty( DATA_OPER_TYPE, value );
	}

	public int getOperType()
	{
		return getIntProperty( OPER_TYPE );
	}

	public void setOperType( int value )
	{
		setIntProperty( OPER_TYPE, value );
	}

	/**
	 * Top measure, measure syntax and measure value are separate string keys. Each is read with a
	 * String cast, which fails with ClassCastException if another type was stored under it.
	 */
	public String getTopMeasure()
	{
		return (String) getProperty( TOP_MEASURE );
	}

	public void setTopMeasure( String value )
	{
		setProperty( TOP_MEASURE, value );
	}

	public String getMeasureSintax()
	{
		return (String) getProperty( MEASURE_SYNTAX );
	}

	public void setMeasureSintax( String value )
	{
		setProperty( MEASURE_SYNTAX, value );
	}

	public String getMeasureValue()
	{
		return (String) getProperty( MEASURE_VALUE );
	}

	public void setMeasureValue( String value )
	{
		setProperty( MEASURE_VALUE, value );
	}

	/**
	 * TOPINDEX, OP_TYPE_INDEX, DATA_OP_INDEX and COLUMN_INDEX hold ints apart from the string and
	 * type fields above; no accessor here derives one from another.
	 */
	public int getTopIndex()
	{
		return getIntProperty( TOPINDEX );
	}

	public void setTopIndex( int value )
	{
		setIntProperty( TOPINDEX, value );
	}

	public int getOpTypeIndex()
	{
		return getIntProperty( OP_TYPE_INDEX );
	}

	public void setOpTypeIndex( int value )
	{
		setIntProperty( OP_TYPE_INDEX, value );
	}

	public int getDataOpIndex()
	{
		return getIntProperty( DATA_OP_INDEX );
	}

	public void setDataOpIndex( int value )
	{
		setIntProperty( DATA_OP_INDEX, value );
	}

	public int getColumnIndex()
	{
		return getIntProperty( COLUMN_INDEX );
	}

	public void setColumnIndex( int value )
	{
		setIntProperty( COLUMN_INDEX, value );
	}

	/**
	 * CALC_TYPE is the last key taken, so after this class initializes the counter stands one
	 * above it.
	 */
	public int getCalcType()
	{
		return getIntProperty( CALC_TYPE );
	}

	public void setCalcType( int value )
	{
		setIntProperty( CALC_TYPE, value );
	}

}
