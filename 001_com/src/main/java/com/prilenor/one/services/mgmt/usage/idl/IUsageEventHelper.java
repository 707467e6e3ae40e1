/*
 * Marshals IUsageEvent values under a usage-module alias TypeCode. The alias wraps the TypeCode
 * from the mgmt usage helper, and read and write delegate to that helper, so the usage-service
 * module and the mgmt module share one wire encoding for usage events.
 */
package com.prilenor.one.services.mgmt.usage.idl;

import com.prilenor.one.mgmt.usage.idl.IUsageEvent;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper for the IUsageEvent alias in the usage IDL module; delegates to the mgmt helper.
 */ 
public class IUsageEventHelper {
	private static TypeCode _type;

	public IUsageEventHelper() {
	};
	public static void insert(Any a, IUsageEvent that) {
		a.type(type());
		write(a.create_output_stream(), that);
	}
	public static IUsageEvent extract(Any a) {
		// Any values whose TypeCode is not equivalent to this alias raise BAD_TYPECODE instead of
		// being read.
		if (!a.type().equivalent(type()))
			throw new BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}
	public static TypeCode type() {
		// Lazily builds the alias on first use and caches it in _type; its content TypeCode comes
		// from the mgmt usage helper.
		if (_type == null) {
			TypeCode _ptc = com.prilenor.one.mgmt.usage.idl.IUsageEventHelper
					.type(); // mgmt
			_type = _orb().create_alias_tc(id(), "IUsageEvent", _ptc);
		}
		return _type;
	}
	public static ORB _orb() {
		return ORB.init();
	}
	public static String id() {
		return "IDL:com/prilenor/one/services/mgmt/usage/idl/IUsageEvent:1.0";
	}
	public static IUsageEvent read(InputStream in) {
		return com.prilenor.one.mgmt.usage.idl.IUsageEventHelper
				.read(in);// mgmt
	}
	public static void write(OutputStream out,
			IUsageEvent that) {
		com.prilenor.one.mgmt.usage.idl.IUsageEventHelper.write(out, that);// mgmt
	}
}
