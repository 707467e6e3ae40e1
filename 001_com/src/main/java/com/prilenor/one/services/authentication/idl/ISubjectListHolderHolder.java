/*
 * Streamable wrapper for passing an ISubjectListHolder union as a CORBA out or inout parameter;
 * the public value field is what _read fills and what _write sends, both through
 * ISubjectListHolderHelper.
 */
package com.prilenor.one.services.authentication.idl;

public final class ISubjectListHolderHolder
	implements org.omg.CORBA.portable.Streamable
{
	public ISubjectListHolder value;

	public ISubjectListHolderHolder()
	{
	}

	public ISubjectListHolderHolder(final com.prilenor.one.services.authentication.idl.ISubjectListHolder initial)
	{
		value = initial;
	}

	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		value = com.prilenor.one.services.authentication.idl.ISubjectListHolderHelper.read(in);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		com.prilenor.one.services.authentication.idl.ISubjectListHolderHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		// Reports the helper's cached union TypeCode.
		return com.prilenor.one.services.authentication.idl.ISubjectListHolderHelper.type();
	}

}
