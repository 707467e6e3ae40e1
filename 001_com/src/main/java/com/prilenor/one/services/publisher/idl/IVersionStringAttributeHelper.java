/*
 * Marshals IVersionStringAttribute as a CORBA struct of two strings. write sends name and then
 * stringvalue through IStringHelper, and read rebuilds a new object in that order. type() builds a
 * struct type code once, with members in the same order, and caches it. insert and extract carry
 * that stream form inside an Any.
 */
package com.prilenor.one.services.publisher.idl;

public class IVersionStringAttributeHelper 
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any a, IVersionStringAttribute that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
	}

	public static IVersionStringAttribute extract(org.omg.CORBA.Any a)
	{
		// An Any whose type code is not equal to this struct's, for example one holding the byte
		// variant, throws BAD_TYPECODE.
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

			_member = IStringHelper.type();
			_members[1] = new org.omg.CORBA.StructMember(
			   "stringvalue",
				_member,
				null);

			_type = _orb().create_struct_tc(id(), "IVersionStringAttribute", _members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/IVersionStringAttribute:1.0";
	}

	public static IVersionStringAttribute read(org.omg.CORBA.portable.InputStream _in)
	{
		IVersionStringAttribute value = new IVersionStringAttribute();

		// Both fields use the same helper, so swapping the order would not fail but would quietly
		// swap name and value.
		value.name = IStringHelper.read(_in);
		value.stringvalue = IStringHelper.read(_in);
		return value;
	}

	/**
	* Writes a struct to an output stream.
	*/
	public static void write(org.omg.CORBA.portable.OutputStream _out,
			IVersionStringAttribute value)
	{

		IStringHelper.write(_out, value.name);
		IStringHelper.write(_out, value.stringvalue);

	}
}
