/*
 * Converts ILinkableInfo values to and from the CORBA stream format. The struct has a single uuid
 * member, dest, so read and write each handle only that one value. insert and extract use the same
 * steps for Any values, with a TypeCode check on extract.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
Helper for reading, writing and describing {@link ILinkableInfo}.
*/
public class ILinkableInfoHelper {
	private static TypeCode _type = null;

	public static void insert(Any any, ILinkableInfo that) {
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static ILinkableInfo extract(Any any) {
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");

		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null) {
			// A single member, so the struct TypeCode has exactly one slot.
			StructMember [] members = new StructMember [1];
			TypeCode tcOfMember = null;

			tcOfMember = IUuidHelper.type();
			members [0] = new StructMember("dest", tcOfMember, null);

			_type =
				_orb().create_struct_tc(id(), "ILinkableInfo", members);
		}
		return _type;
	}

	public static ORB _orb() {
		return ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/publisher/idl/ILinkableInfo:1.0";
	}

	/**
	 * Builds a new instance with the default constructor and sets dest from the stream.
	 */
	public static ILinkableInfo read(InputStream in) {
		ILinkableInfo value = new ILinkableInfo();

		value.dest = IUuidHelper.read(in);
		return value;
	}

	public static void write(OutputStream out,
		ILinkableInfo value) {

		IUuidHelper.write(out, value.dest);
	}

}
