/*
 * Converts IMiniSubjectList, an alias for an unbounded IMiniSubject sequence, between Java arrays
 * and CORBA streams or Any values. write emits the array length as an unsigned 32-bit count, then
 * each element via IMiniSubjectHelper. read mirrors this, sizing the array from the count before
 * filling it.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IMiniSubjectListHelper
{
	private static TypeCode			_type;

	public static void insert(Any any, IMiniSubject[] that)
	{
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static IMiniSubject[] extract(Any any)
	{
		TypeCode			t = any.type();
		// Uses equivalent, which ignores the alias layer, so both the aliased and the plain
		// sequence TypeCode pass.
		if (!t.equivalent(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type==null)
		{
			TypeCode		_type_type = com.prilenor.one.services.authentication.idl.IMiniSubjectHelper.type();
			TypeCode		_sequence_type = _orb().create_sequence_tc(0, _type_type);
			// Bound 0 means unbounded; the alias gives the sequence this list's repository id.
			_type = _orb().create_alias_tc(id(), "IMiniSubjectList", _sequence_type);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authentication/idl/IMiniSubjectList:1.0";
	}

	public static IMiniSubject[] read(InputStream in)
	{
		// A count past 2147483647 turns negative here, making the allocation throw
		// NegativeArraySizeException.
		int				len = in.read_ulong();
		IMiniSubject[]	subjects = new IMiniSubject[len];
 		try
		{
			type().content_type();
			int			i;
			for (i=0;i<len;i++)
			{
				subjects[i] = com.prilenor.one.services.authentication.idl.IMiniSubjectHelper.read(in);
			}
		}
		catch (BadKind ex)
		{ 
		}
		return subjects;
	}

	public static void write(OutputStream out, IMiniSubject[] that)
	{
		out.write_ulong(that.length);
		int				i;
		for (i=0;i<that.length;i++)
		{
			com.prilenor.one.services.authentication.idl.IMiniSubjectHelper.write(out, that[i]);
		}
	}
}
