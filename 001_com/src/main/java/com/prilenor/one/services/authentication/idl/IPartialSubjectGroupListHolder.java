/*
 * Lets an IPartialSubjectGroup array be returned through CORBA out and inout parameters;
 * IPartialSubjectGroupListHelper does the streaming and supplies the TypeCode.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPartialSubjectGroupListHolder implements Streamable
{
	public IPartialSubjectGroup[] value;

	public IPartialSubjectGroupListHolder()
	{
		value = null;
	}

	public IPartialSubjectGroupListHolder(IPartialSubjectGroup[] that)
	{
		value = that;
	}

	public void _read(InputStream in)
	{
		value = IPartialSubjectGroupListHelper.read(in);
	}

	/**
	 * Throws NullPointerException if value is still null, because the helper first writes
	 * value.length.
	 */
	public void _write(OutputStream out)
	{
		IPartialSubjectGroupListHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return IPartialSubjectGroupListHelper.type();
	}
}
