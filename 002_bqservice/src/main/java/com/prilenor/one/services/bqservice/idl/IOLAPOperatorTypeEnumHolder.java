/*
 * Wraps one IOLAPOperatorTypeEnum in a mutable value field for use as a CORBA out or inout
 * argument, delegating marshalling and the TypeCode to IOLAPOperatorTypeEnumHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IOLAPOperatorTypeEnumHolder implements org.omg.CORBA.portable.Streamable
{
	public com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnum value = null;

	public IOLAPOperatorTypeEnumHolder()
	{
	}

	public IOLAPOperatorTypeEnumHolder( com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnum initialValue )
	{
		value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream i )
	{
		value = com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnumHelper.read( i );
	}

	public void _write( org.omg.CORBA.portable.OutputStream o )
	{
		// A holder made with the no-argument constructor still has value null, which write cannot
		// marshal.
		com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnumHelper.write( o, value );
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnumHelper.type();
	}

}
