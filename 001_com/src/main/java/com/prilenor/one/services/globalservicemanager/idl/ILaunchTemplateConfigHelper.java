/*
 * Marshalling helper for `ILaunchTemplateConfig` references: it moves them in and out of `Any`
 * values and streams, and converts plain CORBA objects into the typed interface. The type code is
 * built once and cached.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class ILaunchTemplateConfigHelper
{
	private static TypeCode _type = null;

	public static void insert( Any any, ILaunchTemplateConfig _val )
	{
		any.type( type() );
		write( any.create_output_stream(), _val );
	}

	public static ILaunchTemplateConfig extract( Any any )
	{
		// Requires an exact type-code match; the list helper uses the looser `equivalent` check.
		if( !any.type().equal( type() ) )
		{
			throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
		}
		return read( any.create_input_stream() );
	}

	public static TypeCode type()
	{
		// Built lazily on first use; two threads racing here may each build one, and the last
		// assignment is kept.
		if( _type == null )
			_type = _orb().create_interface_tc( id(), "ILaunchTemplateConfig" );

		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateConfig:1.0";
	}

	public static ILaunchTemplateConfig read( InputStream in )
	{
		return narrow( in.read_Object() );
	}

	public static void write( OutputStream out, ILaunchTemplateConfig _val )
	{
		out.write_Object( _val );
	}

	/**
	 * A null input gives null. An object that already implements the interface is cast directly.
	 * Otherwise `_is_a` checks the remote type, and on a match a stub sharing the object's
	 * delegate is returned; on a mismatch `BAD_PARAM` is thrown.
	 */
	public static ILaunchTemplateConfig narrow( org.omg.CORBA.Object _obj ) throws org.omg.CORBA.BAD_PARAM
	{
		if( _obj == null )
			return null;

		if( _obj instanceof ILaunchTemplateConfig )
			return( ILaunchTemplateConfig )_obj;

		if( _obj._is_a( id() ))
		{
			_ILaunchTemplateConfigStub stub = new _ILaunchTemplateConfigStub();
			stub._set_delegate( ( ( ObjectImpl )_obj )._get_delegate() );
			return( ILaunchTemplateConfig )stub;
		}
		else
			throw new org.omg.CORBA.BAD_PARAM();
	}
}
