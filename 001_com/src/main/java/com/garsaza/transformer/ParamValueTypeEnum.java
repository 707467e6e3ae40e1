package com.garsaza.transformer;

import java.io.Serializable;

/**
 * An enumeration of possible types of values associated with params
 *
 * @see BQParam
 */

public class ParamValueTypeEnum
	implements Serializable
{
	/**
	 * The raw int that identifies the kind; it is what value() returns and what equals(int)
	 * compares.
	 */
	private int m_value;

	
	/**
	 * Constructor
	 * @param value 
	 */	
	ParamValueTypeEnum(int value)
	{
		m_value = value;
	}
		
	/**
	 * Get the enum from an int
	 * @return ParamValueTypeEnum
	 * @param int value the value of the enum
	 * @throws BadParameterException 
	 */
	public static ParamValueTypeEnum
		from_int(int value) throws BadParameterException
	{
		// Each call builds a new instance, never one of the constants below, so compare results
		// with equals(int) or value(), not with ==.
		if (ParamValueTypeEnum.isValid(value) == true)
			return new ParamValueTypeEnum(value);
		else
			throw
				new BadParameterException(
					"ErrorMessages",
					ErrorMessages.m_INVALID_PARAMETER);
	}
	/**
	 * return the value as integer
	 * @return int
	 */
	public int value()
	{
		return m_value;
	}

	/**
	 * Returns true if the value of the enum is one of
	 * the allowed values.
	 * @return boolean a boolean that is true if the value is one of the allowed
	 * 	 values.
	 * @param int i the test value
	 */
	public static boolean isValid(int i)
	{
		// The allowed values are exactly 0 to 7, one per constant below; a constant added later
		// must also be added here or from_int will reject it.
		if (ParamValueTypeEnum.PARAM_KIND_NORMAL.equals(i) == false &&
			ParamValueTypeEnum.PARAM_KIND_BQ_STORED_PROCEDURE.equals(i) == false &&
			ParamValueTypeEnum.PARAM_KIND_BQ_VARIABLE_LIMIT.equals(i) == false &&
			ParamValueTypeEnum.PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP.equals(i) == false &&
			ParamValueTypeEnum.PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE.equals(i) == false &&
			ParamValueTypeEnum.PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT.equals(i) == false &&
			ParamValueTypeEnum.PARAM_KIND_BQ_MDD_SLICER.equals(i) == false &&
			ParamValueTypeEnum.PARAM_KIND_BQ_CUSTOM_ACTION.equals(i) == false
			)
			return false;
		else
			return true;
	}
	/**
	 * Return true if the int value is exactly <i> i </i>
	 * @return <i> int </i>
	 * @param int i the int
	 */
	public boolean
		equals(int i)
	{
		// This overloads rather than overrides Object.equals, so two instances holding the same
		// value are still unequal to Object.equals and to collections.
		if (m_value == i)
			return true;
		else
			return false;
	}
	
	/**
	 * PARAM_KIND_NORMAL
	 */
	public static final ParamValueTypeEnum
		PARAM_KIND_NORMAL =
		new ParamValueTypeEnum(0);

	/**
	 * PARAM_KIND_BQ_STORED_PROCEDURE
	 */
	public static final ParamValueTypeEnum
		PARAM_KIND_BQ_STORED_PROCEDURE =
			new ParamValueTypeEnum(1);

	/**
	 * PARAM_KIND_BQ_VARIABLE_LIMIT.
	 */
	public static final ParamValueTypeEnum
		PARAM_KIND_BQ_VARIABLE_LIMIT =
			new ParamValueTypeEnum(2);

	/**
	 * PARAM_KIND_MDD_VARIABLE_LIMIT_TOP.
	 */
	public static final ParamValueTypeEnum
		PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP =
			new ParamValueTypeEnum(3);
	
	/**
	 * PARAM_KIND_MDD_VARIABLE_LIMIT_SIDE.
	 */
	public static final ParamValueTypeEnum
		PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE =
			new ParamValueTypeEnum(4);
	/**
	 * PARAM_KIND_MDD_VARIABLE_LIMIT_FACT.
	 */		
	public static final ParamValueTypeEnum
		PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT =
			new ParamValueTypeEnum(5);
	/**
	 * PARAM_KIND_MDD_SLICER
	 */
	public static final ParamValueTypeEnum
		PARAM_KIND_BQ_MDD_SLICER =
			new ParamValueTypeEnum(6);	
	/**
	 * PARAM_KIND_BQ_CUSTOM_ACTION
	 */
	public static final ParamValueTypeEnum
		PARAM_KIND_BQ_CUSTOM_ACTION =
			new ParamValueTypeEnum(7);	
			
}
