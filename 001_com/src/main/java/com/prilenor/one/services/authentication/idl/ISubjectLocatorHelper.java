/*
 * Converts ISubjectLocator references to and from CORBA streams and Anys, and narrow turns a
 * generic object reference into a typed one. read decodes a reference and narrows it, write sends
 * the reference as is, and type() caches an interface TypeCode built from id().
 */
package com.prilenor.one.services.authentication.idl;

public class ISubjectLocatorHelper
{
	private static org.omg.CORBA.TypeCode _type;
	public static void insert(org.omg.CORBA.Any a, com.prilenor.one.services.authentication.idl.ISubjectLocator s)
	{
		// Unlike the union helpers, this one first marshals the reference into a separate stream
		// and then loads it into the Any with read_value under this TypeCode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, s);
		a.read_value(out.create_input_stream(), type());
	}

	public static com.prilenor.one.services.authentication.idl.ISubjectLocator extract(org.omg.CORBA.Any a)
	{
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			_type = _orb().create_interface_tc(id(), "ISubjectLocator");
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authentication/idl/ISubjectLocator:1.0";
	}

	public static com.prilenor.one.services.authentication.idl.ISubjectLocator read(org.omg.CORBA.portable.InputStream istream)
	{
		// A null reference on the stream comes back null from narrow.
		return narrow(istream.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.authentication.idl.ISubjectLocator value)
	{
		ostream.write_Object(value);
	}

	/**
	 *		Narrow CORBA::Object to ISubjectLocator
	 */

	public static com.prilenor.one.services.authentication.idl.ISubjectLocator narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		// Narrowing tries three paths in order: null passes through, an object that already
		// implements the interface is cast, and any other object is asked through _is_a whether it
		// supports this repository id.
		if (obj == null)
			return null;
		else
		if (obj instanceof com.prilenor.one.services.authentication.idl.ISubjectLocator)
			return (com.prilenor.one.services.authentication.idl.ISubjectLocator)obj;
		else
		if(obj._is_a(id()))
		{
			// The new stub shares the original object's delegate, so calls through it reach the
			// same target.
			_ISubjectLocatorStub stub = new _ISubjectLocatorStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		else
			throw  new org.omg.CORBA.BAD_PARAM();
	}

};
