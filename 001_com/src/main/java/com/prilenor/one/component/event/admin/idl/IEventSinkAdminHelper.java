/*
 * Marshals IEventSinkAdmin object references to and from CORBA streams and Any values, and narrows
 * generic CORBA objects to the typed interface.
 */
package com.prilenor.one.component.event.admin.idl;

/**
 * utility class that enables a user defined interface to be serialized
 */
public class IEventSinkAdminHelper
{

	private static org.omg.CORBA.TypeCode _type;

	public static void insert(org.omg.CORBA.Any any, IEventSinkAdmin value)
	{
		any.type(type());
		write(any.create_output_stream(), value);
	}
	public static IEventSinkAdmin extract(org.omg.CORBA.Any any)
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
			// Built from id() through the default ORB on the first call and reused after that.
			_type = _orb().create_interface_tc(id(), "IEventSinkAdmin");
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0";
	}

	public static IEventSinkAdmin read(org.omg.CORBA.portable.InputStream input)
	{
		return narrow(input.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream output, IEventSinkAdmin value)
	{
		output.write_Object(value);
	}

	public static IEventSinkAdmin narrow(final org.omg.CORBA.Object object)
		throws org.omg.CORBA.BAD_PARAM
	{
		// Null maps to null, and an object already of this type is cast directly. One whose _is_a
		// check for id() fails is rejected with BAD_PARAM. Anything else gets a new stub that
		// shares its delegate, so calls on the stub reach the same remote object.
		if (object == null)
			return null;
		else if (object instanceof IEventSinkAdmin)
			return (IEventSinkAdmin) object;
		else if (!object._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();

		_IEventSinkAdminStub stub = new _IEventSinkAdminStub();
		((org.omg.CORBA.portable.ObjectImpl) stub)._set_delegate(
			((org.omg.CORBA.portable.ObjectImpl) object)._get_delegate()
		);
		return stub;
	}

}
