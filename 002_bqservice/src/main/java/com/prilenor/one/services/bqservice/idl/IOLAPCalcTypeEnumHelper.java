/*
 * Moves calculation types across CORBA streams as unsigned longs and into and out of Any values.
 * Each Any is tagged with an enum TypeCode that is built on the first call to type() and cached in
 * _type.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOLAPCalcTypeEnumHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public static void insert(final org.omg.CORBA.Any any, final IOLAPCalcTypeEnum value) {
		any.type(type()); 
		write(any.create_output_stream(), value); 
	}

	public static IOLAPCalcTypeEnum extract(final org.omg.CORBA.Any any) {
		// A mismatched TypeCode throws BAD_TYPECODE instead of reading another type's value as a
		// calculation type.
		if (!any.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = _orb();
			// Order must match the int codes: CALCTYPE_NOOP is position 0 and CALCTYPE_UNDEFINED
			// is position 1.
			String[] members = {
				"CALCTYPE_NOOP",
				"CALCTYPE_UNDEFINED" };
			_type = orb.create_enum_tc(id(), "IOLAPCalcTypeEnum", members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPCalcTypeEnum:1.0";
	}

	public static IOLAPCalcTypeEnum read(final org.omg.CORBA.portable.InputStream is) {
		return IOLAPCalcTypeEnum.from_int(is.read_ulong());
	}

	public static void write(final org.omg.CORBA.portable.OutputStream os, final IOLAPCalcTypeEnum value) {
		os.write_ulong(value.value());
	}
}
