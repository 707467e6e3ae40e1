/*
 * Moves IRoleMaskInfoStruct values between CORBA streams and Any values and builds their struct
 * TypeCode. Fields travel in declaration order: maskOwnerId through IUuidHelper, then resList
 * through IResourceMaskInfoListHelper.
 */
package com.prilenor.one.services.authorization.idl;

/**
 *	Generated from IDL struct "IRoleMaskInfoStruct"
 */

public class IRoleMaskInfoStructHelper
{
	private static org.omg.CORBA.TypeCode _type;
	public static void insert( org.omg.CORBA.Any any, com.prilenor.one.services.authorization.idl.IRoleMaskInfoStruct s )
	{
		any.type( type() );
		write( any.create_output_stream(), s );
	}
	public static com.prilenor.one.services.authorization.idl.IRoleMaskInfoStruct extract( org.omg.CORBA.Any any )
	{
		// Compares the whole TypeCode and throws BAD_TYPECODE on a mismatch instead of trying to
		// read.
		if( any.type().equal( type() ) == false )
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read( any.create_input_stream() );
	}
	public static org.omg.CORBA.TypeCode type()
	{
		// Built on the first call from the two member TypeCodes and kept in _type. Member names
		// and order must match read and write.
		if( _type == null )
		{
			org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
			{ // field maskOwnerId
				org.omg.CORBA.TypeCode __tc = IUuidHelper.type();
				members[0] = new org.omg.CORBA.StructMember("maskOwnerId", __tc, null);
			}
			{ // field resList
				org.omg.CORBA.TypeCode __tc = com.prilenor.one.services.authorization.idl.IResourceMaskInfoListHelper.type();
				members[1] = new org.omg.CORBA.StructMember("resList", __tc, null);
			}
			_type = _orb().create_struct_tc( id(), "IRoleMaskInfoStruct", members );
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
	private final static String _id = "IDL:com/prilenor/one/services/authorization/idl/IRoleMaskInfoStruct:1.0";

	public static com.prilenor.one.services.authorization.idl.IRoleMaskInfoStruct read( org.omg.CORBA.portable.InputStream _is )
	{
		// Starts from the no-argument constructor and fills the fields in the same order write
		// emits them. Reading them in another order would misparse the stream.
		com.prilenor.one.services.authorization.idl.IRoleMaskInfoStruct s = new com.prilenor.one.services.authorization.idl.IRoleMaskInfoStruct();
		s.maskOwnerId = IUuidHelper.read(_is);
		s.resList = com.prilenor.one.services.authorization.idl.IResourceMaskInfoListHelper.read(_is);
		return s;
	}
	public static void write( org.omg.CORBA.portable.OutputStream _os, com.prilenor.one.services.authorization.idl.IRoleMaskInfoStruct s )
	{
		IUuidHelper.write( _os, s.maskOwnerId);
		com.prilenor.one.services.authorization.idl.IResourceMaskInfoListHelper.write( _os, s.resList);
	}
}
