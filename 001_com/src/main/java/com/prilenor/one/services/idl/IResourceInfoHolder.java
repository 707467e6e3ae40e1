/*
 * Streamable holder for an IResourceInfo struct used as an out or inout parameter, with reading,
 * writing and its TypeCode all going through IResourceInfoHelper.
 */
package com.prilenor.one.services.idl;

public final class IResourceInfoHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IResourceInfo value;

	public IResourceInfoHolder()
	{
	}
	public IResourceInfoHolder(IResourceInfo initial)
	{
		value = initial;
	}
	
	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = IResourceInfoHelper.read(i);
	}
	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		IResourceInfoHelper.write(o, value);
	}
	
	public org.omg.CORBA.TypeCode _type()
	{
		return IResourceInfoHelper.type();
	}
}
