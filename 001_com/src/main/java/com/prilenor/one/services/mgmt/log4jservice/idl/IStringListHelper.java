/*
 * Defines IStringList in this module as an alias of the common IStringList type, with its alias
 * TypeCode built on first use and cached. read and write hand String arrays straight to the common
 * helper, so no conversion happens here.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;

public class IStringListHelper
{
	private static TypeCode _type;
	public static void insert (Any any, String[] s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out,s);
	}
	public static String[] extract (Any any)
	{
		// As with IString, equivalent looks through aliases, so an Any carrying the common list
		// TypeCode is accepted as well.
		if (!any.type().equivalent(type())) {
		throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	}
	public static TypeCode type ()
	{
		if (_type == null) {
			TypeCode _ahs = com.prilenor.one.common.idl.IStringListHelper.type();
			// The alias keeps this module's repository id but takes the common list TypeCode as
			// its content.
			_type = _orb().create_alias_tc(id(),"IStringList",_ahs);
		}
		return _type;
	}
	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		return "IDL:com/prilenor/one/services/mgmt/log4jservice/idl/IStringList:1.0";
	}
	public static String[] read (org.omg.CORBA.portable.InputStream istream)
	{
		String[] s = null;
		s = com.prilenor.one.common.idl.IStringListHelper.read(istream);
		return s;
	}
	public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] s)
	{
		com.prilenor.one.common.idl.IStringListHelper.write(ostream,s);
	}
}
