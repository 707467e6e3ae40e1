/*
 * Streamable wrapper that carries one ISubjectSearchResults as an out or inout value, delegating
 * reading, writing and its TypeCode to the helper.
 */
package com.prilenor.one.services.authentication.idl;

public final class ISubjectSearchResultsHolder implements org.omg.CORBA.portable.Streamable
{
	public com.prilenor.one.services.authentication.idl.ISubjectSearchResults value;

	public ISubjectSearchResultsHolder()
	{
	}

	public ISubjectSearchResultsHolder(com.prilenor.one.services.authentication.idl.ISubjectSearchResults initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		// Replaces value with a newly read instance rather than filling the old one.
		value = com.prilenor.one.services.authentication.idl.ISubjectSearchResultsHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		com.prilenor.one.services.authentication.idl.ISubjectSearchResultsHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return com.prilenor.one.services.authentication.idl.ISubjectSearchResultsHelper.type();
	}

}
