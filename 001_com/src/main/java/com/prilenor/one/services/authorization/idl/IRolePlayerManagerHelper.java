/*
 * Converts generic CORBA object references into IRolePlayerManager references and moves them
 * through streams and Anys. read takes an object reference off the stream and hands it to narrow.
 * narrow either returns the object unchanged or wraps its delegate in a _IRolePlayerManagerStub.
 * The interface type code is built once and kept in _type.
 */
package com.prilenor.one.services.authorization.idl;

public class IRolePlayerManagerHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any a,com.prilenor.one.services.authorization.idl.IRolePlayerManager that)
	{
		a.type(type());
		write(a.create_output_stream(),that);
	}

	public static com.prilenor.one.services.authorization.idl.IRolePlayerManager extract(org.omg.CORBA.Any a)
	{
		// equal is a strict comparison, so the Any must carry exactly this interface type code.
		if (!a.type().equal(type()))
				throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
			_type = _orb().create_interface_tc(id(),"IRolePlayerManager");
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authorization/idl/IRolePlayerManager:1.0";
	}

	public static com.prilenor.one.services.authorization.idl.IRolePlayerManager read(org.omg.CORBA.portable.InputStream i)
	{
		// What arrives is a plain object reference, and narrow gives it the typed interface.
		org.omg.CORBA.Object obj = i.read_Object();
		return narrow(obj);
	}

	public static void write(org.omg.CORBA.portable.OutputStream o,com.prilenor.one.services.authorization.idl.IRolePlayerManager s)
	{
		o.write_Object(s);
	}

	public static com.prilenor.one.services.authorization.idl.IRolePlayerManager narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		// A null reference narrows to null. A local object that already implements the interface
		// comes back as is. Any other object is asked whether it supports this repository id,
		// which can mean a remote call. If it says no, BAD_PARAM is thrown.
		if (obj == null)
				return null;
		else if (obj instanceof com.prilenor.one.services.authorization.idl.IRolePlayerManager)
				return (com.prilenor.one.services.authorization.idl.IRolePlayerManager) obj;
		else if (obj._is_a(id()))
		{
			_IRolePlayerManagerStub stub = new _IRolePlayerManagerStub();
			// The stub reuses the delegate of the original reference, so its calls reach the same
			// target object.
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
			return stub;
		}
		else
			throw new org.omg.CORBA.BAD_PARAM();
	}

}
