/*
 * Holder for one IServiceIDDir so it can be passed as an out or inout CORBA parameter. Reading,
 * writing and the TypeCode all go through IServiceIDDirHelper.
 */
package com.prilenor.one.services.logger.idl;

public final class IServiceIDDirHolder
		implements org.omg.CORBA.portable.Streamable
{
	public IServiceIDDir value;

	public IServiceIDDirHolder()
	{}

	public IServiceIDDirHolder(IServiceIDDir initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = IServiceIDDirHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		IServiceIDDirHelper.write(ostream, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IServiceIDDirHelper.type();
	}

}
