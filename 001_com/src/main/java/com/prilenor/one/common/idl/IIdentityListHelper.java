/*
 * Marshals a sequence of IIdentity object references as a Java array under an alias TypeCode.
 * write sends the count as a ulong and then each reference through IIdentityHelper.write, while
 * read allocates that many slots and narrows each incoming reference back to IIdentity.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IIdentityListHelper
{
	private static TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any, com.prilenor.one.common.idl.IIdentity[] s)
	{
		any.type(type());
		com.prilenor.one.common.idl.IIdentityListHelper.write(any.create_output_stream(),s);
	}

	public static com.prilenor.one.common.idl.IIdentity[] extract(org.omg.CORBA.Any any)
	{
		// Uses equivalent() rather than equal(), so differences in alias naming do not block
		// extraction.
		if (!any.type().equivalent(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return com.prilenor.one.common.idl.IIdentityListHelper.read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			TypeCode _ltc = com.prilenor.one.common.idl.IIdentityHelper.type();
			TypeCode _tc = _orb().create_sequence_tc(0,_ltc);
			_type = _orb().create_alias_tc(com.prilenor.one.common.idl.IIdentityListHelper.id(),"IIdentityList",_tc);
		}
		return _type;
	}
  
	public static ORB _orb()
	{
		return ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/common/idl/IIdentityList:1.0";
	}

	public static com.prilenor.one.common.idl.IIdentity[] read(InputStream _in)
	{
		// A count above Integer.MAX_VALUE becomes negative as an int and the allocation throws; a
		// count of 0 gives an empty array without reading further.
		com.prilenor.one.common.idl.IIdentity[] s = new com.prilenor.one.common.idl.IIdentity[_in.read_ulong()];
		try
		{
			type().content_type();
			for(int i=0; i<s.length; i++)
				s[i] = com.prilenor.one.common.idl.IIdentityHelper.read(_in);
		}
		catch ( org.omg.CORBA.TypeCodePackage.BadKind j ) { }
		return s;
	}

	public static void write(OutputStream _out,	com.prilenor.one.common.idl.IIdentity[] s)
	{
		_out.write_ulong(s.length);
		for(int i=0; i<s.length; i++)
			com.prilenor.one.common.idl.IIdentityHelper.write(_out,s[i]);
	}
}
