/*
 * Converts IRoleManager object references to and from CORBA streams and Any values, and turns
 * plain CORBA object references into IRoleManager. insert and extract put the interface TypeCode
 * from type() on the Any and then go through write and read. read takes a reference from the
 * stream and narrows it.
 */
package com.prilenor.one.services.authorization.idl;

/**
 *	Generated from IDL interface "IRoleManager"
 */

public class IRoleManagerHelper
{
	private static org.omg.CORBA.TypeCode _type;
	public static void insert( org.omg.CORBA.Any any, com.prilenor.one.services.authorization.idl.IRoleManager s )
	{
		any.type( type() );
		write( any.create_output_stream(), s );
	}
	public static com.prilenor.one.services.authorization.idl.IRoleManager extract( org.omg.CORBA.Any any )
	{
		if( any.type().equal( type() ) == false )
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read( any.create_input_stream() );
	}
	public static org.omg.CORBA.TypeCode type()
	{
		// Builds the interface TypeCode on the first call and keeps it in _type for later calls.
		if( _type == null )
		{
			_type = _orb().create_interface_tc( id(), "IRoleManager" );
		}
		return _type;
	}
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		return _id;
	}
	private final static String _id = "IDL:com/prilenor/one/services/authorization/idl/IRoleManager:1.0";

	public static com.prilenor.one.services.authorization.idl.IRoleManager read( org.omg.CORBA.portable.InputStream _is )
	{
		return narrow( _is.read_Object() );
	}
	public static void write( org.omg.CORBA.portable.OutputStream _os, com.prilenor.one.services.authorization.idl.IRoleManager s )
	{
		_os.write_Object( s );
	}
	public static IRoleManager narrow( org.omg.CORBA.Object obj )
		throws org.omg.CORBA.BAD_PARAM
	{
		// Returns null for null and casts when obj already implements IRoleManager. It throws
		// BAD_PARAM when _is_a rejects the repository id, and otherwise wraps obj's delegate in a
		// new _IRoleManagerStub.
		if ( obj == null )
			return null;
		else if ( obj instanceof IRoleManager )
			return ( IRoleManager ) obj;
		else if ( !obj._is_a( id() ) )
			throw new org.omg.CORBA.BAD_PARAM();
		else
		{
			_IRoleManagerStub stub = new _IRoleManagerStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
	}

}
