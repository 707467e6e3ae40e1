/*
 * Converts IChannelInfo values between Java objects, CORBA streams and Any containers, and
 * describes the struct with a typecode. write sends baseInfo and queryDefinition through their own
 * helpers, then the two flags as plain CORBA booleans. read consumes them in that same order, so
 * the two methods and the typecode's member list must change together. insert and extract both
 * rely on type(), which builds the typecode once and caches it in a static field.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Helper class for : IChannelInfo
 */
public class IChannelInfoHelper {

	/**
	 * Setting the typecode first marks the Any as holding this struct before its bytes are
	 * written.
	 */
	public static void insert(
		org.omg.CORBA.Any a,
		com.prilenor.one.services.publisher.idl.IChannelInfo that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
	}

	public static com.prilenor.one.services.publisher.idl.IChannelInfo extract(org.omg.CORBA.Any a) {
		// Strict equal comparison: an Any built from any other typecode raises BAD_TYPECODE, and
		// nothing is read.
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	private static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[4];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			_tcOf_members0 = com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.type();
			_members0[0] = new org.omg.CORBA.StructMember("baseInfo", _tcOf_members0, null);
			_tcOf_members0 = com.prilenor.one.services.publisher.idl.IQueryDefinitionInfoHelper.type();
			_members0[1] = new org.omg.CORBA.StructMember("queryDefinition", _tcOf_members0, null);
			// Both flags use the ORB's primitive boolean typecode rather than a helper.
			_tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
			_members0[2] = new org.omg.CORBA.StructMember("retrain", _tcOf_members0, null);
			_tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
			_members0[3] = new org.omg.CORBA.StructMember("keepRetrainingHistory", _tcOf_members0, null);
			_type =
				_orb().create_struct_tc(
					com.prilenor.one.services.publisher.idl.IChannelInfoHelper.id(),
					"IChannelInfo",
					_members0);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/publisher/idl/IChannelInfo:1.0";
	}

	public static com.prilenor.one.services.publisher.idl.IChannelInfo read(org.omg.CORBA.portable.InputStream istream) {
		com.prilenor.one.services.publisher.idl.IChannelInfo value =
			new com.prilenor.one.services.publisher.idl.IChannelInfo();
		value.baseInfo = com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.read(istream);
		value.queryDefinition =
			com.prilenor.one.services.publisher.idl.IQueryDefinitionInfoHelper.read(istream);
		// The two booleans are read in the order write sends them; swapping these lines would
		// silently exchange retrain and keepRetrainingHistory.
		value.retrain = istream.read_boolean();
		value.keepRetrainingHistory = istream.read_boolean();
		return value;
	}

	public static void write(
		org.omg.CORBA.portable.OutputStream ostream,
		com.prilenor.one.services.publisher.idl.IChannelInfo value) {
		com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.write(ostream, value.baseInfo);
		com.prilenor.one.services.publisher.idl.IQueryDefinitionInfoHelper.write(
			ostream,
			value.queryDefinition);
		ostream.write_boolean(value.retrain);
		ostream.write_boolean(value.keepRetrainingHistory);
	}

}
