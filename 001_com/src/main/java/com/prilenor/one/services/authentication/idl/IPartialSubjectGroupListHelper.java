/*
 * Handles IPartialSubjectGroupList, an alias over an unbounded sequence of IPartialSubjectGroup,
 * as a Java array. Streams carry an unsigned 32-bit element count followed by each element as
 * encoded by IPartialSubjectGroupHelper. insert and extract add an Any TypeCode set and check
 * around that.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPartialSubjectGroupListHelper
{
	private static TypeCode			_type;

	public static void insert(Any any, IPartialSubjectGroup[] that)
	{
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static IPartialSubjectGroup[] extract(Any any)
	{
		TypeCode			t = any.type();
		// equivalent strips alias TypeCodes before comparing, so the plain sequence type is
		// accepted too.
		if (!t.equivalent(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type==null)
		{
			TypeCode		_type_type = com.prilenor.one.services.authentication.idl.IPartialSubjectGroupHelper.type();
			// 0 as the bound declares the sequence unbounded.
			TypeCode		_sequence_type = _orb().create_sequence_tc(0, _type_type);
			_type = _orb().create_alias_tc(id(), "IPartialSubjectGroupList", _sequence_type);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authentication/idl/IPartialSubjectGroupList:1.0";
	}

	public static IPartialSubjectGroup[] read(InputStream in)
	{
		// Counts above 2147483647 read as negative, and the array allocation throws
		// NegativeArraySizeException; zero yields an empty array.
		int				len = in.read_ulong();
		IPartialSubjectGroup[]	groups = new IPartialSubjectGroup[len];
 		try
		{
			type().content_type();
			int			i;
			for (i=0;i<len;i++)
			{
				groups[i] = com.prilenor.one.services.authentication.idl.IPartialSubjectGroupHelper.read(in);
			}
		}
		catch (BadKind ex)
		{ 
		}
		return groups;
	}

	public static void write(OutputStream out, IPartialSubjectGroup[] that)
	{
		out.write_ulong(that.length);
		int				i;
		for (i=0;i<that.length;i++)
		{
			com.prilenor.one.services.authentication.idl.IPartialSubjectGroupHelper.write(out, that[i]);
		}
	}
}
