/*
 * Mutable box that lets CORBA out and inout parameters return an ILoggingEvent, with all encoding
 * delegated to ILoggingEventHelper.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

import org.omg.CORBA.TypeCode;

public final class ILoggingEventHolder	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until set by the constructor or by _read.
	 */
	public ILoggingEvent value;
	public ILoggingEventHolder ()
	{
	}
	public ILoggingEventHolder (final ILoggingEvent initial)
	{
		value = initial;
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = ILoggingEventHelper.read(in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		ILoggingEventHelper.write(out,value);
	}
	public TypeCode _type()
	{
		return ILoggingEventHelper.type();
	}
}
