/*
 * Marshals arrays of IOLAPQueryLimitValue as an unbounded IDL sequence aliased as
 * IOLAPQueryLimitValueList: an unsigned long count, then each struct in order via
 * IOLAPQueryLimitValueHelper. type() builds and caches the alias TypeCode on first use.
 * IOLAPQueryVariableLimitHelper relies on read, write and type() for its LimitValueList member.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOLAPQueryLimitValueListHelper
{

	public static void insert( org.omg.CORBA.Any a, com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue[] that )
	{
		a.type( type() );
		write( a.create_output_stream(), that );
	}

	public static com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue[] extract( org.omg.CORBA.Any a )
	{
		// equivalent looks through aliases, so an Any typed as the bare sequence is accepted as
		// well as one typed with this alias.
		if (!a.type().equivalent( type() ))
			throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
		return read( a.create_input_stream() );
	}

	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = _orb();
			org.omg.CORBA.TypeCode _tcOf_members0 = com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValueHelper.type();
			// Bound 0 makes the sequence unbounded.
			org.omg.CORBA.TypeCode _tcOf_anon = orb.create_sequence_tc( 0, _tcOf_members0 );
			_type = orb.create_alias_tc(com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValueListHelper.id(), "IOLAPQueryLimitValueList", _tcOf_anon);
		}
		return _type;
	}

	// The ORB is needed to create the TypeCode
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPQueryLimitValueList:1.0";
	}

	public static com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue[] read( org.omg.CORBA.portable.InputStream istream )
	{
		com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue value[] = null;
		// A count of 0 yields an empty array, not null; a count above 2^31-1 comes back negative
		// and the allocation throws NegativeArraySizeException.
		int _len0 = istream.read_ulong();
		value = new com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue[_len0];
		try {
		type().content_type();
		int i = 0;
		for ( i = 0; i < _len0; i++ )
			value[i] = com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValueHelper.read( istream );
		}	catch ( org.omg.CORBA.TypeCodePackage.BadKind tc )
		{
			// it cannot happen, ignore...
		}
	return value;
	}

	public static void write( org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue[] value )
	{
		// For example, three structs go out as the count 3 followed by three struct encodings; a
		// null array throws NullPointerException here.
		ostream.write_ulong( value.length );
		for ( int i = 0; i < value.length; i++ )
		{
		com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValueHelper.write( ostream, value[i] );
		}
	}

}
