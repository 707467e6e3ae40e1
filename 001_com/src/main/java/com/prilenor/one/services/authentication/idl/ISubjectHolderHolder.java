/*
 * Streamable holder that carries an ISubjectHolder union in its public value field for CORBA out
 * and inout parameters; _read and _write delegate to ISubjectHolderHelper, and _type reports that
 * helper's union TypeCode.
 */
package com.prilenor.one.services.authentication.idl;

public final class ISubjectHolderHolder
	implements org.omg.CORBA.portable.Streamable
{
	public ISubjectHolder value;

	public ISubjectHolderHolder()
	{
	}

	public ISubjectHolderHolder(final com.prilenor.one.services.authentication.idl.ISubjectHolder initial)
	{
		value = initial;
	}

	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		// Replaces value with a newly decoded union.
		value = com.prilenor.one.services.authentication.idl.ISubjectHolderHelper.read(in);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		com.prilenor.one.services.authentication.idl.ISubjectHolderHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return com.prilenor.one.services.authentication.idl.ISubjectHolderHelper.type();
	}

}
