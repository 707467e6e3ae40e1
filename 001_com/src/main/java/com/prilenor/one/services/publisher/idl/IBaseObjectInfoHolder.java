/*
 * Holds one IBaseObjectInfo so it can be passed as a CORBA out or inout parameter. _read, _write
 * and _type all delegate to IBaseObjectInfoHelper, and _read replaces the held value with a new
 * instance.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * 		info included in the IBaseObjectInfo
 */
final public class IBaseObjectInfoHolder
	implements Streamable
{
	public IBaseObjectInfo value;
	public IBaseObjectInfoHolder(IBaseObjectInfo initial)
	{
		value = initial;
	}
	public IBaseObjectInfoHolder()
	{
	}
	public void _read(InputStream i)
	{
		value = IBaseObjectInfoHelper.read(i);
	}
	public void _write(OutputStream o)
	{
		IBaseObjectInfoHelper.write(o, value);
	}
	public TypeCode _type()
	{
		return IBaseObjectInfoHelper.type();
	}
}
