/*
 * Boxes one IEventSourceAdmin reference in the public value field so the ORB can fill it from a
 * reply or send it in a request; both directions go through IEventSourceAdminHelper, so _read
 * yields a narrowed reference.
 */
package com.prilenor.one.component.event.admin.idl;

/**
 * enables interface to be used as an 'out' or 'inout' param
 */
public final class IEventSourceAdminHolder
	implements org.omg.CORBA.portable.Streamable
{

	public IEventSourceAdmin value;

	public IEventSourceAdminHolder()
	{

	}

	public IEventSourceAdminHolder(IEventSourceAdmin value)
	{
		this.value = value;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = IEventSourceAdminHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		IEventSourceAdminHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IEventSourceAdminHelper.type();
	}

}
