/*
 * Marshals ICollectionInfo structs for CORBA. write emits baseInfo, keywords and elements in that
 * order through their own helpers, and read builds a new object by consuming the same three parts
 * in the same order. insert and extract move values in and out of an Any, guarded by the struct
 * typecode that type() builds on first use and caches. The elements string array is carried by the
 * uuid array helper, so its typecode and wire form come from that helper.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Helper class for : ICollectionInfo
 */
public class ICollectionInfoHelper {

	public static void insert(
		org.omg.CORBA.Any a,
		com.prilenor.one.services.publisher.idl.ICollectionInfo that) {
		// The Any's typecode must be set before the stream is written so that extract can check it
		// later.
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
	}

	public static com.prilenor.one.services.publisher.idl.ICollectionInfo extract(org.omg.CORBA.Any a) {
		// equal requires an exact typecode match; a mismatch throws BAD_TYPECODE.
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	private static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[3];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			_tcOf_members0 = com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.type();
			_members0[0] = new org.omg.CORBA.StructMember("baseInfo", _tcOf_members0, null);
			_tcOf_members0 = com.prilenor.one.services.publisher.idl.IKeywordInfoHelper.type();
			_members0[1] = new org.omg.CORBA.StructMember("keywords", _tcOf_members0, null);
			// elements is a String[], and its typecode comes from the same uuid array helper that
			// read and write use for it.
			_tcOf_members0 = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.type();
			_members0[2] = new org.omg.CORBA.StructMember("elements", _tcOf_members0, null);
			_type =
				_orb().create_struct_tc(
					com.prilenor.one.services.publisher.idl.ICollectionInfoHelper.id(),
					"ICollectionInfo",
					_members0);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/publisher/idl/ICollectionInfo:1.0";
	}

	public static com.prilenor.one.services.publisher.idl.ICollectionInfo read(org.omg.CORBA.portable.InputStream istream) {
		com.prilenor.one.services.publisher.idl.ICollectionInfo value =
			new com.prilenor.one.services.publisher.idl.ICollectionInfo();
		value.baseInfo = com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.read(istream);
		value.keywords = com.prilenor.one.services.publisher.idl.IKeywordInfoHelper.read(istream);
		value.elements = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.read(istream);
		return value;
	}

	public static void write(
		org.omg.CORBA.portable.OutputStream ostream,
		com.prilenor.one.services.publisher.idl.ICollectionInfo value) {
		// value itself must be non-null, because its fields are read directly here.
		com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.write(ostream, value.baseInfo);
		com.prilenor.one.services.publisher.idl.IKeywordInfoHelper.write(ostream, value.keywords);
		com.prilenor.one.services.publisher.idl.IUuidArrayHelper.write(ostream, value.elements);
	}

}
