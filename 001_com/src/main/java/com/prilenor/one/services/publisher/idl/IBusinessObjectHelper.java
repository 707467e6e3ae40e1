/*
 * Exposes IBusinessObject from com.prilenor.one.services.idl under an alias id in this package.
 * Reading and writing go straight to the underlying helper, so the wire form is identical. Only
 * the TypeCode differs: it is an alias wrapping the underlying one, cached after the first type()
 * call.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.services.idl.IBusinessObject;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * 		alias
 */
public class IBusinessObjectHelper
{
	private static TypeCode _type = null;
	public static void insert(Any a, IBusinessObject that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	public static IBusinessObject extract(Any a)
	{
		// equivalent() looks through alias layers, so extract() accepts an Any tagged either with
		// this alias or with the underlying IBusinessObject TypeCode.
		if (!a.type().equivalent(type())){
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(a.create_input_stream());
	}
	public static TypeCode type()
	{
		if (_type == null){
			TypeCode tc;
			tc = com.prilenor.one.services.idl.IBusinessObjectHelper.type();
			// Alias under this package's id over the type from com.prilenor.one.services.idl.
			_type = _orb().create_alias_tc(id(), "IBusinessObject", tc);
		}
		return _type;
	}
	public static ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/IBusinessObject:1.0";
	}
	public static IBusinessObject read(InputStream istream)
	{
		// No extra framing is added, so data written by either helper can be read by the other.
		return com.prilenor.one.services.idl.IBusinessObjectHelper.read(istream);
	}
	public static void write(OutputStream ostream, IBusinessObject value)
	{
		com.prilenor.one.services.idl.IBusinessObjectHelper.write(ostream, value);
	}
}
