/*
 * Converts ILinkInfo values to and from the CORBA stream format. The base info and the keyword
 * info are nested structs written by their own helpers, so the keyword flag and the keyword array
 * appear inline between them and the referenced uuid. type(), read and write share one member
 * order, and the TypeCode is cached after it is first built.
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
Helper for reading, writing and describing {@link ILinkInfo}.
*/
public class ILinkInfoHelper {
	private static TypeCode _type = null;

	public static void insert(Any any, ILinkInfo that) {
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static ILinkInfo extract(Any any) {
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");

		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null) {
			StructMember [] members = new StructMember [3];
			TypeCode tcOfMember = null;

			tcOfMember = IBaseObjectInfoHelper.type();
			members [0] = new StructMember("baseInfo", tcOfMember, null);

			// The nested keyword struct uses IKeywordInfoHelper's TypeCode, so changes to that
			// struct change this one as well.
			tcOfMember = IKeywordInfoHelper.type();
			members [1] = new StructMember("keywords", tcOfMember, null);

			tcOfMember = IUuidHelper.type();
			members [2] =
				new StructMember("referencedObject", tcOfMember, null);

			_type =
				_orb().create_struct_tc(id(), "ILinkInfo", members);
		}
		return _type;
	}

	public static ORB _orb() {
		return ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/publisher/idl/ILinkInfo:1.0";
	}

	/**
	 * Starts from the default constructor, then fills all three fields in the order write emits
	 * them.
	 */
	public static ILinkInfo read(InputStream in) {
		ILinkInfo value = new ILinkInfo();

		value.baseInfo = IBaseObjectInfoHelper.read(in);
		value.keywords = IKeywordInfoHelper.read(in);
		value.referencedObject = IUuidHelper.read(in);
		return value;
	}

	public static void write(OutputStream out,
		ILinkInfo value) {

		IBaseObjectInfoHelper.write(out, value.baseInfo);
		IKeywordInfoHelper.write(out, value.keywords);
		IUuidHelper.write(out, value.referencedObject);
	}

}
