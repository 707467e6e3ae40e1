/*
 * Maps the IMiniSubjectGroupList IDL alias, an unbounded sequence of IMiniSubjectGroup, onto a
 * Java array. The wire form is an unsigned 32-bit count followed by that many elements, each
 * streamed by IMiniSubjectGroupHelper. type() wraps the element TypeCode in a sequence, then in an
 * alias under this list's id.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IMiniSubjectGroupListHelper
{
	private static TypeCode			_type;

	public static void insert(Any any, IMiniSubjectGroup[] that)
	{
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static IMiniSubjectGroup[] extract(Any any)
	{
		TypeCode			t = any.type();
		// equivalent looks through alias TypeCodes, so an Any tagged with the bare sequence type
		// is also accepted.
		if (!t.equivalent(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type==null)
		{
			TypeCode		_type_type = com.prilenor.one.services.authentication.idl.IMiniSubjectGroupHelper.type();
			// A bound of 0 makes the sequence unbounded.
			TypeCode		_sequence_type = _orb().create_sequence_tc(0, _type_type);
			_type = _orb().create_alias_tc(id(), "IMiniSubjectGroupList", _sequence_type);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authentication/idl/IMiniSubjectGroupList:1.0";
	}

	public static IMiniSubjectGroup[] read(InputStream in)
	{
		// A count above 2147483647 reads as negative, and the allocation then throws
		// NegativeArraySizeException; a count of 0 yields an empty array.
		int				len = in.read_ulong();
		IMiniSubjectGroup[]	groups = new IMiniSubjectGroup[len];
 		try
		{
			type().content_type();
			int			i;
			for (i=0;i<len;i++)
			{
				groups[i] = com.prilenor.one.services.authentication.idl.IMiniSubjectGroupHelper.read(in);
			}
		}
		catch (BadKind ex)
		{ 
		}
		return groups;
	}

	public static void write(OutputStream out, IMiniSubjectGroup[] that)
	{
		out.write_ulong(that.length);
		int				i;
		for (i=0;i<that.length;i++)
		{
			com.prilenor.one.services.authentication.idl.IMiniSubjectGroupHelper.write(out, that[i]);
		}
	}
}
