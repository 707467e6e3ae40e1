/*
 * Aliases the services-level IBusinessServiceInfo under a bqservice repository id. type() builds
 * and caches an alias TypeCode that points at the original type's TypeCode. insert, extract, read
 * and write reuse the services-level helper's encoding, so nothing about the bytes differs between
 * the two names.
 */
package com.prilenor.one.services.bqservice.idl;

import com.prilenor.one.services.idl.IBusinessServiceInfo;

/**
 * Alias helper delegating to the services-level IBusinessServiceInfo helper.
 */
public class IBusinessServiceInfoHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public IBusinessServiceInfoHelper()
	{
		super();
	}

	public static void insert(org.omg.CORBA.Any a, IBusinessServiceInfo that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	
	public static IBusinessServiceInfo extract (org.omg.CORBA.Any a)
	{
		// The check compares through aliases. An Any holding either this alias or the
		// services-level TypeCode yields a value, and anything else throws BAD_TYPECODE.
		if ( !a.type().equivalent(type()) )
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		else
			return read(a.create_input_stream ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.TypeCode id_type =
				com.prilenor.one.services.idl.IBusinessServiceInfoHelper.type();
			// The underlying TypeCode comes from the services-level helper and becomes the alias's
			// content type; the result is built once and kept in _type.
			_type =
				_orb().create_alias_tc(id(), "IBusinessServiceInfo", id_type);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	
	public static java.lang.String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IBusinessServiceInfo:1.0";
	}
	
	public static IBusinessServiceInfo read(org.omg.CORBA.portable.InputStream istream)
	{
		return com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read(istream);
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream ostream,
						IBusinessServiceInfo value)
	{
		com.prilenor.one.services.idl.IBusinessServiceInfoHelper.write(ostream, value);
	}
}
