/*
 * Marshals IUsageEventTypeInfo values under an alias TypeCode in the usage IDL module. The alias
 * content is the mgmt usage TypeCode, and read and write pass through to the mgmt usage helper, so
 * this helper adds only the usage-module type tag.
 */
package com.prilenor.one.services.mgmt.usage.idl;

import com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper for the IUsageEventTypeInfo alias in the usage IDL module; delegates to the mgmt helper.
 */
public class IUsageEventTypeInfoHelper {
	private static TypeCode _type;

	public IUsageEventTypeInfoHelper() {
	};
	public static void insert(Any a, IUsageEventTypeInfo that) {
		a.type(type());
		write(a.create_output_stream(), that);
	}
	public static IUsageEventTypeInfo extract(Any a) {
		// A mismatched TypeCode on the Any causes BAD_TYPECODE; only equivalent values reach read.
		if (!a.type().equivalent(type()))
			throw new BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}
	public static TypeCode type() {
		// The first call fetches the mgmt usage TypeCode and wraps it in the alias; the result is
		// cached in _type and reused afterwards.
		if (_type == null) {
			TypeCode _ptc = com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfoHelper
					.type();// mgmt
			_type = _orb().create_alias_tc(id(), "IUsageEventTypeInfo", _ptc);
		}
		return _type;
	}
	public static ORB _orb() {
		return ORB.init();
	}
	public static String id() {
		return "IDL:com/prilenor/one/services/mgmt/usage/idl/IUsageEventTypeInfo:1.0";
	}
	public static IUsageEventTypeInfo read(InputStream in) {
		return com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfoHelper
				.read(in);// mgmt
	}
	public static void write(OutputStream out,
			IUsageEventTypeInfo that) {
		com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfoHelper.write(out, that);// mgmt
	}
}
