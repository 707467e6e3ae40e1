/*
 * Converts ISubjectSearchResults to and from CORBA streams and Any values and builds its TypeCode.
 * read and write walk the five fields in one fixed order (a short, three longs, then the subject
 * list), and type() describes that same order, so all three must change together.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.ORB;

public class ISubjectSearchResultsHelper
{
	/**
	 * Built on the first type() call and reused afterwards.
	 */
	private static org.omg.CORBA.TypeCode _type;

	public static void insert(org.omg.CORBA.Any a, com.prilenor.one.services.authentication.idl.ISubjectSearchResults s)
	{
		a.type(type());
		write(a.create_output_stream(), s);
	}

	public static com.prilenor.one.services.authentication.idl.ISubjectSearchResults extract(org.omg.CORBA.Any a)
	{
		// Uses strict equal rather than equivalent, so an Any whose TypeCode differs in names or
		// aliasing is refused with BAD_TYPECODE.
		if ( !a.type().equal(type()))
		throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[5];

			org.omg.CORBA.TypeCode _memberType = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
			_members[0] = new org.omg.CORBA.StructMember("searchType", _memberType, null);

			// IDL long is 32 bits and maps to Java int, so these three members use tk_long, not
			// tk_longlong.
			_memberType = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
			_members[1] = new org.omg.CORBA.StructMember("totalMatches", _memberType, null);

			_memberType = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
			_members[2] = new org.omg.CORBA.StructMember("totalCount", _memberType, null);

			_memberType = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
			_members[3] = new org.omg.CORBA.StructMember("startIndex", _memberType, null);

			_memberType = com.prilenor.one.services.authentication.idl.ISubjectListHolderHelper.type();
			_members[4] = new org.omg.CORBA.StructMember("subjectList", _memberType, null);

			// The repository ID from id() identifies the struct; the name and member list describe
			// it.
			_type = _orb().create_struct_tc(id(), "ISubjectSearchResults", _members);
		}
		return _type;
	}

	public static com.prilenor.one.services.authentication.idl.ISubjectSearchResults read(org.omg.CORBA.portable.InputStream istream)
	{
		// Fields are read in declaration order; for example totalCount follows totalMatches, so
		// swapping those two writes would silently exchange the counts on the other side.
		com.prilenor.one.services.authentication.idl.ISubjectSearchResults new_one = new com.prilenor.one.services.authentication.idl.ISubjectSearchResults();
		new_one.searchType = istream.read_short();
		new_one.totalMatches = istream.read_long();
		new_one.totalCount = istream.read_long();
		new_one.startIndex = istream.read_long();
		new_one.subjectList = com.prilenor.one.services.authentication.idl.ISubjectListHolderHelper.read(istream);
		return new_one;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.authentication.idl.ISubjectSearchResults value)
	{
		ostream.write_short(value.searchType);
		ostream.write_long(value.totalMatches);
		ostream.write_long(value.totalCount);
		ostream.write_long(value.startIndex);
		com.prilenor.one.services.authentication.idl.ISubjectListHolderHelper.write(ostream, value.subjectList);
	}

	/**
	 * ORB.init() with no arguments returns the process-wide singleton ORB, which is enough for
	 * creating TypeCodes.
	 */
	public static org.omg.CORBA.ORB _orb()
	{
		return ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authentication/idl/ISubjectSearchResults:1.0";
	}

}
