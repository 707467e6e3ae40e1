/*
 * Gives the common IUuidList sequence type a second repository ID in this package. Reading and
 * writing are handed to the common helper, so the stream format is unchanged and only the TypeCode
 * placed in an Any carries the new alias.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.ORB;

public class IUuidListHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public static void insert(org.omg.CORBA.Any a, String[] s)
	{
		a.type(type());
		write(a.create_output_stream(), s);
	}

	public static String[] extract(org.omg.CORBA.Any a)
	{
		// As in IUuidHelper, equivalent ignores alias wrappers, so an array inserted under the
		// common type's TypeCode can still be extracted here.
		if ( ! a.type().equivalent(type())) 
		throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// The alias wraps the common list TypeCode and is built once on first use.
			org.omg.CORBA.TypeCode _baseType = com.prilenor.one.common.idl.IUuidListHelper.type();
			_type = _orb().create_alias_tc(id(), "IUuidList", _baseType);
		}
		return _type;
	}

	public static String[] read(org.omg.CORBA.portable.InputStream in)
	{
		return com.prilenor.one.common.idl.IUuidListHelper.read(in);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, String[] value)
	{
		com.prilenor.one.common.idl.IUuidListHelper.write(_out, value);
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authentication/idl/IUuidList:1.0";
	}

}
