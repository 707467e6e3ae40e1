/*
 * Streamable holder for the IResourceTypeHolder union used as an out or inout parameter, with
 * reading, writing and TypeCode all going through IResourceTypeHolderHelper.
 */
package com.prilenor.one.services.idl;

public final class IResourceTypeHolderHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IResourceTypeHolder value;

	public IResourceTypeHolderHolder()
	{
	}
	public IResourceTypeHolderHolder(IResourceTypeHolder initial)
	{
		value = initial;
	}
	
	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = IResourceTypeHolderHelper.read(i);
	}
	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		IResourceTypeHolderHelper.write(o, value);
	}
	
	public org.omg.CORBA.TypeCode _type()
	{
		return IResourceTypeHolderHelper.type();
	}
}
