/*
 * Marshals IBoundingUnitEnum values for CORBA. type() builds an enum TypeCode once and caches it.
 * insert and extract move a value into or out of an Any under that TypeCode. read and write carry
 * the value on a stream as an unsigned long.
 */
package com.prilenor.one.services.bqservice.idl;

public class IBoundingUnitEnumHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public static void insert(org.omg.CORBA.Any a, IBoundingUnitEnum that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static IBoundingUnitEnum extract(org.omg.CORBA.Any a)
	{
		// equal does not look through aliases, so an Any typed with an alias of this enum is
		// rejected with BAD_TYPECODE.
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		else
			return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// Position in this array sets each name's ordinal: UNITS_PIXELS is 0, UNITS_ROWS 1,
			// UNITS_NONE 2. Those ordinals must stay in line with the ints that
			// IBoundingUnitEnum.value() hands to write.
			java.lang.String[] _members = new java.lang.String[3];
			_members[0] = "UNITS_PIXELS";
			_members[1] = "UNITS_ROWS";
			_members[2] = "UNITS_NONE";
			_type =
				(org.omg.CORBA.TypeCode)
					_orb().create_enum_tc(id(), "IBoundingUnitEnum", _members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static java.lang.String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IBoundingUnitEnum:1.0";
	}

	public static IBoundingUnitEnum read(org.omg.CORBA.portable.InputStream istream)
	{
		return IBoundingUnitEnum.from_int(istream.read_ulong());
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, IBoundingUnitEnum value)
	{
		ostream.write_ulong(value.value());
	}
}
