/*
 * Marshals arrays of IRoleMaskInfo as the IDL alias IRoleMaskList, an unbounded sequence. Sequence
 * elements are encoded and decoded by IRoleMaskInfoHelper. type() builds the alias type code once
 * and caches it in _type. insert and extract move an array into and out of an Any through write
 * and read.
 */
package com.prilenor.one.services.authorization.idl;

public class IRoleMaskListHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any a,com.prilenor.one.services.authorization.idl.IRoleMaskInfo[] that)
	{
		a.type(type());
		write(a.create_output_stream(),that);
	}

	public static com.prilenor.one.services.authorization.idl.IRoleMaskInfo[] extract(org.omg.CORBA.Any a)
	{
		// equivalent compares type codes with aliases stripped, so an Any typed as the bare
		// sequence also passes, not just one typed as this alias.
		if (!a.type().equivalent(type()))
				throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type != null)
			return _type;
		// The element type code has to exist before the sequence type that wraps it can be built.
		org.omg.CORBA.TypeCode tmp0 = com.prilenor.one.services.authorization.idl.IRoleMaskInfoHelper.type();
		// A bound of 0 makes the sequence unbounded, so any array length is accepted.
		org.omg.CORBA.TypeCode tmp1 = _orb().create_sequence_tc(0,tmp0);
		_type = _orb().create_alias_tc(id(),"IRoleMaskList",tmp1);
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authorization/idl/IRoleMaskList:1.0";
	}

	public static com.prilenor.one.services.authorization.idl.IRoleMaskInfo[] read(org.omg.CORBA.portable.InputStream i)
	{
		// The wire form is a ulong count followed by that many elements, so the count sizes the
		// array before any element is read.
		int _len0 = i.read_ulong();
		com.prilenor.one.services.authorization.idl.IRoleMaskInfo[] _result = new com.prilenor.one.services.authorization.idl.IRoleMaskInfo[_len0];
		try {
			org.omg.CORBA.TypeCode _ctc0 = type().content_type();
			for ( int j = 0; j < _len0; j++)
				_result[j] = com.prilenor.one.services.authorization.idl.IRoleMaskInfoHelper.read(i);
		} catch (org.omg.CORBA.TypeCodePackage.BadKind k) { ; }
		return _result;
	}

	public static void write( org.omg.CORBA.portable.OutputStream o,com.prilenor.one.services.authorization.idl.IRoleMaskInfo[] s)
	{
		// The element count is written before the elements, matching the order read expects.
		o.write_ulong(s.length);
		for ( int i = 0; i < s.length; i++)
			com.prilenor.one.services.authorization.idl.IRoleMaskInfoHelper.write(o,s[i]);
	}

}
