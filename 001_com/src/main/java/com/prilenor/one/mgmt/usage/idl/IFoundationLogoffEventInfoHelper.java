/*
 * Marshals IFoundationLogoffEventInfo to and from CORBA streams and Any values. type() builds a
 * three-member struct TypeCode on first use and caches it. insert and extract use it to tag and
 * check Any values. read and write move usageAccess, subjectName and connectionData in that order,
 * which is also the TypeCode member order.
 */
package com.prilenor.one.mgmt.usage.idl;

/*
 * Helper class to read/save IFoundationLogoffEvent data
 */
public class IFoundationLogoffEventInfoHelper { 
    
	private static org.omg.CORBA.TypeCode _type;

	public static void insert(	org.omg.CORBA.Any any,
								IFoundationLogoffEventInfo that) {
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static IFoundationLogoffEventInfo extract(org.omg.CORBA.Any any) {
		// A mismatched Any raises BAD_TYPECODE rather than having its stream read in the wrong
		// layout.
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE(
													"Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() {
		// ORB.init() with no arguments returns the singleton ORB, which is enough to create
		// TypeCodes.
		if (_type == null) {
			org.omg.CORBA.ORB orb = _orb();
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[3];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			_tcOf_members0 = IUsageAccessInfoHelper.type();
			_members[0] = new org.omg.CORBA.StructMember("usageAccess",
					_tcOf_members0, null);

			_tcOf_members0 = null;
			// Both string members take their TypeCode from IStringHelper, and read and write go
			// through the same helper, so the encoding matches.
			_tcOf_members0 = IStringHelper.type();
			_members[1] = new org.omg.CORBA.StructMember("subjectName",
					_tcOf_members0, null);
                        
			_tcOf_members0 = null;
			_tcOf_members0 = IStringHelper.type();
			_members[2] = new org.omg.CORBA.StructMember("connectionData",
					_tcOf_members0, null);
                        
			_type = orb.create_struct_tc(	id(), "IFoundationLogoffEventInfo",
											_members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/mgmt/usage/idl/IFoundationLogoffEventInfo:1.0";
	}

	public static IFoundationLogoffEventInfo read(org.omg.CORBA.portable.InputStream istream) {
		IFoundationLogoffEventInfo value = new IFoundationLogoffEventInfo();
		value.usageAccess = IUsageAccessInfoHelper.read(istream);

		value.subjectName = IStringHelper.read(istream);
                
		value.connectionData = IStringHelper.read(istream);
		return value;
	}

	public static void write(	org.omg.CORBA.portable.OutputStream ostream,
								IFoundationLogoffEventInfo value) {
		IUsageAccessInfoHelper.write(ostream, value.usageAccess);

		IStringHelper.write(ostream, value.subjectName);
                
		IStringHelper.write(ostream, value.connectionData);
	}
}
