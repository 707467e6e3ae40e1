/*
 * Carries an IRoleManager reference for out and inout parameters. _read, _write and _type all go
 * through IRoleManagerHelper, and value stays null until a constructor or _read sets it.
 */
package com.prilenor.one.services.authorization.idl;

/**
 *	Generated from IDL interface "IRoleManager"
 */

public final class IRoleManagerHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IRoleManager value;
	public IRoleManagerHolder()
	{
	}
	public IRoleManagerHolder(IRoleManager initial)
	{
		value = initial;
	}
	public void _read(org.omg.CORBA.portable.InputStream i )
	{
		value = IRoleManagerHelper.read(i);
	}
	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		IRoleManagerHelper.write(o,value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return IRoleManagerHelper.type();
	}
}
