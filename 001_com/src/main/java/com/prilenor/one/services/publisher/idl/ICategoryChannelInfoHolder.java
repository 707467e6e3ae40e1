/*
 * Holds one ICategoryChannelInfo so it can be passed as an out or inout CORBA parameter. _read
 * overwrites value with a newly read struct, and _write streams the current one through
 * ICategoryChannelInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class ICategoryChannelInfoHolder
	implements Streamable
{
	public ICategoryChannelInfo value;
	public ICategoryChannelInfoHolder(ICategoryChannelInfo initial)
	{
		value = initial;
	}
	public ICategoryChannelInfoHolder()
	{
	}
	public void _read(InputStream i)
	{
		value = ICategoryChannelInfoHelper.read(i);
	}
	public void _write(OutputStream o)
	{
		ICategoryChannelInfoHelper.write(o, value);
	}
	public TypeCode _type()
	{
		return ICategoryChannelInfoHelper.type();
	}
}
