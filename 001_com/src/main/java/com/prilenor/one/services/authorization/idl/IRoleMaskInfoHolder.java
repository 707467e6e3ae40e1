/*
 * Carries an IRoleMaskInfo for out and inout parameters. _read, _write and _type delegate to
 * IRoleMaskInfoHelper, and value is null until a constructor or _read sets it.
 */
package com.prilenor.one.services.authorization.idl;

/**
 *	Generated from IDL union "IRoleMaskInfo"
 */

public final class IRoleMaskInfoHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IRoleMaskInfo value;
	public IRoleMaskInfoHolder()
	{
	}
	public IRoleMaskInfoHolder(IRoleMaskInfo initial)
	{
		value = initial;
	}
	public void _read(org.omg.CORBA.portable.InputStream i )
	{
		value = IRoleMaskInfoHelper.read(i);
	}
	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		IRoleMaskInfoHelper.write(o,value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return IRoleMaskInfoHelper.type();
	}
}
