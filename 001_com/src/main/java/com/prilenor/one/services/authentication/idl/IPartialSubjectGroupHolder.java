/*
 * Container for a single IPartialSubjectGroup used as a CORBA out or inout parameter, deferring
 * streaming and the TypeCode to IPartialSubjectGroupHelper.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPartialSubjectGroupHolder implements Streamable
{
	public IPartialSubjectGroup value;

	public IPartialSubjectGroupHolder()
	{
		value = null;
	}

	public IPartialSubjectGroupHolder(IPartialSubjectGroup that)
	{
		value = that;
	}

	/**
	 * Discards the previous value and stores the newly read object.
	 */
	public void _read(InputStream in)
	{
		value = IPartialSubjectGroupHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		IPartialSubjectGroupHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return IPartialSubjectGroupHelper.type();
	}
}
