/*
 * Gives the common IUuid type a second name under this package's repository ID. Values go on the
 * wire exactly as the common helper writes them; only the alias TypeCode differs.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.ORB;

public class IUuidHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public static void insert(org.omg.CORBA.Any a, String s)
	{
		a.type(type());
		write(a.create_output_stream(), s);
	}

	public static String extract(org.omg.CORBA.Any a)
	{
		// equivalent looks through aliases, so an Any carrying the same underlying type under a
		// different alias still passes the check.
		if ( ! a.type().equivalent(type())) 
		throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// The alias wraps the common TypeCode and is built once on first use.
			org.omg.CORBA.TypeCode _baseType = com.prilenor.one.common.idl.IUuidHelper.type();
			_type = _orb().create_alias_tc(id(), "IUuid", _baseType);
		}
		return _type;
	}

	public static String read(org.omg.CORBA.portable.InputStream in)
	{
		return com.prilenor.one.common.idl.IUuidHelper.read(in);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, String value)
	{
		com.prilenor.one.common.idl.IUuidHelper.write(_out, value);
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authentication/idl/IUuid:1.0";
	}

}
