/*
 * Holder that lets an IMiniSubject array travel as a CORBA out or inout parameter, with streaming
 * and the TypeCode supplied by IMiniSubjectListHelper.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IMiniSubjectListHolder implements Streamable
{
	public IMiniSubject[] value;

	public IMiniSubjectListHolder()
	{
		value = null;
	}

	public IMiniSubjectListHolder(IMiniSubject[] that)
	{
		value = that;
	}

	public void _read(InputStream in)
	{
		value = IMiniSubjectListHelper.read(in);
	}

	/**
	 * value must be non-null, since the helper writes value.length first.
	 */
	public void _write(OutputStream out)
	{
		IMiniSubjectListHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return IMiniSubjectListHelper.type();
	}
}
