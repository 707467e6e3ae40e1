/*
 * Marshals IBooleanFilter as an unsigned long holding its integer value, and builds the matching
 * enum TypeCode, which is cached after first use.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IBooleanFilterHelper
{
	private static TypeCode _type = null;
	public static void insert(Any a, IBooleanFilter that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	public static IBooleanFilter extract(Any a)
	{
		if (!a.type().equal(type())){
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(a.create_input_stream());
	}
	public static TypeCode type()
	{
		if (_type == null){
			// Label order must follow the integer constants: FILTERFALSE is 0, FILTERTRUE is 1 and
			// DONTCARE is 2. Each label's position in this array therefore equals the value
			// written on the wire.
			String[] l = new String[3];
			l[0] = "FILTERFALSE";
			l[1] = "FILTERTRUE";
			l[2] = "DONTCARE";
			_type = _orb().create_enum_tc(id(), "IBooleanFilter", l);
		}
		return _type;
	}
	public static ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/IBooleanFilter:1.0";
	}
	public static IBooleanFilter read(InputStream istream)
	{
		// Decoding goes through from_int, so a wire value of 1 yields the FILTERTRUE singleton and
		// an unknown value yields IT_ENUM_MAX.
		return IBooleanFilter.from_int(istream.read_ulong());
	}
	public static void write(OutputStream ostream, IBooleanFilter value)
	{
		ostream.write_ulong(value.value());
	}
}
