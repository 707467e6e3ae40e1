/*
 * Marshals ILoggerService object references and converts generic CORBA objects into this
 * interface. read takes a reference off the stream and passes it through narrow. narrow returns
 * local implementations unchanged and wraps remote ones in a stub.
 */
package com.prilenor.one.services.logger.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class ILoggerServiceHelper
{
	private static TypeCode _type;
	
	public static void insert(Any a, ILoggerService that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static ILoggerService extract(Any a)
	{
		if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			// An interface TypeCode carries only the repository id and name, with no members.
			_type = _orb().create_interface_tc(id(), "ILoggerService");
		}
		return _type;
	}
	public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
	
	public static String id()
	{
		return "IDL:com/prilenor/one/services/logger/idl/ILoggerService:1.0";
	}

	public static ILoggerService read(InputStream _in)
	{
		return narrow(_in.read_Object());
	}

	public static void write(OutputStream _out, ILoggerService that)
	{
		_out.write_Object(that);
	}

	/**
	 * A null reference maps to null, and an object already implementing the interface is cast. An
	 * object that reports this repository id through _is_a gets an _ILoggerServiceStub sharing its
	 * delegate, so calls on the stub go to the same object. Anything else throws BAD_PARAM.
	 */
	public static ILoggerService narrow(org.omg.CORBA.Object that) throws org.omg.CORBA.BAD_PARAM
	{
		if (that == null) return null;
		if (that instanceof ILoggerService) return (ILoggerService) that;
		if (that._is_a(id()))
		{
			_ILoggerServiceStub stub = new _ILoggerServiceStub();
			stub._set_delegate(((ObjectImpl) that)._get_delegate());
			return stub;
		}
		throw new org.omg.CORBA.BAD_PARAM();
	}

}
