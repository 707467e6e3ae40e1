/*
 * Marshals IVersionByteAttribute as a CORBA struct. write sends name and then bytevalue through
 * IStringHelper and IByteArrayHelper, and read takes them in that same order into a new object.
 * type() builds and caches a struct type code that lists the members in the same order. insert and
 * extract wrap the stream form in an Any.
 */
package com.prilenor.one.services.publisher.idl;

public class IVersionByteAttributeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any a, IVersionByteAttribute that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
	}

	public static IVersionByteAttribute extract(org.omg.CORBA.Any a)
	{
		// equal asks for a full type code match, so an Any tagged with another repository id is
		// rejected.
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
			org.omg.CORBA.TypeCode _member;

			_member = IStringHelper.type();
			_members[0] = new org.omg.CORBA.StructMember(
			   "name",
				_member,
				null);

			_member = IByteArrayHelper.type();
			_members[1] = new org.omg.CORBA.StructMember(
			   "bytevalue",
				_member,
				null);

			_type = _orb().create_struct_tc(id(), "IVersionByteAttribute", _members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/IVersionByteAttribute:1.0";
	}

	public static IVersionByteAttribute read(org.omg.CORBA.portable.InputStream _in)
	{
		IVersionByteAttribute value = new IVersionByteAttribute();

		// The field order here must match write and the member order in type(), or the fields
		// shift.
		value.name = IStringHelper.read(_in);
		value.bytevalue = IByteArrayHelper.read(_in);
		return value;
	}

	/**
	* Writes a struct to an output stream.
	*/
	public static void write(org.omg.CORBA.portable.OutputStream _out,
			IVersionByteAttribute value)
	{

		IStringHelper.write(_out, value.name);
		IByteArrayHelper.write(_out, value.bytevalue);

	}
}
