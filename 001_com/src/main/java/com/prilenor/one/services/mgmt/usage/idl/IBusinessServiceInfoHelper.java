/*
 * Marshals IBusinessServiceInfo values under a usage-module alias TypeCode. The alias wraps the
 * services-module TypeCode, and read and write pass straight to the services-module helper, so
 * values are encoded exactly as that helper encodes them.
 */
package com.prilenor.one.services.mgmt.usage.idl;

import com.prilenor.one.services.idl.IBusinessServiceInfo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper for the IBusinessServiceInfo alias in the usage IDL module; delegates to the services helper.
 */
public class IBusinessServiceInfoHelper {
	private static TypeCode _type;

	public IBusinessServiceInfoHelper() {
	};
	public static void insert(Any a, IBusinessServiceInfo that) {
		a.type(type());
		write(a.create_output_stream(), that);
	}
	public static IBusinessServiceInfo extract(Any a) {
		// Rejects any Any whose TypeCode is not equivalent to this alias, throwing BAD_TYPECODE
		// before anything is read.
		if (!a.type().equivalent(type()))
			throw new BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}
	/**
	 * Built on first call and cached in _type; later calls return the same alias, whose content
	 * type is the services-module TypeCode.
	 */
	public static TypeCode type() {
		if (_type == null) {
			TypeCode _ptc = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.type();
			_type = _orb().create_alias_tc(id(), "IBusinessServiceInfo", _ptc);
		}
		return _type;
	}
	public static ORB _orb() {
		return ORB.init();
	}
	public static String id() {
		return "IDL:com/prilenor/one/services/mgmt/usage/idl/IBusinessServiceInfo:1.0";
	}
	public static IBusinessServiceInfo read(InputStream in) {
		return com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read(in);
	}
	public static void write(OutputStream out, IBusinessServiceInfo that) 
	{
		com.prilenor.one.services.idl.IBusinessServiceInfoHelper.write(out, that);
	}
}
