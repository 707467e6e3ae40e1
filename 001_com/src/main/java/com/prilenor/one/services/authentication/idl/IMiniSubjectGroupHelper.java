/*
 * Converts IMiniSubjectGroup values between Java objects and CORBA streams or Any containers, and
 * supplies the struct TypeCode that tags them. insert and extract wrap write and read with a
 * TypeCode set or check. type() assembles that TypeCode once, from the federated-name TypeCode and
 * a primitive boolean.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IMiniSubjectGroupHelper
{
	/**
	 * Cached after the first type() call.
	 */
	private static TypeCode			_type;

	public static void insert(Any any, IMiniSubjectGroup that)
	{
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static IMiniSubjectGroup extract(Any any)
	{
		TypeCode			t = any.type();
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
			// Primitive TypeCodes come from the ORB; tk_boolean matches the write_boolean used for
			// isActive.
			TypeCode		_isActive_type = _orb().get_primitive_tc(TCKind.tk_boolean);
			members[1] = new StructMember("isActive", _isActive_type, null);
			_type = _orb().create_struct_tc(id(), "IMiniSubjectGroup", members);
		}
		return _type;
	}

	/**
	 * ORB.init() with no arguments returns the singleton ORB, used here only as a TypeCode
	 * factory.
	 */
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authentication/idl/IMiniSubjectGroup:1.0";
	}

	public static IMiniSubjectGroup read(InputStream in)
	{
		IMiniSubjectGroup group = new IMiniSubjectGroup();
		group.federatedName = com.prilenor.one.common.idl.IFederatedNameHelper.read(in);
		group.isActive = in.read_boolean();
		return group;
	}

	public static void write(OutputStream out, IMiniSubjectGroup that)
	{
		com.prilenor.one.common.idl.IFederatedNameHelper.write(out, that.federatedName);
		out.write_boolean(that.isActive);
	}
}
