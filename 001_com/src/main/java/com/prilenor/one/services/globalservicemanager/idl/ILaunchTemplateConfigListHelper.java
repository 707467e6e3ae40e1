/*
 * Marshalling helper for `ILaunchTemplateConfigList`, an alias of an unbounded sequence of
 * `ILaunchTemplateConfig` references. On the wire the list is an unsigned count followed by that
 * many references, each handled by `ILaunchTemplateConfigHelper`.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ILaunchTemplateConfigListHelper
{
	private static TypeCode _type = null;

	public static void insert( Any any, ILaunchTemplateConfig[] _val )
	{
		any.type( type() );
		write( any.create_output_stream(), _val );
	}

	public static ILaunchTemplateConfig[] extract( Any any )
	{
		// `equivalent` ignores aliases, so an `Any` typed as the plain unaliased sequence is also
		// accepted.
		if( !any.type().equivalent( type() ) )
		{
			throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
		}

		return read( any.create_input_stream() );
	}

	public static TypeCode type()
	{
		if( _type == null )
		{
			TypeCode _local_type = ILaunchTemplateConfigHelper.type();
			// A bound of 0 makes the sequence unbounded.
			TypeCode _seq_type = _orb().create_sequence_tc( 0, _local_type );

			_type = _orb().create_alias_tc( "IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateConfigList:1.0", "ILaunchTemplateConfigList", _seq_type );
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateConfigList:1.0";
	}

	public static ILaunchTemplateConfig[] read( InputStream in )
	{
		ILaunchTemplateConfig[] _result;

		// The count comes first and sizes the array exactly; for example, a count of 3 gives a
		// three-element array filled by three reference reads.
		int _l_result = in.read_ulong();
		_result = new ILaunchTemplateConfig[ _l_result ];

		try
		{
      type().content_type();

			for( int i = 0; i < _result.length; i++ )
        _result[i] = ILaunchTemplateConfigHelper.read( in );
		}
    catch( BadKind e )
    {
    }

		return _result;
	}

	public static void write( OutputStream out, ILaunchTemplateConfig[] _val )
	{
		// Mirrors `read`: for two entries it writes the count 2, then two references in array
		// order.
		out.write_ulong( _val.length );

		for( int i = 0; i < _val.length; i++ )
      ILaunchTemplateConfigHelper.write( out, _val[ i ] );
	}
}
