/*
 * Holds one IDataTypeEnum in a public, mutable field as a Streamable. Stream and TypeCode calls go
 * to IDataTypeEnumHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IDataTypeEnumHolder implements org.omg.CORBA.portable.Streamable
{

	public IDataTypeEnum value;

	public IDataTypeEnumHolder()
	{
	}

	public IDataTypeEnumHolder(IDataTypeEnum initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = IDataTypeEnumHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		IDataTypeEnumHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IDataTypeEnumHelper.type();
	}
}
