/*
 * Moves arrays of IOLAPQueryVariableLimit through CORBA streams as a sequence: a ulong count, then
 * each element written by IOLAPQueryVariableLimitHelper in index order. insert and extract wrap
 * the same encoding in an Any tagged with the alias typecode that type() builds once and caches.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;

public class IOLAPQueryVariableLimitListHelper
{

	public static void insert(org.omg.CORBA.Any any, IOLAPQueryVariableLimit[] s)
	{
	    
	    
		any.type(type());
		write(any.create_output_stream(), s);

	}

	public static IOLAPQueryVariableLimit[] extract(org.omg.CORBA.Any any)
	{
		// equivalent() looks through aliases, so an Any tagged with the plain sequence typecode
		// also passes this check.
		if(!any.type().equivalent(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		else
			return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if(_type == null)
		{
			TypeCode T_seq = _orb().create_sequence_tc(0, IOLAPQueryVariableLimitHelper.type());
			_type = _orb().create_alias_tc("IDL:com/prilenor/one/services/bqservice/idl/IOLAPQueryVariableLimitList:1.0", "IOLAPQueryVariableLimitList", T_seq);
		}
		return _type;
	}
	private static org.omg.CORBA.TypeCode _type;


	public static ORB _orb()
	{
	    
	    ORB orb = null;

	    orb = org.omg.CORBA.ORB.init();
	    
	    return orb; 
	}

	
	public static String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPQueryVariableLimitList:1.0";
	}

	public static IOLAPQueryVariableLimit[] read(org.omg.CORBA.portable.InputStream istream)
	{
		IOLAPQueryVariableLimit s[] = null;
		// For three limits the stream holds the count 3 followed by three element encodings.
		int nLen = istream.read_ulong();
		s = new IOLAPQueryVariableLimit[nLen];
		try 
		{
		  // If this throws BadKind, the catch below returns the array with its slots still null.
		  type().content_type();
			for(int i = 0; i < nLen; i++)
				s[i] = IOLAPQueryVariableLimitHelper.read(istream);
		} 
		catch(BadKind ex) 
		{}
		return s;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, IOLAPQueryVariableLimit s[])
	{
		ostream.write_ulong(s.length);
		for(int i = 0; i < s.length; i++)
			IOLAPQueryVariableLimitHelper.write(ostream, s[i]);

	}
}
