/*
 * Wraps one IOLAPQueryVariableLimit in a mutable value field for use as a CORBA out or inout
 * argument, delegating marshalling and the TypeCode to IOLAPQueryVariableLimitHelper.
 */
package com.prilenor.one.services.bqservice.idl;

final public class IOLAPQueryVariableLimitHolder implements org.omg.CORBA.portable.Streamable
{
	public com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit value = null;

	public IOLAPQueryVariableLimitHolder()
	{
	}

	public IOLAPQueryVariableLimitHolder( com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit initialValue )
	{
		value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream i )
	{
		value = com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimitHelper.read( i );
	}

	public void _write( org.omg.CORBA.portable.OutputStream o )
	{
		// value is null until set or read, and the helper dereferences its fields while writing,
		// so it must be assigned first.
		com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimitHelper.write( o, value );
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimitHelper.type();
	}

}
