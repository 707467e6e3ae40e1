/*
 * Marshals the ISubjectListHolder union: an IPrefetchAdvice discriminator, followed by a boolean
 * for NONE or a sequence of mini, partial or full subjects handled by the matching list helpers.
 * type() assembles the union TypeCode from the discriminator TypeCode and four labelled members,
 * and keeps it in _type; insert and extract tag or check a CORBA Any with it. read and write share
 * one stream layout, the discriminator first and then at most one branch, so their switches and
 * the member labels must change together.
 */
package com.prilenor.one.services.authentication.idl;

public class ISubjectListHolderHelper
{
	/**
	 * Lazily built union TypeCode, shared by every later call to type().
	 */
	private static org.omg.CORBA.TypeCode _type;
	public ISubjectListHolderHelper()
	{
	}

	public static void insert(org.omg.CORBA.Any a, com.prilenor.one.services.authentication.idl.ISubjectListHolder s)
	{
		// Setting the TypeCode before writing makes the Any describe the bytes that write
		// produces.
		a.type(type());
		write(a.create_output_stream(), s);
	}

	public static com.prilenor.one.services.authentication.idl.ISubjectListHolder extract(org.omg.CORBA.Any a)
	{
		// The Any's TypeCode must equal this union's exactly; otherwise BAD_TYPECODE is thrown and
		// nothing is read.
		if (!a.type().equal(type()))
				throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// _members is a UnionMember array containing all labels and branches of the union.
			org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember[4];

			// The label Any carries the enum value NONE, which ties the boolean "empty" member to
			// that discriminator.
			org.omg.CORBA.Any label_empty = _orb().create_any();
				com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert(label_empty, com.prilenor.one.common.idl.IPrefetchAdvice.NONE);
			org.omg.CORBA.TypeCode type_empty = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
			_members[0] = new org.omg.CORBA.UnionMember(
									"empty",
									label_empty,
									type_empty,
									null);

			org.omg.CORBA.Any label_miniSubjects = _orb().create_any();
				com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert(label_miniSubjects, com.prilenor.one.common.idl.IPrefetchAdvice.MINIMAL);
			// Branch types come from the list helpers, so each member describes a whole sequence
			// rather than a single subject.
			org.omg.CORBA.TypeCode type_miniSubjects = com.prilenor.one.services.authentication.idl.IMiniSubjectListHelper.type();
			_members[1] = new org.omg.CORBA.UnionMember(
									"miniSubjects",
									label_miniSubjects,
									type_miniSubjects,
									null);

			org.omg.CORBA.Any label_partialSubjects = _orb().create_any();
				com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert(label_partialSubjects, com.prilenor.one.common.idl.IPrefetchAdvice.PARTIAL);
			org.omg.CORBA.TypeCode type_partialSubjects = com.prilenor.one.services.authentication.idl.IPartialSubjectListHelper.type();
			_members[2] = new org.omg.CORBA.UnionMember(
									"partialSubjects",
									label_partialSubjects,
									type_partialSubjects,
									null);

			org.omg.CORBA.Any label_fullSubjects = _orb().create_any();
				com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert(label_fullSubjects, com.prilenor.one.common.idl.IPrefetchAdvice.FULL);
			org.omg.CORBA.TypeCode type_fullSubjects = com.prilenor.one.services.authentication.idl.ISubjectListHelper.type();
			_members[3] = new org.omg.CORBA.UnionMember(
									"fullSubjects",
									label_fullSubjects,
									type_fullSubjects,
									null);

			// discriminator
			org.omg.CORBA.TypeCode disTypeCode = com.prilenor.one.common.idl.IPrefetchAdviceHelper.type();

			// Combines the repository id, the name, the discriminator TypeCode and the four
			// members into one union TypeCode, which is cached for later calls.
			_type = _orb().create_union_tc(id(), "ISubjectListHolder", disTypeCode, _members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		// Returns the singleton ORB from the no-argument ORB.init(), used only to create Anys and
		// TypeCodes.
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authentication/idl/ISubjectListHolder:1.0";
	}

	public static com.prilenor.one.services.authentication.idl.ISubjectListHolder read(org.omg.CORBA.portable.InputStream istream)
	{
		// _result is the union value to be returned.
		com.prilenor.one.services.authentication.idl.ISubjectListHolder _result = new com.prilenor.one.services.authentication.idl.ISubjectListHolder();
		// Decoding starts with the discriminator because its value decides which payload, if any,
		// follows.
		com.prilenor.one.common.idl.IPrefetchAdvice _disValue = com.prilenor.one.common.idl.IPrefetchAdviceHelper.read(istream);
			// figure out which case is selected by discriminator
			switch (_disValue.value())
			{
				case 0: // NONE
					// Passing _disValue through the checking setter keeps the decoded
					// discriminator in the union; ISubjectListHolder throws BAD_OPERATION if that
					// value selects a different branch.
					_result.empty(istream.read_boolean(),_disValue);
					break;
				case 1: // MINIMAL
					_result.miniSubjects(com.prilenor.one.services.authentication.idl.IMiniSubjectListHelper.read(istream),_disValue);
					break;
				case 2: // PARTIAL
					_result.partialSubjects(com.prilenor.one.services.authentication.idl.IPartialSubjectListHelper.read(istream),_disValue);
					break;
				case 3: // FULL
					_result.fullSubjects(com.prilenor.one.services.authentication.idl.ISubjectListHelper.read(istream),_disValue);
					break;
			}
		// Unknown discriminator values match no case, so nothing further is read and the union
		// keeps a null discriminator.
		return _result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.authentication.idl.ISubjectListHolder u)
	{
		com.prilenor.one.common.idl.IPrefetchAdviceHelper.write(ostream,u.discriminator());
		switch (u.discriminator().value())
		{
			case 0: // NONE
				// Inside this case the discriminator is NONE, so the getter's BAD_OPERATION check
				// passes.
				ostream.write_boolean(u.empty());
				break;
			case 1: // MINIMAL
				com.prilenor.one.services.authentication.idl.IMiniSubjectListHelper.write(ostream,u.miniSubjects());
				break;
			case 2: // PARTIAL
				com.prilenor.one.services.authentication.idl.IPartialSubjectListHelper.write(ostream,u.partialSubjects());
				break;
			case 3: // FULL
				// ISubjectListHelper writes an unsigned length followed by each ISubject in order.
				com.prilenor.one.services.authentication.idl.ISubjectListHelper.write(ostream,u.fullSubjects());
				break;
		}
	}
}
