/*
 * Marshals IAPICodeEnum as a CORBA enum. The TypeCode lists member names in ordinal order and is
 * cached after it is first built, while read and write carry only the int ordinal as an unsigned
 * 32-bit value.
 */
package com.prilenor.one.services.bqservice.idl;

public class IAPICodeEnumHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any a,IAPICodeEnum that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out =
		 a.create_output_stream();
		write(out,that);
	}
	public static IAPICodeEnum extract(org.omg.CORBA.Any a)
	{
		if(!a.type().equal(type()))
		throw new org.omg.CORBA.BAD_TYPECODE(
		"Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}
	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
		{
			// This order must match the ordinals in IAPICodeEnum, since an enum TypeCode
			// identifies members by position.
			String[] members =
			{
				"API_CODE_ESSBASE",
				 "API_CODE_DB2OLAP",
				 "API_CODE_OLEDB",
				 "API_CODE_UNDEFINED"
			};
			 _type =
			_orb().create_enum_tc(id(),"IAPICodeEnum",members);
		}
		return _type;
	}
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IAPICodeEnum:1.0";
	}
	public static IAPICodeEnum
	 read(org.omg.CORBA.portable.InputStream in)
	{
		// An unknown ordinal comes back as IT_ENUM_MAX rather than as an error.
		return IAPICodeEnum.from_int(
		in.read_ulong());
	}
	public static void write(org.omg.CORBA.portable.OutputStream
	 out, IAPICodeEnum val)
	{
		out.write_ulong(val.value());
	}
}
