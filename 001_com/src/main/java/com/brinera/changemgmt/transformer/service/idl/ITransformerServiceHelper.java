/*
 * Converts ITransformerService object references to and from CORBA streams and Any values. Objects
 * travel as references: write sends the reference, and read receives one and passes it through
 * narrow to get a typed ITransformerService.
 */
package com.brinera.changemgmt.transformer.service.idl;

/**
 * Helper class for : ITransformerService
 * 
 * @see com/brinera/changemgmt/transformer/service/idl/ITransformerService.java
 */
public class ITransformerServiceHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert (org.omg.CORBA.Any any, ITransformerService val)
	{
		any.type (type ());
		write (any.create_output_stream (), val);
	}

	public static ITransformerService extract (org.omg.CORBA.Any any)
	{
		if (!any.type ().equal (type ()))
			throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (any.create_input_stream ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			// An interface TypeCode carries only the repository id and name, with no members.
			_type = _orb ().create_interface_tc (
				id (), "ITransformerService");
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb () {
		return org.omg.CORBA.ORB.init ();
	}

	public static String id ()
	{
		return "IDL:com/brinera/changemgmt/transformer/service/idl/ITransformerService:1.0";
	}

	public static ITransformerService read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object ());
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, ITransformerService value)
	{
		ostream.write_Object ((org.omg.CORBA.Object)value);
	}

	public static ITransformerService narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
	{
		// narrow returns null for null and casts an object that already implements the interface.
		// Otherwise it asks the reference whether it supports id(): if so it builds a new
		// _ITransformerServiceStub sharing obj's delegate, and if not it throws BAD_PARAM.
		if (obj == null)
			return null;
		if (obj instanceof ITransformerService)
			return (ITransformerService)obj;

		if (obj._is_a (id ()))
		{
			_ITransformerServiceStub stub = new _ITransformerServiceStub ();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}

		throw new org.omg.CORBA.BAD_PARAM ();
	}

}
