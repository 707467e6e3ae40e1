/*
 * Moves IRoleMaskInfo unions between CORBA streams and Any values and builds their TypeCode. On
 * the wire, a union is a short discriminator followed by an IRoleMaskInfoStruct when the
 * discriminator is 0, or by a single boolean for any other value. read and write must keep that
 * order.
 */
package com.prilenor.one.services.authorization.idl;

/**
 *	Generated from IDL union "IRoleMaskInfo"
 */

public class IRoleMaskInfoHelper
{
	private static org.omg.CORBA.TypeCode _type;
	public static void insert( org.omg.CORBA.Any any, com.prilenor.one.services.authorization.idl.IRoleMaskInfo s )
	{
		any.type( type() );
		write( any.create_output_stream(), s );
	}
	public static com.prilenor.one.services.authorization.idl.IRoleMaskInfo extract( org.omg.CORBA.Any any )
	{
		if( any.type().equal( type() ) == false )
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read( any.create_input_stream() );
	}
	public static org.omg.CORBA.TypeCode type()
	{
		// Builds the union TypeCode once and caches it in _type.
		if( _type == null )
		{
			org.omg.CORBA.UnionMember[] members = new org.omg.CORBA.UnionMember[2];
			{ // field __value
				org.omg.CORBA.Any __a = _orb().create_any();
				__a.insert_short( (short)0 );
				org.omg.CORBA.TypeCode __tc = com.prilenor.one.services.authorization.idl.IRoleMaskInfoStructHelper.type();
				members[0] = new org.omg.CORBA.UnionMember( "value", __a, __tc, null );
			}
			{ // field __empty
				org.omg.CORBA.Any __a = _orb().create_any();
				// An octet 0 label marks the default member in a CORBA union TypeCode, matching
				// the default branch in read and write.
				__a.insert_octet( (byte)0 );
				org.omg.CORBA.TypeCode __tc = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
				members[1] = new org.omg.CORBA.UnionMember( "empty", __a, __tc, null );
			}
			org.omg.CORBA.TypeCode __discriminator = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
			_type = _orb().create_union_tc( id(), "IRoleMaskInfo", __discriminator, members );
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
	private final static String _id = "IDL:com/prilenor/one/services/authorization/idl/IRoleMaskInfo:1.0";

	public static com.prilenor.one.services.authorization.idl.IRoleMaskInfo read( org.omg.CORBA.portable.InputStream _is )
	{
		com.prilenor.one.services.authorization.idl.IRoleMaskInfo _u = new com.prilenor.one.services.authorization.idl.IRoleMaskInfo();
		short __d;
		__d = _is.read_short();
		switch(__d)
		{
		case 0: 
			com.prilenor.one.services.authorization.idl.IRoleMaskInfoStruct __value_;
			__value_ = com.prilenor.one.services.authorization.idl.IRoleMaskInfoStructHelper.read( _is );
			_u.value(__value_, (short)__d);
			break;
		default:
			boolean empty_;
			empty_ = _is.read_boolean();
			// Passing the received discriminator keeps its exact value. A union that arrives with
			// 7 is written back with 7, not the 32767 that empty(boolean) would set.
			_u.empty(empty_,(short)__d);
			break;
		}
		return _u;
	}
	public static void write( org.omg.CORBA.portable.OutputStream _os, com.prilenor.one.services.authorization.idl.IRoleMaskInfo _u )
	{
		// The discriminator goes first so the reader can choose the branch. For 0 the struct
		// follows; for anything else, the boolean from empty() follows.
		_os.write_short( _u.discriminator() );
		switch(_u.discriminator())
		{
		case 0:
			com.prilenor.one.services.authorization.idl.IRoleMaskInfoStructHelper.write( _os, _u.value());
			break;
		default:
			_os.write_boolean( _u.empty() );
			break;
		}
	}
}
