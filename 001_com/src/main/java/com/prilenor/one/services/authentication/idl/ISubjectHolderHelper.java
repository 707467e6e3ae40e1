/*
 * Marshals the ISubjectHolder union, whose IPrefetchAdvice discriminator picks one of four
 * branches: a boolean for NONE, or a mini, partial or full subject handled by the matching helper.
 * type() builds the union TypeCode from the discriminator type and one labelled member per branch,
 * and caches it in _type; insert and extract use that TypeCode to tag or check a CORBA Any. write
 * puts the discriminator on the stream before the branch value, and read takes them off in the
 * same order, so both switches must stay in step with each other and with the member labels.
 */
package com.prilenor.one.services.authentication.idl;

public class ISubjectHolderHelper
{
	/**
	 * Cached union TypeCode; null until the first type() call builds it.
	 */
	private static org.omg.CORBA.TypeCode _type;
	public ISubjectHolderHelper()
	{
	}

	public static void insert(org.omg.CORBA.Any a, com.prilenor.one.services.authentication.idl.ISubjectHolder s)
	{
		// The Any's type is set before writing so that the bytes written next are read back under
		// this union TypeCode.
		a.type(type());
		write(a.create_output_stream(), s);
	}

	public static com.prilenor.one.services.authentication.idl.ISubjectHolder extract(org.omg.CORBA.Any a)
	{
		// Uses exact TypeCode equality, so an Any tagged with any other TypeCode is rejected with
		// BAD_TYPECODE before anything is read.
		if (!a.type().equal(type()))
				throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		// The TypeCode is built only while nothing is cached; once _type is set, calls return it
		// without creating members again.
		if (_type == null)
		{
			// _members is a UnionMember array containing all labels and branches of the union.
			org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember[4];

			// Each label is an Any holding the discriminator value that selects its member; here
			// NONE selects the boolean "empty" member.
			org.omg.CORBA.Any label_empty = _orb().create_any();
				com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert(label_empty, com.prilenor.one.common.idl.IPrefetchAdvice.NONE);
			org.omg.CORBA.TypeCode type_empty = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
			_members[0] = new org.omg.CORBA.UnionMember(
									"empty",
									label_empty,
									type_empty,
									null);

			org.omg.CORBA.Any label_miniSubject = _orb().create_any();
				com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert(label_miniSubject, com.prilenor.one.common.idl.IPrefetchAdvice.MINIMAL);
			org.omg.CORBA.TypeCode type_miniSubject = com.prilenor.one.services.authentication.idl.IMiniSubjectHelper.type();
			_members[1] = new org.omg.CORBA.UnionMember(
									"miniSubject",
									label_miniSubject,
									type_miniSubject,
									null);

			org.omg.CORBA.Any label_partialSubject = _orb().create_any();
				com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert(label_partialSubject, com.prilenor.one.common.idl.IPrefetchAdvice.PARTIAL);
			org.omg.CORBA.TypeCode type_partialSubject = com.prilenor.one.services.authentication.idl.IPartialSubjectHelper.type();
			_members[2] = new org.omg.CORBA.UnionMember(
									"partialSubject",
									label_partialSubject,
									type_partialSubject,
									null);

			org.omg.CORBA.Any label_fullSubject = _orb().create_any();
				com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert(label_fullSubject, com.prilenor.one.common.idl.IPrefetchAdvice.FULL);
			org.omg.CORBA.TypeCode type_fullSubject = com.prilenor.one.services.authentication.idl.ISubjectHelper.type();
			_members[3] = new org.omg.CORBA.UnionMember(
									"fullSubject",
									label_fullSubject,
									type_fullSubject,
									null);

			// discriminator
			org.omg.CORBA.TypeCode disTypeCode = com.prilenor.one.common.idl.IPrefetchAdviceHelper.type();

			// The labels given to the members must match the case values used by read and write,
			// or the TypeCode would describe a different layout than the stream carries.
			_type = _orb().create_union_tc(id(), "ISubjectHolder", disTypeCode, _members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		// ORB.init() with no arguments returns the process-wide singleton ORB, used here only to
		// create Anys and TypeCodes.
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		// Repository id embedded in the union TypeCode by type().
		return "IDL:com/prilenor/one/services/authentication/idl/ISubjectHolder:1.0";
	}

	public static com.prilenor.one.services.authentication.idl.ISubjectHolder read(org.omg.CORBA.portable.InputStream istream)
	{
		// _result is the union value to be returned.
		com.prilenor.one.services.authentication.idl.ISubjectHolder _result = new com.prilenor.one.services.authentication.idl.ISubjectHolder();
		// The discriminator comes first on the wire, and its value decides which branch payload
		// follows.
		com.prilenor.one.common.idl.IPrefetchAdvice _disValue = com.prilenor.one.common.idl.IPrefetchAdviceHelper.read(istream);
			// figure out which case is selected by discriminator
			switch (_disValue.value())
			{
				case 0: // NONE
					// The decoded discriminator is passed along with the payload so the holder
					// keeps exactly the value read from the stream.
					_result.empty(istream.read_boolean(),_disValue);
					break;
				case 1: // MINIMAL
					_result.miniSubject(com.prilenor.one.services.authentication.idl.IMiniSubjectHelper.read(istream),_disValue);
					break;
				case 2: // PARTIAL
					_result.partialSubject(com.prilenor.one.services.authentication.idl.IPartialSubjectHelper.read(istream),_disValue);
					break;
				case 3: // FULL
					_result.fullSubject(com.prilenor.one.services.authentication.idl.ISubjectHelper.read(istream),_disValue);
					break;
			}
		// A discriminator value outside 0 to 3 matches no case, so no payload is read and no
		// setter is called on the returned holder.
		return _result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.authentication.idl.ISubjectHolder u)
	{
		// Writes the discriminator first, mirroring read; for a value outside 0 to 3, only the
		// discriminator is written.
		com.prilenor.one.common.idl.IPrefetchAdviceHelper.write(ostream,u.discriminator());
		switch (u.discriminator().value())
		{
			case 0: // NONE
				ostream.write_boolean(u.empty());
				break;
			case 1: // MINIMAL
				com.prilenor.one.services.authentication.idl.IMiniSubjectHelper.write(ostream,u.miniSubject());
				break;
			case 2: // PARTIAL
				com.prilenor.one.services.authentication.idl.IPartialSubjectHelper.write(ostream,u.partialSubject());
				break;
			case 3: // FULL
				com.prilenor.one.services.authentication.idl.ISubjectHelper.write(ostream,u.fullSubject());
				break;
		}
	}
}
