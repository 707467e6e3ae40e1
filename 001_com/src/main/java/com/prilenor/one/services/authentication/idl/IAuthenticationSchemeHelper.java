/*
 * Converts the authentication scheme enum to and from CORBA streams and Any values, sending it as
 * an unsigned long and describing it with an enum TypeCode built on first use.
 */
package com.prilenor.one.services.authentication.idl;

public class IAuthenticationSchemeHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any a,
			IAuthenticationScheme value) {
		a.type(type());
		write(a.create_output_stream(), value);
	}

	public static IAuthenticationScheme extract(
			org.omg.CORBA.Any a) {
		// Refuses an Any holding any other type before reading its stream.
		if (!a.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		}
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// The label order must match the numeric values 0 to 3, because an enum TypeCode
			// identifies members by position.
			String[] labels = {"NAME_PASSWORD",
					"TOKEN",
					"NONE",
					"OTHER"};
			org.omg.CORBA.ORB orb = _orb();
			_type = orb.create_enum_tc(id(), "IAuthenticationScheme",
					labels);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
		return orb;
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/authentication/idl/IAuthenticationScheme:1.0";
	}

	public static IAuthenticationScheme read(
			org.omg.CORBA.portable.InputStream in) {
		// An unknown number on the wire becomes IT_ENUM_MAX rather than an error.
		return IAuthenticationScheme.from_int(in.read_ulong());
	}

	public static void write(org.omg.CORBA.portable.OutputStream out,
			IAuthenticationScheme value) {
		out.write_ulong(value.value());
	}
}
