/*
 * Marshals ICollectionVersionInfo values for CORBA. write sends versionInfo and then the members
 * array, each through its own helper, and read consumes them in the same order into a new object.
 * insert and extract carry the struct inside an Any. extract first checks that the Any's typecode
 * equals the one type() builds on first use and caches.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Helper class for : ICollectionVersionInfo
 */
public class ICollectionVersionInfoHelper {

	public static void insert(
		org.omg.CORBA.Any a,
		com.prilenor.one.services.publisher.idl.ICollectionVersionInfo that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
	}

	public static com.prilenor.one.services.publisher.idl.ICollectionVersionInfo extract(org.omg.CORBA.Any a) {
		// A mismatched typecode raises BAD_TYPECODE before any stream is created.
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	/**
	 * Holds the built typecode; null until the first type() call.
	 */
	private static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[2];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			_tcOf_members0 = com.prilenor.one.services.publisher.idl.IVersionBaseInfoHelper.type();
			_members0[0] = new org.omg.CORBA.StructMember("versionInfo", _tcOf_members0, null);
			// The second member takes its typecode from IVersionElementInfoArrayHelper, the same
			// helper that read and write use for the array.
			_tcOf_members0 = com.prilenor.one.services.publisher.idl.IVersionElementInfoArrayHelper.type();
			_members0[1] = new org.omg.CORBA.StructMember("members", _tcOf_members0, null);
			_type =
				_orb().create_struct_tc(
					id(),
					"ICollectionVersionInfo",
					_members0);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/publisher/idl/ICollectionVersionInfo:1.0";
	}

	public static com.prilenor.one.services.publisher.idl.ICollectionVersionInfo read(org.omg.CORBA.portable.InputStream istream) {
		com.prilenor.one.services.publisher.idl.ICollectionVersionInfo value =
			new com.prilenor.one.services.publisher.idl.ICollectionVersionInfo();
		value.versionInfo = com.prilenor.one.services.publisher.idl.IVersionBaseInfoHelper.read(istream);
		value.members = com.prilenor.one.services.publisher.idl.IVersionElementInfoArrayHelper.read(istream);
		return value;
	}

	public static void write(
		org.omg.CORBA.portable.OutputStream ostream,
		com.prilenor.one.services.publisher.idl.ICollectionVersionInfo value) {
		com.prilenor.one.services.publisher.idl.IVersionBaseInfoHelper.write(ostream, value.versionInfo);
		com.prilenor.one.services.publisher.idl.IVersionElementInfoArrayHelper.write(ostream, value.members);
	}

}
