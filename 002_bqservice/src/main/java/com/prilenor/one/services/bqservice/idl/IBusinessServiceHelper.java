/*
 * Exposes the services-level IBusinessService under its own bqservice repository id. The lazily
 * built TypeCode is an alias of the services-level one. read and write defer entirely to the
 * services-level helper, so values cross the wire exactly as they would under the original type.
 */
package com.prilenor.one.services.bqservice.idl;

import com.prilenor.one.services.idl.IBusinessService;

/**
 * Alias helper delegating to the services-level IBusinessService helper.
 */
public class IBusinessServiceHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public IBusinessServiceHelper()
	{
		super();
	}

	public static void insert(org.omg.CORBA.Any a, IBusinessService that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	
	public static IBusinessService extract (org.omg.CORBA.Any a)
	{
		// equivalent resolves aliases, so values inserted under either this alias or the
		// services-level type are both extracted here.
		if ( !a.type().equivalent(type()) )
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		else
			return read(a.create_input_stream ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.TypeCode _encInfo =
				com.prilenor.one.services.idl.IBusinessServiceHelper.type();
			// The alias takes the services-level TypeCode as its content type. That TypeCode is
			// obtained first, and the alias is built from it once and cached.
			_type =
				_orb().create_alias_tc(id(), "IBusinessService", _encInfo);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	
	public static java.lang.String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IBusinessService:1.0";
	}
	
	public static IBusinessService read(org.omg.CORBA.portable.InputStream istream)
	{
		return com.prilenor.one.services.idl.IBusinessServiceHelper.read(istream);
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream ostream,
						IBusinessService value)
	{
		com.prilenor.one.services.idl.IBusinessServiceHelper.write(ostream, value);
	}
}
