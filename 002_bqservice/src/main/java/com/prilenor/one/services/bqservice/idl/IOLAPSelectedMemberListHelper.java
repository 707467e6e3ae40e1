/*
 * Moves arrays of IOLAPSelectedMember through CORBA streams as an aliased sequence: a ulong
 * element count, then each struct encoded by IOLAPSelectedMemberHelper in index order. type()
 * builds the alias typecode once over that helper's struct typecode and caches it; insert and
 * extract use it to tag and check Any values.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;

public class IOLAPSelectedMemberListHelper
{

	public static void insert(org.omg.CORBA.Any any, IOLAPSelectedMember[] s)
	{
	    
		any.type(type());
		write(any.create_output_stream(), s);

	}

	public static IOLAPSelectedMember[] extract(org.omg.CORBA.Any any)
	{
	    
		// equivalent() looks through aliases, so the unaliased sequence typecode is accepted too.
		if(!any.type().equivalent(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		else
			return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if(_type == null)
		{
			TypeCode T_seq = _orb().create_sequence_tc(0, IOLAPSelectedMemberHelper.type());
			_type = _orb().create_alias_tc("IDL:com/prilenor/one/services/bqservice/idl/IOLAPSelectedMemberList:1.0", "IOLAPSelectedMemberList", T_seq);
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
		return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPSelectedMemberList:1.0";
	}

	public static IOLAPSelectedMember[] read(org.omg.CORBA.portable.InputStream istream)
	{
		IOLAPSelectedMember s[] = null;
		// An empty list is just the count 0; two members arrive as 2 followed by two struct
		// encodings.
		int nLen = istream.read_ulong();
		s = new IOLAPSelectedMember[nLen];
		try 
		{
		  // A BadKind thrown here is caught below, leaving the array's slots null.
		  type().content_type();
			for(int i = 0; i < nLen; i++)
				s[i] = IOLAPSelectedMemberHelper.read(istream);
		} 
		catch(BadKind ex) 
		{}
		return s;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, IOLAPSelectedMember s[])
	{
		ostream.write_ulong(s.length);
		for(int i = 0; i < s.length; i++)
			IOLAPSelectedMemberHelper.write(ostream, s[i]);

	}
}
