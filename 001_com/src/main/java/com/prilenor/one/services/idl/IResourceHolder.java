/*
 * Streamable holder that carries an IResource reference as an out or inout parameter, with
 * reading, writing and its TypeCode all delegated to IResourceHelper.
 */
package com.prilenor.one.services.idl;

public final class IResourceHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IResource value;

	public IResourceHolder()
	{
	}
	public IResourceHolder(IResource initial)
	{
		value = initial;
	}
	
	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = IResourceHelper.read(i);
	}
	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		IResourceHelper.write(o, value);
	}
	
	public org.omg.CORBA.TypeCode _type()
	{
		return IResourceHelper.type();
	}
}
