/*
 * Lets an IEventServiceFilter be passed as an out or inout argument. The holder keeps the value in
 * a public field and reads and writes it through the helper.
 */
package com.prilenor.one.component.event.idl;

public final class IEventServiceFilterHolder implements org.omg.CORBA.portable.Streamable
{
	public com.prilenor.one.component.event.idl.IEventServiceFilter value;

	public IEventServiceFilterHolder()
	{
	}

	public IEventServiceFilterHolder(com.prilenor.one.component.event.idl.IEventServiceFilter initial)
	{
		value = initial;
	}

	/**
	 * Replaces any current value with a newly read filter.
	 */
	public void _read(org.omg.CORBA.portable.InputStream in)
	{
		value = com.prilenor.one.component.event.idl.IEventServiceFilterHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out)
	{
		com.prilenor.one.component.event.idl.IEventServiceFilterHelper.write(out,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return com.prilenor.one.component.event.idl.IEventServiceFilterHelper.type();
	}

}
