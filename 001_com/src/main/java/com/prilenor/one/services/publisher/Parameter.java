package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Named;

/**
 * Represents a report definition write parameter.
 */
public interface Parameter extends Named {
	/**
	 * A zero-length array has no elements to change, so this instance can be returned for every
	 * empty Parameter result.
	 */
	public static final Parameter[] EMPTY_PARAMETER_LIST = new Parameter[0];

	public String getValue() throws BaseException;
		

	public String[] getValues()
		throws BaseException;

	public void setValue(String value) throws BaseException;

	public void setValues(String[] values) throws BaseException;

	// ---------------------------------------------------------------------
	// Determines whether the controls for this parameter should allow multiple
	// values or a single value.
	public void setAllowMultipleValues(boolean value);

	/**
	 * The allow-multiple and modifiable accessors declare no BaseException, unlike the optional
	 * and value accessors.
	 */
	public boolean getAllowMultipleValues();

	// ---------------------------------------------------------------------
	// Specifies whether or not this parameter is optional.
	public void setOptional(boolean optional)
		throws BaseException;

	public boolean getOptional()
		throws BaseException;

	// Specifies whether this parameter is modifiable or not
	public boolean getModifiable();
	
	public void setModifiable(boolean modifiable);
	
	/**
	 * Paired with setDataType below. Both declare BaseException.
	 */
	public DataTypeEnum getDataType() 
		throws BaseException;

	/**
	 * Sets the data type of this parameter.
     *
     * @param type DataTypeEnum
     * @throws BaseException 
     */
	public void setDataType(DataTypeEnum type)
   		throws BaseException;
    
    
	// ---------------------------------------------------------------------
	/**
	 * Specifies the sequence number for parameters in the report definition.
	 * The sequence number determines the order in which parameters are
	 * displayed to the user when running the report.
	 * 
	 * @param sequenceNumber
	 *            Sequence number of this parameter in the Report Definition.
	 */
	public void setSequenceNumber(int sequenceNumber);

	public int getSequenceNumber();
	// ---------------------------------------------------------------------

	/**
	 * Returns the validation type of this parameter.
	 * 
	 * @return ValidationTypeEnum
	 * @throws BaseException 
	 */
	public ValidationTypeEnum getValidationType()
         throws BaseException;

	/**
	 * Control type can also be set through setDynamicParameters and setStaticList, which both take
	 * a ControlTypeEnum.
	 */
	public ControlTypeEnum getControlType()
		throws BaseException;

	public void setControlType(ControlTypeEnum type)
		throws BaseException;

	/**
	 * Clears the validation type of this parameter.
	 */
	public void clearValidationType();
	
	/**
	 * Sets up a parameter whose values are taken from a table column.
	 * 
	 * @see #setStaticList
	 * 
	 * @param tableName
	 *            String name of the table the values are selected from
	 * @param column
	 *            String name of parameter value column
	 * @param filter
	 *            String expression composed of constant values and other
	 *            dependent parameters
	 * @param optional
	 *            whether the parameter is optional
	 * @param type
	 *            control type to use
	 * @exception BaseException
	 * 
	 */
	public void setDynamicParameters(java.lang.String tableName,
		java.lang.String column, java.lang.String filter, 
        boolean optional, ControlTypeEnum type)
		throws BaseException;

	/**
	 * The table, column and filter getters reflect setDynamicParameters. No method here takes an
	 * argument named table.
	 */
	public java.lang.String getTableName();

	public java.lang.String getColumnName();

	public java.lang.String getFilterText()
		throws BaseException;

  
	/**
	 * <p>
	 * Sets a list of values for this Parameter.
	 * </p>
	 * @param possibleValues
	 *            String[] array containing the allowed values
	 * @param defaultValue
	 *            String containing the value we should default to.
	 * @param allowNull -
	 *            boolean indicating whether null values may be supplied.
	 * @param type
	 *            control type to use
	 * @exception BaseException
	 * @see #getValidationType
	 */
	public void setStaticList(String[] possibleValues,
							  String defaultValue,
							  boolean allowNull,
                              ControlTypeEnum type)
                       throws BaseException;
    
    /**
     * Returns the possible values given to setStaticList. The default value and the allowNull flag
     * have no getters here.
     */
    public String[] getStaticList() 
            throws BaseException;

	/**
	 * Sets a validation function for this parameter.
	 * 
	 * @param theFunction -
	 *            an SQR fucntion used to validate this string.
	 * @param theMask -
	 *            the mask to be used with <theFunction>.
	 * @param optional -
	 *            whether the parameter is optional.
	 * @exception BaseException
	 * @see #getValidationType
	 */
	public void setValidationFunction(java.lang.String theFunction,
									  java.lang.String theMask, boolean optional)
							   throws BaseException;

	/**
	 * Returns the validation function.
	 */
	public java.lang.String getValidationFunction()
		throws BaseException;

	/**
	 * Returns the validation mask.
	 */
	public java.lang.String getValidationMask()
		throws BaseException;
        

}
