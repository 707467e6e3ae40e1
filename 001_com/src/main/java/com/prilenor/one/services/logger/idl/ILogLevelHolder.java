/*
 * Wraps one ILogLevel in a Streamable for out and inout parameters, handing reading, writing and
 * the TypeCode to ILogLevelHelper.
 */
package com.prilenor.one.services.logger.idl;

public final class ILogLevelHolder implements org.omg.CORBA.portable.Streamable
{
	public ILogLevel value;

	public ILogLevelHolder()
	{
	}
	public ILogLevelHolder(ILogLevel initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = ILogLevelHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		ILogLevelHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return ILogLevelHelper.type();
	}

}
