/*
 * Marshals ICommandTemplate structs for CORBA. write emits the template string through
 * IStringHelper and then the token array through ICommandTokenArrayHelper, and read builds a new
 * object in that same order. insert and extract wrap these stream calls around an Any. extract
 * refuses any Any whose typecode is not equal to the struct typecode, which is built on first use
 * and cached.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Helper class for : ICommandTemplate
 */
public class ICommandTemplateHelper {

	public static void insert(
		org.omg.CORBA.Any a,
		com.prilenor.one.services.publisher.idl.ICommandTemplate that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
	}

	public static com.prilenor.one.services.publisher.idl.ICommandTemplate extract(
		org.omg.CORBA.Any a) {
		// BAD_TYPECODE is thrown on a mismatch, before any bytes are read.
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	private static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[2];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			// The template member takes its typecode from IStringHelper, matching the helper that
			// read and write use for it.
			_tcOf_members0 = com.prilenor.one.services.publisher.idl.IStringHelper.type();
			_members0[0] = new org.omg.CORBA.StructMember("template", _tcOf_members0, null);
			_tcOf_members0 = com.prilenor.one.services.publisher.idl.ICommandTokenArrayHelper.type();
			_members0[1] = new org.omg.CORBA.StructMember("tokens", _tcOf_members0, null);
			_type =
				_orb().create_struct_tc(
					com.prilenor.one.services.publisher.idl.ICommandTemplateHelper.id(),
					"ICommandTemplate",
					_members0);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/publisher/idl/ICommandTemplate:1.0";
	}

	public static com.prilenor.one.services.publisher.idl.ICommandTemplate read(
		org.omg.CORBA.portable.InputStream istream) {
		com.prilenor.one.services.publisher.idl.ICommandTemplate value =
			new com.prilenor.one.services.publisher.idl.ICommandTemplate();
		value.template = com.prilenor.one.services.publisher.idl.IStringHelper.read(istream);
		value.tokens = com.prilenor.one.services.publisher.idl.ICommandTokenArrayHelper.read(istream);
		return value;
	}

	public static void write(
		org.omg.CORBA.portable.OutputStream ostream,
		com.prilenor.one.services.publisher.idl.ICommandTemplate value) {
		com.prilenor.one.services.publisher.idl.IStringHelper.write(ostream, value.template);
		// Tokens follow the template on the wire; the array helper writes each token's own fields
		// through ICommandTokenHelper.
		com.prilenor.one.services.publisher.idl.ICommandTokenArrayHelper.write(ostream, value.tokens);
	}

}
