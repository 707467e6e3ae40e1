/*
 * Wraps a single IRoleMaskInfoStruct so it can travel as a CORBA out or inout argument.
 * Marshalling and the type code both come from IRoleMaskInfoStructHelper.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleMaskInfoStructHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IRoleMaskInfoStruct value;

	public IRoleMaskInfoStructHolder()
	{
	}

	public IRoleMaskInfoStructHolder( IRoleMaskInfoStruct initialValue )
	{
		this.value = initialValue;
	}

	/**
	 * Replaces whatever value was held before with the struct decoded from the stream.
	 */
	public void _read( org.omg.CORBA.portable.InputStream i )
	{
		this.value = IRoleMaskInfoStructHelper.read(i);
	}

	public void _write( org.omg.CORBA.portable.OutputStream o )
	{
		IRoleMaskInfoStructHelper.write(o,this.value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IRoleMaskInfoStructHelper.type();
	}

}
