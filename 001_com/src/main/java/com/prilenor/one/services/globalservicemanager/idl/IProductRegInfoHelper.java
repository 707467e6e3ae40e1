/*
 * Converts IProductRegInfo object references to and from CORBA streams and Any values, and narrows
 * a generic CORBA object to this interface. read takes an object reference off the stream and
 * passes it through narrow, which may build a stub around that reference's delegate.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IProductRegInfoHelper
{
	private static TypeCode _type;

	public static void insert (Any a, IProductRegInfo obj)
	{
		a.type(type());
		write(a.create_output_stream(), obj);
	}

	public static IProductRegInfo extract (Any a)
	{
		// equal, unlike the equivalent used for aliases elsewhere, requires an exact typecode
		// match.
		if (!a.type().equal(type()))
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");

		return read(a.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
			_type = _orb().create_interface_tc(id(), "IProductRegInfo");

		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductRegInfo:1.0";
	}

	public static IProductRegInfo read (org.omg.CORBA.portable.InputStream in)
	{
		return IProductRegInfoHelper.narrow(in.read_Object());
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, IProductRegInfo obj)
	{
		out.write_Object(obj);
	}

	public static IProductRegInfo narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
	{
		// The checks run in order. A null passes through, and a local implementation is cast
		// directly. Otherwise _is_a asks the object, possibly remotely, whether it supports the
		// repository id; a match gets a new stub sharing the same delegate, and anything else
		// raises BAD_PARAM.
		if (obj == null)
			return null;
		else if (obj instanceof IProductRegInfo)
			return (IProductRegInfo)obj;
		else if (obj._is_a(id()))
		{
			_IProductRegInfoStub stub = new _IProductRegInfoStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());

			return stub;
		}
		else
			throw new org.omg.CORBA.BAD_PARAM();
	}
}
