/*
 * Mutable box for one IMiniSubjectGroup so CORBA out and inout parameters can hand a value back;
 * _write and _type forward to IMiniSubjectGroupHelper.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IMiniSubjectGroupHolder implements Streamable
{
	public IMiniSubjectGroup value;

	public IMiniSubjectGroupHolder()
	{
		value = null;
	}

	public IMiniSubjectGroupHolder(IMiniSubjectGroup that)
	{
		value = that;
	}

	/**
	 * Replaces value with a new object from the stream instead of updating the old one.
	 */
	public void _read(InputStream in)
	{
		value = IMiniSubjectGroupHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		IMiniSubjectGroupHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return IMiniSubjectGroupHelper.type();
	}
}
