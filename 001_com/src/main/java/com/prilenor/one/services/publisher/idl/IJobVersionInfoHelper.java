/*
 * Converts IJobVersionInfo values to and from the CORBA stream format and describes them with a
 * five-member struct TypeCode named by id(). write and read handle the fields in the same fixed
 * order as type(). The two nested structs and the two strings go through their helpers, and the
 * file size goes straight to the stream as a 64-bit integer. The TypeCode is built once and cached
 * in _type.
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
Helper for reading, writing and describing {@link IJobVersionInfo}.
*/
public class IJobVersionInfoHelper {
	private static TypeCode _type = null;

	public static void insert(Any any, IJobVersionInfo that) {
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static IJobVersionInfo extract(Any any) {
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");

		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null) {
			// Five members in the order that read and write use.
			StructMember [] members = new StructMember [5];
			TypeCode tcOfMember = null;

			tcOfMember = ICollectionVersionInfoHelper.type();
			members [0] = new StructMember("cvInfo", tcOfMember, null);

			tcOfMember = IProgramBaseInfoHelper.type();
			members [1] =
				new StructMember("pgmBaseInfo", tcOfMember, null);

			tcOfMember = IStringHelper.type();
			members [2] =
				new StructMember("clientFileName", tcOfMember, null);

			tcOfMember = IStringHelper.type();
			members [3] =
				new StructMember("primaryOutputFormat", tcOfMember, null);

			// fileSize is an IDL long long, the 64-bit type that matches the Java long field and
			// the read_longlong and write_longlong calls.
			tcOfMember = _orb().get_primitive_tc(TCKind.tk_longlong);
			members [4] = new StructMember("fileSize", tcOfMember, null);

			_type =
				_orb().create_struct_tc(id(), "IJobVersionInfo", members);
		}
		return _type;
	}

	public static ORB _orb() {
		return ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/publisher/idl/IJobVersionInfo:1.0";
	}

	/**
	 * Reads in the same order write emits, ending with the 64-bit size; reordering either side
	 * breaks the layout.
	 */
	public static IJobVersionInfo read(InputStream in) {
		IJobVersionInfo value = new IJobVersionInfo();

		value.cvInfo = ICollectionVersionInfoHelper.read(in);
		value.pgmBaseInfo = IProgramBaseInfoHelper.read(in);
		value.clientFileName = IStringHelper.read(in);
		value.primaryOutputFormat = IStringHelper.read(in);
		value.fileSize = in.read_longlong();
		return value;
	}

	public static void write(OutputStream out,
		IJobVersionInfo value) {

		ICollectionVersionInfoHelper.write(out, value.cvInfo);
		IProgramBaseInfoHelper.write(out, value.pgmBaseInfo);
		IStringHelper.write(out, value.clientFileName);
		IStringHelper.write(out, value.primaryOutputFormat);
		out.write_longlong(value.fileSize);
	}

}
