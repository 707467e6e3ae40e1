/*
 * Wraps an IOLAPQueryLimitValue array in a mutable value field for use as a CORBA out or inout
 * argument, delegating reading, writing and the TypeCode to IOLAPQueryLimitValueListHelper.
 */
package com.prilenor.one.services.bqservice.idl;

final public class IOLAPQueryLimitValueListHolder implements org.omg.CORBA.portable.Streamable
{
	public com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue value[] = null;

	public IOLAPQueryLimitValueListHolder()
	{
	}

	public IOLAPQueryLimitValueListHolder( com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue[] initialValue )
	{
		value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream i )
	{
		value = com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValueListHelper.read( i );
	}

	public void _write( org.omg.CORBA.portable.OutputStream o )
	{
		// value starts null, and the list helper reads its length, so it must be set before
		// writing.
		com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValueListHelper.write( o, value );
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValueListHelper.type();
	}

}
