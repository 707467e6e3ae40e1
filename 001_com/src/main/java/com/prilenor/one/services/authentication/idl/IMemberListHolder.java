/*
 * Wraps a single IMemberList so CORBA out and inout parameters can carry it, forwarding streaming
 * and the TypeCode to IMemberListHelper.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IMemberListHolder implements Streamable
{
	public IMemberList value;

	public IMemberListHolder()
	{
		value = null;
	}

	public IMemberListHolder(IMemberList that)
	{
		value = that;
	}

	public void _read(InputStream in)
	{
		value = IMemberListHelper.read(in);
	}

	/**
	 * If value is still null from the no-argument constructor, the helper's write throws
	 * NullPointerException.
	 */
	public void _write(OutputStream out)
	{
		IMemberListHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return IMemberListHelper.type();
	}
}
