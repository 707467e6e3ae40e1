/*
 * Marshals plain Java strings under the usage-module IString alias TypeCode. The alias wraps the
 * common-module IString TypeCode, and read and write hand the stream to the common-module helper.
 */
package com.prilenor.one.services.mgmt.usage.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper for the IString alias in the usage IDL module; delegates to the common helper.
 */
public class IStringHelper {
	private static TypeCode _type;

	public IStringHelper() {
	};
	public static void insert(Any a, String that) {
		a.type(type());
		write(a.create_output_stream(), that);
	}
	public static String extract(Any a) {
		// Extraction is refused with BAD_TYPECODE unless the Any is tagged with an equivalent
		// TypeCode.
		if (!a.type().equivalent(type()))
			throw new BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}
	public static TypeCode type() {
		// The alias is built once over the common-module TypeCode and held in _type for later
		// calls.
		if (_type == null) {
			TypeCode _ptc = com.prilenor.one.common.idl.IStringHelper
					.type();
			_type = _orb().create_alias_tc(id(), "IString", _ptc);
		}
		return _type;
	}
	public static ORB _orb() {
		return ORB.init();
	}
	public static String id() {
		return "IDL:com/prilenor/one/services/mgmt/usage/idl/IString:1.0";
	}
	public static String read(InputStream in) {
		return com.prilenor.one.common.idl.IStringHelper.read(in);
	}
	public static void write(OutputStream out,
			String that) {
		com.prilenor.one.common.idl.IStringHelper.write(out, that);
	}
}
