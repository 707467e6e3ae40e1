/*
 * Holds one byte array for CORBA out or inout parameters, and delegates streaming and the TypeCode
 * to IByteArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class IByteArrayHolder
	implements Streamable
{
	public byte[] value;
	public IByteArrayHolder(byte[] initial)
	{
		value = initial;
	}
	public IByteArrayHolder()
	{
	}
	public void _read(InputStream i)
	{
		value = IByteArrayHelper.read(i);
	}
	public void _write(OutputStream o)
	{
		IByteArrayHelper.write(o, value);
	}
	public TypeCode _type()
	{
		return IByteArrayHelper.type();
	}
}
