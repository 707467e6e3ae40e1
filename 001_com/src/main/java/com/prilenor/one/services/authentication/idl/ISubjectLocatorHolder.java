/*
 * Streamable holder for an ISubjectLocator reference used as a CORBA out or inout argument; _read
 * fills value through the helper, so the reference arrives already narrowed, and _write sends it
 * back out.
 */
package com.prilenor.one.services.authentication.idl;

public final class ISubjectLocatorHolder
	implements org.omg.CORBA.portable.Streamable
{
	public ISubjectLocator value;

	public ISubjectLocatorHolder()
	{
	}

	public ISubjectLocatorHolder(final com.prilenor.one.services.authentication.idl.ISubjectLocator initial)
	{
		value = initial;
	}

	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		// An object that does not support the interface makes the helper throw BAD_PARAM here.
		value = com.prilenor.one.services.authentication.idl.ISubjectLocatorHelper.read(in);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		com.prilenor.one.services.authentication.idl.ISubjectLocatorHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return com.prilenor.one.services.authentication.idl.ISubjectLocatorHelper.type();
	}

}
