/*
 * Converts IKeywordInfo values to and from the CORBA stream format: one boolean followed by a
 * string sequence, in that order in type(), read and write alike. insert and extract apply the
 * same steps to Any values, and the struct TypeCode is built once and cached.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
Helper for reading, writing and describing {@link IKeywordInfo}.
*/
public class IKeywordInfoHelper {
	private static TypeCode _type = null;

	public static void insert(Any any, IKeywordInfo that) {
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static IKeywordInfo extract(Any any) {
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");

		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null) {
			StructMember [] members = new StructMember [2];
			TypeCode tcOfMember = null;

			// The flag comes first and the keyword sequence second; read and write keep the same
			// order.
			tcOfMember = _orb().get_primitive_tc(TCKind.tk_boolean);
			members [0] =
				new StructMember("defaultKeywords", tcOfMember, null);

			tcOfMember = IStringArrayHelper.type();
			members [1] = new StructMember("keywords", tcOfMember, null);

			_type =
				_orb().create_struct_tc(id(), "IKeywordInfo", members);
		}
		return _type;
	}

	public static ORB _orb() {
		return ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/publisher/idl/IKeywordInfo:1.0";
	}

	/**
	 * The boolean is read before the keyword array, mirroring write.
	 */
	public static IKeywordInfo read(InputStream in) {
		IKeywordInfo value = new IKeywordInfo();

		value.defaultKeywords = in.read_boolean();
		value.keywords = IStringArrayHelper.read(in);
		return value;
	}

	public static void write(OutputStream out,
		IKeywordInfo value) {

		out.write_boolean(value.defaultKeywords);
		IStringArrayHelper.write(out, value.keywords);
	}

}
