/*
 * Wraps one IBaseObjectMiniInfo for use as a CORBA out or inout parameter. Streaming and the
 * TypeCode come from IBaseObjectMiniInfoHelper. The no-argument constructor leaves value null
 * until _read fills it.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * 		some minimal info for the repository object
 */
final public class IBaseObjectMiniInfoHolder
	implements Streamable
{
	public IBaseObjectMiniInfo value;
	public IBaseObjectMiniInfoHolder(IBaseObjectMiniInfo initial)
	{
		value = initial;
	}
	public IBaseObjectMiniInfoHolder()
	{
	}
	public void _read(InputStream i)
	{
		value = IBaseObjectMiniInfoHelper.read(i);
	}
	public void _write(OutputStream o)
	{
		IBaseObjectMiniInfoHelper.write(o, value);
	}
	public TypeCode _type()
	{
		return IBaseObjectMiniInfoHelper.type();
	}
}
