/*
 * Marshals IRoleSearchCriteria as an IDL struct with four members. The same order is used in the
 * type code, in read and in write: criteria, roleType, roleClassification, scopedObjectId. Nested
 * criteria are delegated to ISearchCriteriaHelper, and the id string to IUuidHelper. The struct
 * type code is built once and cached in _type.
 */
package com.prilenor.one.services.authorization.idl;

public class IRoleSearchCriteriaHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any a,com.prilenor.one.services.authorization.idl.IRoleSearchCriteria that)
	{
		a.type(type());
		write(a.create_output_stream(),that);
	}

	public static com.prilenor.one.services.authorization.idl.IRoleSearchCriteria extract(org.omg.CORBA.Any a)
	{
		// Only an Any whose type code is equal to this struct's passes. Anything else raises
		// BAD_TYPECODE.
		if (!a.type().equal(type()))
				throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// The member array size and order have to match read and write, or type-driven
			// decoding of an Any would pair values with the wrong members.
			org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[4];
			
			// member
			org.omg.CORBA.TypeCode tc0 = ISearchCriteriaHelper.type();
			members[0] = new org.omg.CORBA.StructMember("criteria",tc0,null);
			
			// member
			org.omg.CORBA.TypeCode tc1 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
			members[1] = new org.omg.CORBA.StructMember("roleType",tc1,null);
			
			// member
			org.omg.CORBA.TypeCode tc2 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
			members[2] = new org.omg.CORBA.StructMember("roleClassification",tc2,null);
			
			// member
			org.omg.CORBA.TypeCode tc3 = com.prilenor.one.services.authorization.idl.IUuidHelper.type();
			members[3] = new org.omg.CORBA.StructMember("scopedObjectId",tc3,null);
			
			_type = _orb().create_struct_tc(id(),"IRoleSearchCriteria",members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authorization/idl/IRoleSearchCriteria:1.0";
	}

	public static com.prilenor.one.services.authorization.idl.IRoleSearchCriteria read(org.omg.CORBA.portable.InputStream i)
	{
		// The fields are decoded in the exact order write emits them, so the nested criteria come
		// first.
		com.prilenor.one.services.authorization.idl.IRoleSearchCriteria result = new com.prilenor.one.services.authorization.idl.IRoleSearchCriteria();
		result.criteria = ISearchCriteriaHelper.read(i);
		result.roleType = i.read_short();
		result.roleClassification = i.read_short();
		result.scopedObjectId = com.prilenor.one.services.authorization.idl.IUuidHelper.read(i);
		return result;
	}

	public static void write(
		org.omg.CORBA.portable.OutputStream o, com.prilenor.one.services.authorization.idl.IRoleSearchCriteria s)
	{
		// For example, criteria C, type 1, classification 2 and id "x" go out as C's encoding,
		// short 1, short 2, then "x" through IUuidHelper.
		ISearchCriteriaHelper.write(o,s.criteria);
		o.write_short(s.roleType);
		o.write_short(s.roleClassification);
		com.prilenor.one.services.authorization.idl.IUuidHelper.write(o,s.scopedObjectId);
	}

}
