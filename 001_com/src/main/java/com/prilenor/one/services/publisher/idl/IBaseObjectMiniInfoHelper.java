/*
 * Marshals IBaseObjectMiniInfo and builds its two-member struct TypeCode, which is cached after
 * the first type() call. write() emits businessInfo through the alias helper and then browsable as
 * a boolean, and read() consumes them in the same order. insert() tags an Any with type() before
 * writing. extract() refuses any Any whose TypeCode is not equal to it.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * 		some minimal info for the repository object
 */
public class IBaseObjectMiniInfoHelper
{
	private static TypeCode _type = null;
	public static void insert(Any a, IBaseObjectMiniInfo that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	public static IBaseObjectMiniInfo extract(Any a)
	{
		if (!a.type().equal(type())){
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(a.create_input_stream());
	}
	public static TypeCode type()
	{
		if (_type == null){
			StructMember m[] = new StructMember[2];
			TypeCode tc;
			// The businessInfo member uses this package's alias TypeCode rather than the
			// underlying one, so the struct's TypeCode refers to the alias id.
			tc = com.prilenor.one.services.publisher.idl.IBusinessObjectInfoHelper.type();
			m[0] = new StructMember("businessInfo", tc, null);
			tc = _orb().get_primitive_tc(TCKind.tk_boolean);
			m[1] = new StructMember("browsable", tc, null);
			_type = _orb().create_struct_tc(id(), "IBaseObjectMiniInfo", m);
		}
		return _type;
	}
	public static ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/IBaseObjectMiniInfo:1.0";
	}
	public static IBaseObjectMiniInfo read(InputStream istream)
	{
		IBaseObjectMiniInfo value = new IBaseObjectMiniInfo();
		// businessInfo comes first on the wire, so it must be read before the boolean to stay in
		// step with write().
		value.businessInfo = com.prilenor.one.services.publisher.idl.IBusinessObjectInfoHelper.read(istream);
		value.browsable = istream.read_boolean();
		return value;
	}
	public static void write(OutputStream ostream, IBaseObjectMiniInfo value)
	{
		com.prilenor.one.services.publisher.idl.IBusinessObjectInfoHelper.write(ostream, value.businessInfo);
		ostream.write_boolean(value.browsable);
	}
}
