/*
 * Gives IBusinessObjectInfo from com.prilenor.one.services.idl an alias id in this package. read()
 * and write() delegate directly to the underlying helper, so the bytes on the wire do not change.
 * type() wraps the underlying TypeCode once in an alias and caches the result.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.services.idl.IBusinessObjectInfo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * 		alias
 */
public class IBusinessObjectInfoHelper
{
	private static TypeCode _type = null;
	public static void insert(Any a, IBusinessObjectInfo that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	public static IBusinessObjectInfo extract(Any a)
	{
		// Because equivalent() ignores aliasing, an Any carrying either this alias TypeCode or the
		// underlying one passes this check.
		if (!a.type().equivalent(type())){
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(a.create_input_stream());
	}
	public static TypeCode type()
	{
		if (_type == null){
			TypeCode tc;
			tc = com.prilenor.one.services.idl.IBusinessObjectInfoHelper.type();
			// Alias under this package's id over the type from com.prilenor.one.services.idl.
			_type = _orb().create_alias_tc(id(), "IBusinessObjectInfo", tc);
		}
		return _type;
	}
	public static ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/IBusinessObjectInfo:1.0";
	}
	public static IBusinessObjectInfo read(InputStream istream)
	{
		// IBaseObjectMiniInfoHelper reaches the underlying reader through this method for its
		// businessInfo member.
		return com.prilenor.one.services.idl.IBusinessObjectInfoHelper.read(istream);
	}
	public static void write(OutputStream ostream, IBusinessObjectInfo value)
	{
		com.prilenor.one.services.idl.IBusinessObjectInfoHelper.write(ostream, value);
	}
}
