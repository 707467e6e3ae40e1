/*
 * Marshals IFoundationChangeOwnerEventInfo to and from CORBA streams and Any values. type() builds
 * the struct TypeCode once and caches it. insert uses it to tag an Any, and extract uses it to
 * check one. read and write move the three fields in a fixed order that both ends of a stream must
 * share.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.TypeCode;

/*
 * Helper class to read/save FoundationChangeOwnerEvent status data
 */
public class IFoundationChangeOwnerEventInfoHelper {
	private static TypeCode _type;

	public static void insert(	org.omg.CORBA.Any any,
								IFoundationChangeOwnerEventInfo that) {
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static IFoundationChangeOwnerEventInfo extract(org.omg.CORBA.Any any) {
		// An Any holding any other TypeCode is rejected with BAD_TYPECODE before its stream is
		// read.
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE(
													"Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() {
		// The TypeCode is built on the first call from the ORB. Its member order here matches the
		// order that read and write use: usageObject, m_newOwner, affectedObjects.
		if (_type == null) {
			org.omg.CORBA.ORB orb = _orb();
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[3];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			_tcOf_members0 = IUsageObjectInfoHelper.type();
			_members[0] = new org.omg.CORBA.StructMember("usageObject",
					_tcOf_members0, null);

			_tcOf_members0 = null;
			_tcOf_members0 = IUuidHelper.type();
			_members[1] = new org.omg.CORBA.StructMember("m_newOwner",
					_tcOf_members0, null);

			_tcOf_members0 = null;
			_tcOf_members0 = IUuidArrayHelper.type();
			_members[2] = new org.omg.CORBA.StructMember("affectedObjects",
					_tcOf_members0, null);
			_type = orb.create_struct_tc(	id(), "IFoundationChangeOwnerEventInfo",
											_members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/mgmt/usage/idl/IFoundationChangeOwnerEventInfo:1.0";
	}

	public static IFoundationChangeOwnerEventInfo read(org.omg.CORBA.portable.InputStream istream) {
		IFoundationChangeOwnerEventInfo value = new IFoundationChangeOwnerEventInfo();
		value.usageObject = IUsageObjectInfoHelper.read(istream);

		value.m_newOwner = IUuidHelper.read(istream);

		value.affectedObjects = IUuidArrayHelper.read(istream);
		return value;
	}

	public static void write(	org.omg.CORBA.portable.OutputStream ostream,
								IFoundationChangeOwnerEventInfo value) {
		IUsageObjectInfoHelper.write(ostream, value.usageObject);

		// m_newOwner is a String, but it is written through IUuidHelper, the same helper its
		// TypeCode member uses.
		IUuidHelper.write(ostream, value.m_newOwner);

		IUuidArrayHelper.write(ostream, value.affectedObjects);
	}

}
