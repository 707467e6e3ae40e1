/*
 * Converts IBQService object references to and from CORBA form: insert and extract pass them
 * through an Any tagged with the interface TypeCode, read and write use portable streams, and
 * narrow turns a generic object reference into the typed interface.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.ORB;

public class IBQServiceHelper
{
	public static void insert(org.omg.CORBA.Any any, IBQService that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
	}

	public static IBQService extract(org.omg.CORBA.Any any)
	{
		// Any other TypeCode is rejected with BAD_TYPECODE before anything is read.
		if (!any.type().equal(type()))
		{
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// The TypeCode is built on the first call and kept in _type, so later calls return the
			// same object.
			_type = _orb().create_interface_tc(id(), "IBQService");
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return ORB.init();
	}

	public static String id()
	{
		return _id;
	}
	private static final String _id = "IDL:com/prilenor/one/services/bqservice/idl/IBQService:1.0";

	public static IBQService read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, IBQService value)
	{
		ostream.write_Object(value);
	}

	public static IBQService narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof IBQService)
		{
			return (IBQService)obj;
		}
		else if (obj._is_a(id()))
		{
			_IBQServiceStub stub = new _IBQServiceStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}

		throw new org.omg.CORBA.BAD_PARAM();
	}
}
