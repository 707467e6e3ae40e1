package com.prilenor.one.services.publisher.idl;

/**
 * Helper for the IVersionAttribute union. Its IVersionAttributeType discriminator selects byteatt
 * for ATT_BYTE_TYPE and stringatt for ATT_STRING_TYPE.
 */
public class IVersionAttributeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any a, IVersionAttribute that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
	}

	/**
	* Extract <code>IVersionAttribute</code> from an <code>Any</code>
	*/
	public static IVersionAttribute extract(org.omg.CORBA.Any a)
	{
		// Unlike the array helper, this uses equal(), so the Any's TypeCode must match this
		// union's TypeCode exactly, not just after alias stripping.
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// Lazily build the type code on first use.
			org.omg.CORBA.TypeCode _tc_discriminator;
			org.omg.CORBA.TypeCode _tc_member;
			org.omg.CORBA.Any _anyof_member;
			// An array of two org.omg.CORBA.UnionMember.
			org.omg.CORBA.UnionMember _members[] = new org.omg.CORBA.UnionMember[2];
			//
			// Set _member[0] to a new org.omg.CORBA.UnionMember.
			_anyof_member = _orb().create_any();

			// Set anyof_member to the discriminator value of the byteatt case.
			IVersionAttributeTypeHelper.insert(_anyof_member, IVersionAttributeType.ATT_BYTE_TYPE);

			// Set _tc_member this member's typecode to the TypeCode representing byteatt.
			_tc_member = IVersionByteAttributeHelper.type();

			// Each label Any holds a discriminator enum value, so the labels here must agree with
			// the case values used in read and write.
			_members[0] = new org.omg.CORBA.UnionMember("byteatt", _anyof_member, _tc_member, null);

			//
			// Set _member[1] to a new org.omg.CORBA.UnionMember.
			_anyof_member = _orb().create_any();

			// Set anyof_member to the discriminator value of the stringatt case.
			IVersionAttributeTypeHelper.insert(_anyof_member, IVersionAttributeType.ATT_STRING_TYPE);

			// Set _tc_member this member's typecode to the TypeCode representing stringatt.
			_tc_member = IVersionStringAttributeHelper.type();

			_members[1] = new org.omg.CORBA.UnionMember("stringatt", _anyof_member, _tc_member, null);

			//
			// Set _tc_discriminator to the TypeCode for the discriminator type.
			_tc_discriminator = IVersionAttributeTypeHelper.type();

			// Create the TypeCode for IVersionAttribute.
			_type = _orb().create_union_tc(
				IVersionAttributeHelper.id(),
				"IVersionAttribute",
				_tc_discriminator,
				_members);
		}
		return _type;
	}

	/**
	 * The no-argument init returns the singleton ORB, which serves here only as a factory for
	 * TypeCodes and Anys.
	 */
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/IVersionAttribute:1.0";
	}

	public static IVersionAttribute read(org.omg.CORBA.portable.InputStream _in)
	{
		IVersionAttribute _result = new IVersionAttribute();

		// The discriminator comes before the branch on the wire and must be read first to know
		// which branch follows.
		IVersionAttributeType _dis = IVersionAttributeTypeHelper.read(_in);
		// Any other discriminator, including IT_ENUM_MAX from an unknown wire value, reads no
		// branch and returns the union with no member set.
		switch (_dis.value())
		{
			case IVersionAttributeType._ATT_BYTE_TYPE:
				IVersionByteAttribute _byteatt = IVersionByteAttributeHelper.read(_in);
				_result.byteatt(_byteatt, _dis);
				break;
			case IVersionAttributeType._ATT_STRING_TYPE:
				IVersionStringAttribute _stringatt = IVersionStringAttributeHelper.read(_in);
				_result.stringatt(_stringatt, _dis);
				break;
		}

		return _result;
	}

	/**
	* Writes a value to an output stream.
	*/
	public static void write(org.omg.CORBA.portable.OutputStream _out,
	                           IVersionAttribute value)
	 {

		// This mirrors read: the discriminator first, then only the active branch.
		IVersionAttributeTypeHelper.write(_out, value.discriminator());
		switch (value.discriminator().value())
		{
			case IVersionAttributeType._ATT_BYTE_TYPE:
				IVersionByteAttributeHelper.write(_out, value.byteatt());
				break;
			case IVersionAttributeType._ATT_STRING_TYPE:
				IVersionStringAttributeHelper.write(_out, value.stringatt());
				break;
		}

	}
}
