/*
 * Streamable wrapper that lets an IOLAPSelectedMember be passed as an out or inout CORBA
 * parameter; _read replaces value with a newly decoded struct and _write sends the current one
 * through IOLAPSelectedMemberHelper.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.TypeCode;

public final class IOLAPSelectedMemberHolder
	implements org.omg.CORBA.portable.Streamable
{

	public IOLAPSelectedMemberHolder()
	{
	}

	public IOLAPSelectedMemberHolder(IOLAPSelectedMember initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream inputstream)
	{
		value = IOLAPSelectedMemberHelper.read(inputstream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream outputstream)
	{
		IOLAPSelectedMemberHelper.write(outputstream, value);
	}

	public TypeCode _type()
	{
		return IOLAPSelectedMemberHelper.type();
	}

	public IOLAPSelectedMember value;
}
