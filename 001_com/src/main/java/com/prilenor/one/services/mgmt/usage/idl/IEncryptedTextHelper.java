/*
 * Marshals IEncryptedText values under an alias TypeCode named in the usage IDL module. The alias
 * is layered over the common-module TypeCode, and reading and writing go through the common-module
 * helper unchanged.
 */
package com.prilenor.one.services.mgmt.usage.idl;

import com.prilenor.one.common.idl.IEncryptedText;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper for the IEncryptedText alias in the usage IDL module; delegates to the common helper.
 */
public class IEncryptedTextHelper {
	private static TypeCode _type;

	public IEncryptedTextHelper() {
	};
	public static void insert(Any a, IEncryptedText that) {
		a.type(type());
		write(a.create_output_stream(), that);
	}
	public static IEncryptedText extract(Any a) {
		// An Any carrying any other TypeCode is refused with BAD_TYPECODE, so extract only reads
		// values tagged with this alias.
		if (!a.type().equivalent(type()))
			throw new BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}
	public static TypeCode type() {
		// The alias is created lazily on the first type() call and kept in _type, so insert and
		// extract compare against one shared TypeCode.
		if (_type == null) {
			TypeCode _ptc = com.prilenor.one.common.idl.IEncryptedTextHelper
					.type();
			_type = _orb().create_alias_tc(id(), "IEncryptedText", _ptc);
		}
		return _type;
	}
	public static ORB _orb() {
		return ORB.init();
	}
	public static String id() {
		return "IDL:com/prilenor/one/services/mgmt/usage/idl/IEncryptedText:1.0";
	}
	public static IEncryptedText read(InputStream in) {
		return com.prilenor.one.common.idl.IEncryptedTextHelper
				.read(in);
	}
	public static void write(OutputStream out,
			IEncryptedText that) {
		com.prilenor.one.common.idl.IEncryptedTextHelper.write(out, that);
	}
}
