/*
 * Converts IEventSourceAdmin references between CORBA streams, Any values and the typed interface;
 * narrow wraps a generic object in a stub, and the TypeCode is created once and cached.
 */
package com.prilenor.one.component.event.admin.idl;

/**
 * utility class that enables a user defined interface to be serialized
 */
public class IEventSourceAdminHelper
{

	private static org.omg.CORBA.TypeCode _type;

	public static void insert(org.omg.CORBA.Any any, IEventSourceAdmin value)
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, value);
		// The reference is first written to a separate stream, then read back into the Any under
		// this TypeCode, so the Any's contents come from those marshalled bytes.
		any.read_value(out.create_input_stream(), type());
	}
	public static IEventSourceAdmin extract(org.omg.CORBA.Any any)
	{
		if (! any.type().equal(type()))
		{
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		else
		{
			return read(any.create_input_stream());
		}
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			_type = _orb().create_interface_tc(id(), "IEventSourceAdmin");
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0";
	}

	public static IEventSourceAdmin read(org.omg.CORBA.portable.InputStream input)
	{
		return narrow(input.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream output, IEventSourceAdmin value)
	{
		output.write_Object(value);
	}

	public static IEventSourceAdmin narrow(final org.omg.CORBA.Object object)
		throws org.omg.CORBA.BAD_PARAM
	{
		// Null stays null, and an object already of this type is returned as it is. Otherwise
		// _is_a must confirm id() or BAD_PARAM is thrown, and the result is a fresh stub that
		// shares the object's delegate.
		if (object == null)
			return null;
		else if (object instanceof IEventSourceAdmin)
			return (IEventSourceAdmin) object;
		else if (!object._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();

		_IEventSourceAdminStub stub = new _IEventSourceAdminStub();
		((org.omg.CORBA.portable.ObjectImpl) stub)._set_delegate(
			((org.omg.CORBA.portable.ObjectImpl) object)._get_delegate()
		);
		return stub;
	}

}
