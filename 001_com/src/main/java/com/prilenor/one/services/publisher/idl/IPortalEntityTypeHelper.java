/*
 * Marshals IPortalEntityType for CORBA: write sends the code as an unsigned long, read maps it
 * back through IPortalEntityType.from_int, and insert/extract move a value into and out of an Any
 * using the enum TypeCode that type() builds on first call and then reuses.
 */
package com.prilenor.one.services.publisher.idl;

public class IPortalEntityTypeHelper {
    private static org.omg.CORBA.TypeCode _type = null;
	public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IPortalEntityType that) {
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		// The Any's TypeCode is set, the code is written to a scratch stream, and the Any then
		// reads its value back from that stream.
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	} // insert
	
	public static com.prilenor.one.services.publisher.idl.IPortalEntityType extract (final org.omg.CORBA.Any a) {
		// Uses strict TypeCode equality, so an Any of any other type is rejected with BAD_TYPECODE
		// before its stream is read.
		if (!a.type ().equal (type ())) {
			throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		} // if
		return read (a.create_input_stream ());
	} // extract
	
	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
            // Names are listed in code order, so the name at index n belongs to the constant whose
            // value() is n; a new constant needs its name at the matching position.
            String[] _members = {"UNKNOWN_TYPE","BASEOBJECT_TYPE",
                                 "OBJECTTYPE_TYPE","PHYSICALRESOURCE_TYPE",
                                 "HOST_TYPE","DATABASE_TYPE",
                                 "DATABASESERVER_TYPE","DATASOURCE_TYPE",
                                 "SQRSUBSERVICE_TYPE","PRODUCT_TYPE",
                                 "PLATFORM_TYPE","SQRENGINE_TYPE"};
            _type = _orb().create_enum_tc(com.prilenor.one.services.publisher.idl.IPortalEntityTypeHelper.id (),"IPortalEntityType", _members);
		} // if
		return _type;
	} // type
	
	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	} // _orb
	
	public static String id () {
		return "IDL:com/prilenor/one/services/publisher/idl/IPortalEntityType:1.0";
	} // id
	
	public static com.prilenor.one.services.publisher.idl.IPortalEntityType read (final org.omg.CORBA.portable.InputStream istream) {
		// An unknown code read from the stream yields IT_ENUM_MAX rather than an exception.
		return com.prilenor.one.services.publisher.idl.IPortalEntityType.from_int (istream.read_ulong ());
	} // read
	
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final com.prilenor.one.services.publisher.idl.IPortalEntityType that) {
		_out.write_ulong (that.value ());
	} // write
	
} // class IPortalEntityTypeHelper
