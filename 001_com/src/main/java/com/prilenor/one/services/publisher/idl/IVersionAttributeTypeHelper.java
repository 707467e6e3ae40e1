/*
 * Marshals IVersionAttributeType as a CORBA enum. Its int code goes on the wire as a ulong, and
 * read maps that code back to a shared instance. type() builds the enum type code once and caches
 * it.
 */
package com.prilenor.one.services.publisher.idl;

public class IVersionAttributeTypeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any a, IVersionAttributeType that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
	}

	public static IVersionAttributeType extract(org.omg.CORBA.Any a)
	{
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
      // Member names are listed in code order, so index 0 matches _ATT_BYTE_TYPE and index 1
      // matches _ATT_STRING_TYPE.
      String[] _members = new String[2];
      _members[0] = "ATT_BYTE_TYPE";
      _members[1] = "ATT_STRING_TYPE";
			_type = _orb().create_enum_tc( id(), "IVersionAttributeType", _members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/IVersionAttributeType:1.0";
	}

	public static IVersionAttributeType read(org.omg.CORBA.portable.InputStream in)
	{
		// An unknown code such as 7 comes back as IT_ENUM_MAX and does not fail.
		return IVersionAttributeType.from_int(in.read_ulong());
	}

	/**
	* Writes an enum value to an output stream.
	*/
	public static void write(org.omg.CORBA.portable.OutputStream out, IVersionAttributeType value)
	{
		out.write_ulong(value.value());
	}
}
