/*
 * Carries one IMiniSubject for CORBA out and inout parameters, delegating streaming and the
 * TypeCode to IMiniSubjectHelper; the no-argument form starts with value null.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IMiniSubjectHolder implements Streamable
{
	public IMiniSubject value;

	public IMiniSubjectHolder()
	{
		value = null;
	}

	public IMiniSubjectHolder(IMiniSubject that)
	{
		value = that;
	}

	/**
	 * Overwrites value with a freshly read object.
	 */
	public void _read(InputStream in)
	{
		value = IMiniSubjectHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		IMiniSubjectHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return IMiniSubjectHelper.type();
	}
}
