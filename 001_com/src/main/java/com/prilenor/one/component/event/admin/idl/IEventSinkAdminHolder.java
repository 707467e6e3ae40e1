/*
 * Holds a single IEventSinkAdmin reference in value; _read replaces it with a reference narrowed
 * by the helper, and _write marshals whatever value currently holds.
 */
package com.prilenor.one.component.event.admin.idl;

/**
 * enables interface to be used as an 'out' or 'inout' param
 */
public final class IEventSinkAdminHolder
	implements org.omg.CORBA.portable.Streamable
{

	public IEventSinkAdmin value;

	public IEventSinkAdminHolder()
	{

	}

	public IEventSinkAdminHolder(IEventSinkAdmin value)
	{
		this.value = value;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = IEventSinkAdminHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		IEventSinkAdminHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IEventSinkAdminHelper.type();
	}

}
