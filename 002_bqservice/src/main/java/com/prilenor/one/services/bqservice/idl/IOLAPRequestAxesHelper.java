/*
 * Marshals IOLAPRequestAxes as its integer code written as a ulong, and rebuilds it on read
 * through IOLAPRequestAxes.from_int. The enum typecode, built once by type() and cached, names the
 * four members in code order 0 to 3; insert and extract pair it with that encoding inside an Any.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IOLAPRequestAxesHelper
{

	public static void insert(org.omg.CORBA.Any any, IOLAPRequestAxes s)
	{
		any.type(type());
		write(any.create_output_stream(), s);

	}

	public static IOLAPRequestAxes extract(org.omg.CORBA.Any any)
	{
		// equal() needs an exact typecode match, unlike the equivalent() check the list helpers
		// use.
		if(!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		else
			return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if(_type == null)
		{
			String _members[] = {
				"REQAXIS_NONE", "REQAXIS_ROWS", "REQAXIS_COLUMNS", "REQAXIS_FILTERS"
			};
			_type = _orb().create_enum_tc(id(), "IOLAPRequestAxes", _members);
		}
		return _type;
	}
	private static org.omg.CORBA.TypeCode _type;


	public static ORB _orb()
	{
	    
	    ORB orb = null;

	    orb = org.omg.CORBA.ORB.init();
	    
	    return orb; 
	}

	
	public static String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPRequestAxes:1.0";
	}

	public static IOLAPRequestAxes read(org.omg.CORBA.portable.InputStream _in)
	{
		// A code outside 0 to 3 comes back as IT_ENUM_MAX instead of raising an error.
		return IOLAPRequestAxes.from_int(_in.read_ulong());
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, IOLAPRequestAxes s)
	{
		_out.write_ulong(s.value());
	}
}
