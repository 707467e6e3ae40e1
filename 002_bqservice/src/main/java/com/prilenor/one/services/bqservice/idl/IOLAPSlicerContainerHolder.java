/*
 * Streamable wrapper that lets an IOLAPSlicerContainer be passed as an out or inout CORBA
 * parameter; _read, _write and _type all defer to IOLAPSlicerContainerHelper, and _read replaces
 * value with a new object.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.TypeCode;

public final class IOLAPSlicerContainerHolder
	implements org.omg.CORBA.portable.Streamable
{

	public IOLAPSlicerContainerHolder()
	{
	}

	public IOLAPSlicerContainerHolder(IOLAPSlicerContainer initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream inputstream)
	{
		value = IOLAPSlicerContainerHelper.read(inputstream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream outputstream)
	{
		IOLAPSlicerContainerHelper.write(outputstream, value);
	}

	public TypeCode _type()
	{
		return IOLAPSlicerContainerHelper.type();
	}

	public IOLAPSlicerContainer value;
}
