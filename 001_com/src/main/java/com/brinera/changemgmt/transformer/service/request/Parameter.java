/*
 * Mutable holder for one named script parameter, made of an input type code and an array of string
 * values; BatchUpdateParser fills it directly through the public fields.
 */
package com.brinera.changemgmt.transformer.service.request;

public class Parameter
{
	/**
	 * The type codes match those in ParameterDescription; TYPE_UNDEFINED, which only this class
	 * has, is what the batch parser leaves on every parameter.
	 */
	public static final int TYPE_INVALID = -1;
	public static final int TYPE_UNDEFINED = 0;
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_FILE_PICKER_SINGLE_VALUE = 2;
	public static final int TYPE_FILE_PICKER_MULTI_VALUES = 3;
	public static final int TYPE_FILE_PICKER_MULTI_VALUES_PARALLEL_EXECUTION = 4;
	public static final int TYPE_DROP_DOWN = 5;
	public static final int TYPE_PASSWORD_TEXT = 6;

	public String name;
	public int inputType;
	public String[] values;

	public Parameter(String name, int inputType, String[] values)
	{
		this.name = name;
		this.inputType = inputType;
		this.values = values;
	}

	public Parameter(String name, int inputType, String value)
	{
		this.name = name;
		this.inputType = inputType;
		this.values = new String[] {value};
	}

	public int getSize()
	{
		return values.length;
	}

	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		toLoggingString(buffer);
		return buffer.toString();
	}

	/**
	 * Appends the name, the type code and each value, each followed by one space: a parameter
	 * named a with type 1 and value x gives "a 1 x ".
	 */
	public void toLoggingString(StringBuffer buffer)
	{
		buffer.append(name).append(" ");
		buffer.append(inputType).append(" ");
		for (int i=0; i < values.length; ++i)
		{
			buffer.append(values[i]).append(" ");
		}
	}

	public String[] getValues()
	{
		return values;
	}

	public void setInputType(int inputType)
	{
		this.inputType = inputType;
	}

    public String getName()
    {
		return name;
	}
}
