/*
 * Holds one IBoundingUnitEnum in a public, mutable field so it can travel as a Streamable. Every
 * stream and TypeCode call is passed to IBoundingUnitEnumHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IBoundingUnitEnumHolder implements org.omg.CORBA.portable.Streamable
{

	public IBoundingUnitEnum value;

	public IBoundingUnitEnumHolder()
	{
	}

	public IBoundingUnitEnumHolder(IBoundingUnitEnum initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = IBoundingUnitEnumHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		IBoundingUnitEnumHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IBoundingUnitEnumHelper.type();
	}
}
