/*
 * Marshals IDataTypeEnum for CORBA. It builds an enum TypeCode of six names once and caches it.
 * Values go on the wire as an unsigned long holding the enum's int code.
 */
package com.prilenor.one.services.bqservice.idl;

public class IDataTypeEnumHelper
{
	private static org.omg.CORBA.TypeCode _type;
	
	public static void insert(org.omg.CORBA.Any a, IDataTypeEnum that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	
	public static IDataTypeEnum extract (org.omg.CORBA.Any a)
	{
		// equal does not resolve aliases, so only an Any typed with exactly this enum TypeCode is
		// extracted.
		if ( !a.type().equal(type()) )
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		else
			return read(a.create_input_stream ());
	}
	
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// The names follow codes 0 through 5 of IDataTypeEnum. Reordering them would make the
			// TypeCode disagree with the ints that write sends.
			java.lang.String[] _members = new java.lang.String[6];
			_members[0] = "DATATYPE_DATE";
			_members[1] = "DATATYPE_INTEGER";
			_members[2] = "DATATYPE_NUMBER";
			_members[3] = "DATATYPE_STRING";
			_members[4] = "DATATYPE_TIMESTAMP";
			_members[5] = "DATATYPE_NONE"; 
			_type =
				(org.omg.CORBA.TypeCode)
					_orb().create_enum_tc(id(), "IDataTypeEnum", _members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static java.lang.String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IDataTypeEnum:1.0";
	}

	public static IDataTypeEnum read(org.omg.CORBA.portable.InputStream istream)
	{
		// A code outside 0..5 does not fail here. from_int maps it to IT_ENUM_MAX, so for example
		// a wire value of 6 reads back as IT_ENUM_MAX.
		return IDataTypeEnum.from_int(istream.read_ulong());
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, IDataTypeEnum value)
	{
		ostream.write_ulong(value.value());
	}
}
