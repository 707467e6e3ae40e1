/*
 * Wraps an IOLAPQueryVariableLimit array in a Streamable so it can be passed as an out or inout
 * CORBA parameter; _read and _write hand value to IOLAPQueryVariableLimitListHelper, and _type
 * reports that helper's alias typecode.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.TypeCode;

public final class IOLAPQueryVariableLimitListHolder
	implements org.omg.CORBA.portable.Streamable
{

	public IOLAPQueryVariableLimitListHolder()
	{
	}

	public IOLAPQueryVariableLimitListHolder(IOLAPQueryVariableLimit as_IOLAPQueryVariableLimit[])
		{
			value = as_IOLAPQueryVariableLimit;
		}

	public void _read(org.omg.CORBA.portable.InputStream inputstream)
	{
		value = IOLAPQueryVariableLimitListHelper.read(inputstream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream outputstream)
	{
		// A null value makes the helper throw NullPointerException when it reads the array length.
		IOLAPQueryVariableLimitListHelper.write(outputstream, value);
	}

	public TypeCode _type()
	{
		return IOLAPQueryVariableLimitListHelper.type();
	}

	/**
	 * The sequence<IOLAPQueryVariableLimit> value
	 * @link aggregationByValue
	 */
	public IOLAPQueryVariableLimit value[];
}
