/*
 * Lets a String array serve as an out or inout CORBA parameter. _read swaps in a newly read array,
 * and _write and _type go through IStringArrHelper.
 */
package com.prilenor.one.services.logger.idl;

public final class IStringArrHolder
		implements org.omg.CORBA.portable.Streamable
{
	public String[] value;

	public IStringArrHolder()
	{}

	public IStringArrHolder(String[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = IStringArrHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		IStringArrHelper.write(ostream, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IStringArrHelper.type();
	}

}
