/*
 * Marshals ILog4jService object references under a usage-module alias TypeCode. type() wraps the
 * log4jservice-module TypeCode in that alias, while read and write defer entirely to the
 * log4jservice-module helper, so only the type tag differs from that helper.
 */
package com.prilenor.one.services.mgmt.usage.idl;

import com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper for the ILog4jService alias in the usage IDL module; delegates to the log4jservice helper.
 */

public class ILog4jServiceHelper {
	private static TypeCode _type;

	public ILog4jServiceHelper() {
	};
	public static void insert(Any a, ILog4jService that) {
		a.type(type());
		write(a.create_output_stream(), that);
	}
	public static ILog4jService extract(Any a) {
		// Only an Any tagged with an equivalent TypeCode is read; anything else raises
		// BAD_TYPECODE.
		if (!a.type().equivalent(type()))
			throw new BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}
	public static TypeCode type() {
		if (_type == null) {
			TypeCode _ptc = com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceHelper
					.type();
			_type = _orb().create_alias_tc(id(), "ILog4jService", _ptc);
		}
		return _type;
	}
	/**
	 * ORB.init() with no arguments returns the singleton ORB, which is enough for creating
	 * TypeCodes.
	 */
	public static ORB _orb() {
		return ORB.init();
	}
	public static String id() {
		return "IDL:com/prilenor/one/services/mgmt/usage/idl/ILog4jService:1.0";
	}
	public static ILog4jService read(InputStream in) {
		return com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceHelper
				.read(in);
	}
	public static void write(OutputStream out,
			ILog4jService that) {
		com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceHelper.write(out, that);
	}
}
