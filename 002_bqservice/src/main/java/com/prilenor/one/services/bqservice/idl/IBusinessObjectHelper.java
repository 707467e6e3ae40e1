/*
 * Gives the services-level IBusinessObject a second repository id in the bqservice package. type()
 * wraps the services-level TypeCode in an alias named by id(). read and write pass straight
 * through to the services-level helper, so a value marshals to the same bytes under either name.
 */
package com.prilenor.one.services.bqservice.idl;

import com.prilenor.one.services.idl.IBusinessObject;

/**
 * Alias helper delegating to the services-level IBusinessObject helper.
 */
public class IBusinessObjectHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public IBusinessObjectHelper()
	{
		super();
	}

	public static void insert(org.omg.CORBA.Any a, IBusinessObject that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	
	public static IBusinessObject extract (org.omg.CORBA.Any a)
	{
		// equivalent looks through aliases. An Any typed with this alias is accepted, and so is
		// one typed with the services-level TypeCode it wraps.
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
				com.prilenor.one.services.idl.IBusinessObjectHelper.type();
			// The services-level TypeCode must exist before the alias is built, because the alias
			// stores it as its content type.
			_type =
				_orb().create_alias_tc(id(), "IBusinessObject", id_type);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	
	public static java.lang.String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IBusinessObject:1.0";
	}
	
	public static IBusinessObject read(org.omg.CORBA.portable.InputStream istream)
	{
		return com.prilenor.one.services.idl.IBusinessObjectHelper.read(istream);
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream ostream,
						IBusinessObject value)
	{
		com.prilenor.one.services.idl.IBusinessObjectHelper.write(ostream, value);
	}
}
