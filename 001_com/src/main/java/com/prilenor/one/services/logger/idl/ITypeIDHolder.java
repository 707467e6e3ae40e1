/*
 * Holds a single ITypeID for out or inout CORBA parameters, reading, writing and typing it through
 * ITypeIDHelper.
 */
package com.prilenor.one.services.logger.idl;

public final class ITypeIDHolder
		implements org.omg.CORBA.portable.Streamable
{
	public ITypeID value;

	public ITypeIDHolder()
	{}

	public ITypeIDHolder(ITypeID initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = ITypeIDHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		ITypeIDHelper.write(ostream, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return ITypeIDHelper.type();
	}

}
