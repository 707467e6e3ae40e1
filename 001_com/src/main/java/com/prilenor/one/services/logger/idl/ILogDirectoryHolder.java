/*
 * Wraps one ILogDirectory in a Streamable for out and inout parameters, handing reading, writing
 * and the TypeCode to ILogDirectoryHelper.
 */
package com.prilenor.one.services.logger.idl;

public final class ILogDirectoryHolder implements org.omg.CORBA.portable.Streamable
{
	public ILogDirectory value;

	public ILogDirectoryHolder()
	{
	}
	public ILogDirectoryHolder(ILogDirectory initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = ILogDirectoryHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		ILogDirectoryHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return ILogDirectoryHelper.type();
	}

}
