/*
 * Mutable box that lets an IServiceIDDir array travel as an out or inout CORBA parameter. _read
 * replaces value with a freshly read array, while _write and _type delegate to
 * IServiceIDDirArrHelper.
 */
package com.prilenor.one.services.logger.idl;

public final class IServiceIDDirArrHolder
		implements org.omg.CORBA.portable.Streamable
{
	public IServiceIDDir[] value;

	public IServiceIDDirArrHolder()
	{}

	public IServiceIDDirArrHolder(IServiceIDDir[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = IServiceIDDirArrHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		IServiceIDDirArrHelper.write(ostream, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IServiceIDDirArrHelper.type();
	}

}
