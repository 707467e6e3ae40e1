/*
 * Declares IUuid as an alias of the type described by com.prilenor.one.common.idl.IUuidHelper,
 * under this package's own repository id. read and write delegate to that helper, so the bytes on
 * the wire are the same; the alias shows only in the TypeCode placed in an Any.
 */
package com.prilenor.one.services.logger.idl;

public class IUuidHelper
{
	/**
	 * Created on the first type() call and returned afterwards.
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any, String that)
	{
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static String extract(org.omg.CORBA.Any any)
	{
		if (!any.type().equivalent(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// The content TypeCode comes from the common helper; only the id and name "IUuid" are
			// set here.
			_type = _orb().create_alias_tc(IUuidHelper.id(), "IUuid",
					com.prilenor.one.common.idl.IUuidHelper.type());
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{

		return "IDL:com/prilenor/one/services/logger/idl/IUuid:1.0";
	}

	public static String read(
							org.omg.CORBA.portable.InputStream istream)
	{
		String value = null;
		value = com.prilenor.one.common.idl.IUuidHelper.read(istream);
		return value;
	}

	public static void write(
								org.omg.CORBA.portable.OutputStream ostream,
								String value)
	{
		com.prilenor.one.common.idl.IUuidHelper.write(ostream, value);
	}

}
