/*
 * Wraps one IOLAPQueryLimitValue in a mutable value field for use as a CORBA out or inout
 * argument, with all marshalling and the TypeCode delegated to IOLAPQueryLimitValueHelper.
 */
package com.prilenor.one.services.bqservice.idl;

final public class IOLAPQueryLimitValueHolder implements org.omg.CORBA.portable.Streamable
{
	public com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue value = null;

	public IOLAPQueryLimitValueHolder()
	{
	}

	public IOLAPQueryLimitValueHolder( com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue initialValue )
	{
		value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream i )
	{
		value = com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValueHelper.read( i );
	}

	public void _write( org.omg.CORBA.portable.OutputStream o )
	{
		// value is null until set or read, and a null struct cannot be marshalled by the helper.
		com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValueHelper.write( o, value );
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValueHelper.type();
	}

}
