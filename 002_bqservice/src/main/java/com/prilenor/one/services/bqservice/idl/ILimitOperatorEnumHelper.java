/*
 * Moves limit operators across CORBA streams as unsigned longs of their codes, and into and out of
 * Any values. insert and extract both go through type(), which builds the enum TypeCode on its
 * first call and reuses the cached one after that.
 */
package com.prilenor.one.services.bqservice.idl;

public class ILimitOperatorEnumHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public static void insert(final org.omg.CORBA.Any any, final ILimitOperatorEnum value) {
		any.type(type()); 
		write(any.create_output_stream(), value); 
	}

	public static ILimitOperatorEnum extract(final org.omg.CORBA.Any any) {
		// Rejects an Any of any other type before reading, so no other type's value is read as an
		// operator code.
		if (!any.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = _orb();
			// Names are listed in code order because an enum TypeCode identifies members by
			// position, and the wire value is that position.
			String[] members = {
				"LIMITOP_EQUAL",
				"LIMITOP_NOTEQUAL",
				"LIMITOP_LESSTHAN",
				"LIMITOP_LESSTHANOREQUAL",
				"LIMITOP_GREATERTHAN",
				"LIMITOP_GREATERTHANOREQUAL",
				"LIMITOP_BEGINSWITH",
				"LIMITOP_CONTAINS",
				"LIMITOP_ENDSWITH",
				"LIMITOP_LIKE",
				"LIMITOP_BETWEEN",
				"LIMITOP_ISNULL",
				"LIMITOP_CUSTOMSQL",
				"LIMITOP_NONE" };
			_type = orb.create_enum_tc(id(), "ILimitOperatorEnum", members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/bqservice/idl/ILimitOperatorEnum:1.0";
	}

	public static ILimitOperatorEnum read(final org.omg.CORBA.portable.InputStream is) {
		return ILimitOperatorEnum.from_int(is.read_ulong());
	}

	public static void write(final org.omg.CORBA.portable.OutputStream os, final ILimitOperatorEnum value) {
		os.write_ulong(value.value());
	}
}
