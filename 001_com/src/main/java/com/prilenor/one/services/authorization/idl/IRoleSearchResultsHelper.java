/*
 * Marshals IRoleSearchResults as a five-member IDL struct. The member order is resultType,
 * totalMatches, totalCount, startIndex, roleList, and the type code, read and write all follow it.
 * The role array is delegated to IRoleHolderListHelper. The struct type code is built on first use
 * and reused after that.
 */
package com.prilenor.one.services.authorization.idl;

public class IRoleSearchResultsHelper {

	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert( org.omg.CORBA.Any a,com.prilenor.one.services.authorization.idl.IRoleSearchResults that )
	{
		a.type(type());
		write(a.create_output_stream(),that);
	}

	public static com.prilenor.one.services.authorization.idl.IRoleSearchResults extract( org.omg.CORBA.Any a )
	{
		// The check uses strict equal, so only an Any typed with exactly this struct's type code
		// is accepted.
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			org.omg.CORBA.StructMember[] members = 
											new org.omg.CORBA.StructMember[5];
			
			// member
			org.omg.CORBA.TypeCode tc0 = 
								_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
			members[0] = new org.omg.CORBA.StructMember("resultType",tc0,null);
			
			// member
			org.omg.CORBA.TypeCode tc1 = 
								_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
			members[1] = new org.omg.CORBA.StructMember("totalMatches",tc1,null);
			
			// member
			org.omg.CORBA.TypeCode tc2 = 
								_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
			members[2] = new org.omg.CORBA.StructMember("totalCount",tc2,null);
			
			// member
			org.omg.CORBA.TypeCode tc3 = 
								_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
			members[3] = new org.omg.CORBA.StructMember("startIndex",tc3,null);
			
			// member
			org.omg.CORBA.TypeCode tc4 = 
								com.prilenor.one.services.authorization.idl.IRoleHolderListHelper.type();
			members[4] = new org.omg.CORBA.StructMember("roleList",tc4,null);
			
			_type = _orb().create_struct_tc(id(),
										"IRoleSearchResults",members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return 
			"IDL:com/prilenor/one/services/authorization/idl/IRoleSearchResults:1.0";
	}

	public static com.prilenor.one.services.authorization.idl.IRoleSearchResults read( org.omg.CORBA.portable.InputStream i )
	{
		com.prilenor.one.services.authorization.idl.IRoleSearchResults result = 
									new com.prilenor.one.services.authorization.idl.IRoleSearchResults();
		// The fields are read in type code order: one short, three 32-bit longs, then the holder
		// list.
		result.resultType = i.read_short();
		result.totalMatches = i.read_long();
		result.totalCount = i.read_long();
		result.startIndex = i.read_long();
		result.roleList = 
			com.prilenor.one.services.authorization.idl.IRoleHolderListHelper.read(i);
		return result;
	}

	public static void write( 
						org.omg.CORBA.portable.OutputStream o, 
						com.prilenor.one.services.authorization.idl.IRoleSearchResults s )
	{
		// For example, resultType 1, totals 10 and 10, start 0 and two roles are written as short
		// 1, long 10, long 10, long 0, then the two-element list.
		o.write_short(s.resultType);
		o.write_long(s.totalMatches);
		o.write_long(s.totalCount);
		o.write_long(s.startIndex);
		com.prilenor.one.services.authorization.idl.IRoleHolderListHelper.write(o,s.roleList);
	}

}
