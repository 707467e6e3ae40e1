/*
 * Wraps one ILoggerService reference in a Streamable for out and inout parameters, handing
 * marshalling and the TypeCode to ILoggerServiceHelper.
 */
package com.prilenor.one.services.logger.idl;

public final class ILoggerServiceHolder implements org.omg.CORBA.portable.Streamable
{
	public ILoggerService value;

	public ILoggerServiceHolder()
	{
	}
	public ILoggerServiceHolder(ILoggerService initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = ILoggerServiceHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		ILoggerServiceHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return ILoggerServiceHelper.type();
	}

}
