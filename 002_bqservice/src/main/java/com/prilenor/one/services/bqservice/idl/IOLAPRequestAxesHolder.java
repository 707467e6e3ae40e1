/*
 * Lets an IOLAPRequestAxes travel as an out or inout CORBA parameter, with reading, writing and
 * the typecode all delegated to IOLAPRequestAxesHelper.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.TypeCode;

public final class IOLAPRequestAxesHolder
	implements org.omg.CORBA.portable.Streamable
{

	public IOLAPRequestAxesHolder()
	{
	}

	public IOLAPRequestAxesHolder(IOLAPRequestAxes initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream inputstream)
	{
		value = IOLAPRequestAxesHelper.read(inputstream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream outputstream)
	{
		// A null value throws NullPointerException when the helper calls value().
		IOLAPRequestAxesHelper.write(outputstream, value);
	}

	public TypeCode _type()
	{
		return IOLAPRequestAxesHelper.type();
	}

	public IOLAPRequestAxes value;
}
