/*
 * Reads and writes data operators as unsigned longs of their codes on CORBA streams and wraps them
 * in Any values. insert sets the Any's type before writing, and extract checks it before reading.
 * type() creates the enum TypeCode from the ORB returned by _orb() on its first call and caches it
 * in _type.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOLAPDataOperatorEnumHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public static void insert(final org.omg.CORBA.Any any, final IOLAPDataOperatorEnum value) {
		any.type(type()); 
		write(any.create_output_stream(), value); 
	}

	public static IOLAPDataOperatorEnum extract(final org.omg.CORBA.Any any) {
		if (!any.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = _orb();
			// Names stay in code order because an enum TypeCode member is identified by its
			// position; reordering them would break the link to the int codes.
			String[] members = {
				"DATAOP_EQUAL",
				"DATAOP_NOTEQUAL",
				"DATAOP_LESSTHAN",
				"DATAOP_LESSTHANOREQUAL",
				"DATAOP_GREATERTHAN",
				"DATAOP_GREATERTHANOREQUAL",
				"DATAOP_MATCHMEMBER",
				"DATAOP_TOPN",
				"DATAOP_BOTTOMN",
				"DATAOP_TOPNPERCENT",
				"DATAOP_BOTTOMNPERCENT",
				"DATAOP_UNDEFINED" };
			_type = orb.create_enum_tc(id(), "IOLAPDataOperatorEnum", members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPDataOperatorEnum:1.0";
	}

	/**
	 * Codes outside 0 to 11 come back as IT_ENUM_MAX, not as an error.
	 */
	public static IOLAPDataOperatorEnum read(final org.omg.CORBA.portable.InputStream is) {
		return IOLAPDataOperatorEnum.from_int(is.read_ulong());
	}

	public static void write(final org.omg.CORBA.portable.OutputStream os, final IOLAPDataOperatorEnum value) {
		os.write_ulong(value.value());
	}
}
