/*
 * Holds an IMiniSubjectGroup array for CORBA out and inout parameters. _read swaps in a freshly
 * allocated array, and _write needs a non-null value because the helper reads its length.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IMiniSubjectGroupListHolder implements Streamable
{
	public IMiniSubjectGroup[] value;

	public IMiniSubjectGroupListHolder()
	{
		value = null;
	}

	public IMiniSubjectGroupListHolder(IMiniSubjectGroup[] that)
	{
		value = that;
	}

	public void _read(InputStream in)
	{
		value = IMiniSubjectGroupListHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		IMiniSubjectGroupListHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return IMiniSubjectGroupListHelper.type();
	}
}
