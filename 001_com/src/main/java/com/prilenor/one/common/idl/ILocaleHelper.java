/*
 * Converts ILocale values to and from CORBA streams and Any values, and builds the struct type
 * code used to check an Any's type before extraction. Fields are written and read in the same
 * order, language then country.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.BAD_TYPECODE;

public class ILocaleHelper
{
	public static void insert(org.omg.CORBA.Any a, ILocale that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static ILocale extract(org.omg.CORBA.Any a)
	{
		// Rejects an Any whose type code differs from this struct's before any stream is read.
		if (!a.type().equal(type()))
		{
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(a.create_input_stream());
	}

	/**
	 * Built on the first call to type() and reused afterwards.
	 */
	private static org.omg.CORBA.TypeCode __typeCode = null;

	public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = _orb().create_struct_tc("IDL:com/prilenor/one/common/idl/ILocale:1.0", "ILocale",
					new org.omg.CORBA.StructMember[]
					{
							new org.omg.CORBA.StructMember("language", IStringHelper.type(), null),
							new org.omg.CORBA.StructMember("country", IStringHelper.type(), null) });
		}
		return __typeCode;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/common/idl/ILocale:1.0";
	}

	public static ILocale read(org.omg.CORBA.portable.InputStream istream)
	{
		ILocale value = new ILocale();
		// The read order must match write(): language first, then country.
		value.language = IStringHelper.read(istream);
		value.country = IStringHelper.read(istream);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, ILocale value)
	{
		IStringHelper.write(ostream, value.language);
		IStringHelper.write(ostream, value.country);
	}
}
