/*
 * Lets an IAPICodeEnum travel as an out or inout argument by wrapping it in a Streamable that
 * delegates to IAPICodeEnumHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IAPICodeEnumHolder
		 implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null after the no-argument constructor until _read or the caller sets it.
	 */
	public IAPICodeEnum
	 value;
	public  IAPICodeEnumHolder()
	{
	}
	public  IAPICodeEnumHolder(IAPICodeEnum initial)
	{
		value = initial;
	}
	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = com.prilenor.one.services.bqservice.idl.IAPICodeEnumHelper.read(i);
	}
	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		com.prilenor.one.services.bqservice.idl.IAPICodeEnumHelper.write(o,value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return
		com.prilenor.one.services.bqservice.idl.IAPICodeEnumHelper.type();
	}
}
