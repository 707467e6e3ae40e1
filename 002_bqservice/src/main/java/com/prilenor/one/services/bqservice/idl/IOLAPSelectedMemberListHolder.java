/*
 * Carries an IOLAPSelectedMember array as an out or inout CORBA parameter; _read replaces value
 * with the array IOLAPSelectedMemberListHelper decodes, and _write and _type also defer to that
 * helper.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.TypeCode;

public final class IOLAPSelectedMemberListHolder
	implements org.omg.CORBA.portable.Streamable
{

	public IOLAPSelectedMemberListHolder()
	{
	}

	public IOLAPSelectedMemberListHolder(IOLAPSelectedMember as_IOLAPSelectedMember[])
		{
			value = as_IOLAPSelectedMember;
		}

	public void _read(org.omg.CORBA.portable.InputStream inputstream)
	{
		value = IOLAPSelectedMemberListHelper.read(inputstream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream outputstream)
	{
		// value must be non-null here, since the helper reads its length first.
		IOLAPSelectedMemberListHelper.write(outputstream, value);
	}

	public TypeCode _type()
	{
		return IOLAPSelectedMemberListHelper.type();
	}

	/**
	 * The sequence<IOLAPSelectedMember> value
	 * @link aggregationByValue
	 */
	public IOLAPSelectedMember value[];
}
