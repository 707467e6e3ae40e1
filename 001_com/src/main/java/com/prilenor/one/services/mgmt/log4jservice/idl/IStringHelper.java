/*
 * Defines IString in this module as an alias of the common IString type. Reading and writing
 * delegate to the common helper, so both names share one wire encoding.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;

public class IStringHelper
{
	private static TypeCode _type;
	public static void insert (Any any, String s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out,s);
	}
	public static String extract (Any any)
	{
		// equivalent looks through alias layers, so an Any tagged with the common IString TypeCode
		// also passes this check.
		if (!any.type().equivalent(type())) {
		throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	}
	public static TypeCode type ()
	{
		if (_type == null) {
			TypeCode _ahs = com.prilenor.one.common.idl.IStringHelper.type();
			// The alias carries this module's repository id and wraps the common type's TypeCode
			// as its content.
			_type = _orb().create_alias_tc(id(),"IString",_ahs);
		}
		return _type;
	}
	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		return "IDL:com/prilenor/one/services/mgmt/log4jservice/idl/IString:1.0";
	}
	public static String read (org.omg.CORBA.portable.InputStream istream)
	{
		String s = null;
		s = com.prilenor.one.common.idl.IStringHelper.read(istream);
		return s;
	}
	public static void write (org.omg.CORBA.portable.OutputStream ostream, String s)
	{
		com.prilenor.one.common.idl.IStringHelper.write(ostream,s);
	}
}
