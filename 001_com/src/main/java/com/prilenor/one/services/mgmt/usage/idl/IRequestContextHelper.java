/*
 * Marshals IRequestContext values under an alias TypeCode declared in the usage IDL module. The
 * alias content is the common-module TypeCode, and the stream encoding is left entirely to the
 * common-module helper's read and write.
 */
package com.prilenor.one.services.mgmt.usage.idl;

import com.prilenor.one.common.idl.IRequestContext;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper for the IRequestContext alias in the usage IDL module; delegates to the common helper.
 */
public class IRequestContextHelper {
	private static TypeCode _type;

	public IRequestContextHelper() {
	};
	public static void insert(Any a, IRequestContext that) {
		a.type(type());
		write(a.create_output_stream(), that);
	}
	public static IRequestContext extract(Any a) {
		// BAD_TYPECODE is thrown when the Any's TypeCode is not equivalent to this alias, before
		// its stream is opened.
		if (!a.type().equivalent(type()))
			throw new BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}
	public static TypeCode type() {
		// Cached after the first call: the common-module TypeCode is fetched once and wrapped in
		// an alias carrying this module's repository id.
		if (_type == null) {
			TypeCode _ptc = com.prilenor.one.common.idl.IRequestContextHelper
					.type();
			_type = _orb().create_alias_tc(id(), "IRequestContext", _ptc);
		}
		return _type;
	}
	public static ORB _orb() {
		return ORB.init();
	}
	public static String id() {
		return "IDL:com/prilenor/one/services/mgmt/usage/idl/IRequestContext:1.0";
	}
	public static IRequestContext read(InputStream in) {
		return com.prilenor.one.common.idl.IRequestContextHelper
				.read(in);
	}
	public static void write(OutputStream out,
			IRequestContext that) {
		com.prilenor.one.common.idl.IRequestContextHelper.write(out, that);
	}
}
