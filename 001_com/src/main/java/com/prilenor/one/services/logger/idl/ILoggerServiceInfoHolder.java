/*
 * Wraps one ILoggerServiceInfo in a Streamable for out and inout parameters, handing reading,
 * writing and the TypeCode to ILoggerServiceInfoHelper.
 */
package com.prilenor.one.services.logger.idl;

public final class ILoggerServiceInfoHolder implements org.omg.CORBA.portable.Streamable
{
	public ILoggerServiceInfo value;

	public ILoggerServiceInfoHolder()
	{
	}
	public ILoggerServiceInfoHolder(ILoggerServiceInfo initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = ILoggerServiceInfoHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		ILoggerServiceInfoHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return ILoggerServiceInfoHelper.type();
	}

}
