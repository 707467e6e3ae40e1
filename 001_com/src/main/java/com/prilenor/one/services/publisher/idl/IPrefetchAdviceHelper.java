/*
 * Lets the publisher IDL package refer to the common IPrefetchAdvice type under its own repository
 * id, with type() lazily building and caching an alias TypeCode around the common one.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IPrefetchAdvice;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper for a publisher-scope alias of com.prilenor.one.common.idl.IPrefetchAdvice. read and write
 * delegate to the common helper, so the bytes match the aliased type.
 */
public class IPrefetchAdviceHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public IPrefetchAdviceHelper()
	{
	}

	public static void insert(org.omg.CORBA.Any any, IPrefetchAdvice val)
	{
		any.type(type());
		write(any.create_output_stream(), val);
	}

	public static IPrefetchAdvice extract(org.omg.CORBA.Any any)
	{
		// equivalent ignores alias wrappers, so an Any typed with either this alias or the common
		// IPrefetchAdvice TypeCode is accepted.
		if (!any.type().equivalent(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			org.omg.CORBA.TypeCode _tcOf_member = com.prilenor.one.common.idl.IPrefetchAdviceHelper.type();
			// The alias carries this package's id and name but points at the common TypeCode as
			// its content type.
			_type = _orb().create_alias_tc(IPrefetchAdviceHelper.id(), "IPrefetchAdvice", _tcOf_member);

		}
		return _type;
	}

	public static ORB _orb()
	{
		return ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/IPrefetchAdvice:1.0";
	}

	public static IPrefetchAdvice read(InputStream in)
	{
		IPrefetchAdvice this1 = null;
		this1 = com.prilenor.one.common.idl.IPrefetchAdviceHelper.read(in);
		return this1;
	}

	public static void write(OutputStream out, IPrefetchAdvice that)
	{
		com.prilenor.one.common.idl.IPrefetchAdviceHelper.write(out, that);
	}
}
