/*
 * Encodes limit value types as unsigned longs of their codes on CORBA streams and decodes them
 * back. It also wraps them in Any values tagged with an enum TypeCode, which type() builds lazily.
 */
package com.prilenor.one.services.bqservice.idl;

public class ILimitValueTypeEnumHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public static void insert(final org.omg.CORBA.Any any, final ILimitValueTypeEnum value) {
		any.type(type()); 
		write(any.create_output_stream(), value); 
	}

	public static ILimitValueTypeEnum extract(final org.omg.CORBA.Any any) {
		// Throws BAD_TYPECODE when the Any's TypeCode differs from this enum's, before any data is
		// read.
		if (!any.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = _orb();
			// Kept in code order: position 0 is LIMITVALUETYPE_AVAILABLE and position 3 is
			// LIMITVALUETYPE_NONE.
			String[] members = {
				"LIMITVALUETYPE_AVAILABLE",
				"LIMITVALUETYPE_CUSTOM",
				"LIMITVALUETYPE_SQL",
				"LIMITVALUETYPE_NONE" };
			_type = orb.create_enum_tc(id(), "ILimitValueTypeEnum", members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/bqservice/idl/ILimitValueTypeEnum:1.0";
	}

	public static ILimitValueTypeEnum read(final org.omg.CORBA.portable.InputStream is) {
		return ILimitValueTypeEnum.from_int(is.read_ulong());
	}

	public static void write(final org.omg.CORBA.portable.OutputStream os, final ILimitValueTypeEnum value) {
		os.write_ulong(value.value());
	}
}
