/*
 * Box making an ITypeID array usable as an out or inout CORBA parameter. Each method defers to
 * ITypeIDArrHelper, and _read replaces value.
 */
package com.prilenor.one.services.logger.idl;

public final class ITypeIDArrHolder
		implements org.omg.CORBA.portable.Streamable
{
	public ITypeID[] value;

	public ITypeIDArrHolder()
	{}

	public ITypeIDArrHolder(ITypeID[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = ITypeIDArrHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		ITypeIDArrHelper.write(ostream, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return ITypeIDArrHelper.type();
	}

}
