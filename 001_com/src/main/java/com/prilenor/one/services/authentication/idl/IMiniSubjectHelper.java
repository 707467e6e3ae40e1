/*
 * Streams IMiniSubject structs and wraps them in Any values, building their struct TypeCode on
 * first use and caching it in _type. Each helper call runs through read or write, which handle
 * federatedName via IFederatedNameHelper and then isActive as a CORBA boolean. type() lists the
 * members in the same order.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IMiniSubjectHelper
{
	private static TypeCode			_type;

	public static void insert(Any any, IMiniSubject that)
	{
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static IMiniSubject extract(Any any)
	{
		TypeCode			t = any.type();
		// Exact TypeCode equality is required here, unlike the list helper's equivalent check, so
		// an alias of this struct is refused with BAD_TYPECODE.
		if (!t.equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type==null)
		{
			StructMember[]	members = new StructMember[2];
			TypeCode		_federatedName_type = com.prilenor.one.common.idl.IFederatedNameHelper.type();
			members[0] = new StructMember("federatedName", _federatedName_type, null);
			TypeCode		_isActive_type = _orb().get_primitive_tc(TCKind.tk_boolean);
			members[1] = new StructMember("isActive", _isActive_type, null);
			_type = _orb().create_struct_tc(id(), "IMiniSubject", members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authentication/idl/IMiniSubject:1.0";
	}

	/**
	 * Creates a new IMiniSubject on each call rather than reusing an earlier one.
	 */
	public static IMiniSubject read(InputStream in)
	{
		IMiniSubject subject = new IMiniSubject();
		subject.federatedName = com.prilenor.one.common.idl.IFederatedNameHelper.read(in);
		subject.isActive = in.read_boolean();
		return subject;
	}

	public static void write(OutputStream out, IMiniSubject that)
	{
		com.prilenor.one.common.idl.IFederatedNameHelper.write(out, that.federatedName);
		out.write_boolean(that.isActive);
	}
}
