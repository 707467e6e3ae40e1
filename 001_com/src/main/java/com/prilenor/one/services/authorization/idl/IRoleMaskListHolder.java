/*
 * Wraps an IRoleMaskInfo array for CORBA out or inout parameters. Marshalling and the type code
 * come from IRoleMaskListHelper, so the array crosses the wire as a counted sequence.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleMaskListHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IRoleMaskInfo[] value;

	public IRoleMaskListHolder()
	{
	}

	public IRoleMaskListHolder( IRoleMaskInfo[] initialValue )
	{
		this.value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream i )
	{
		this.value = IRoleMaskListHelper.read(i);
	}

	public void _write( org.omg.CORBA.portable.OutputStream o )
	{
		IRoleMaskListHelper.write(o,this.value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IRoleMaskListHelper.type();
	}

}
