/*
 * Converts IJobInfo values to and from the CORBA stream format and describes them with a struct
 * TypeCode named by the repository id from id(). write and read walk the nine fields in one fixed
 * order. Nested structs, sequences and uuid strings go to their own helpers, and the two booleans
 * go straight to the stream. type() lists the members in that same order. insert and extract apply
 * the same steps to Any values, and the TypeCode is built once and then reused from _type.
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
Helper for reading, writing and describing {@link IJobInfo}.
*/
public class IJobInfoHelper {
	/**
	 * Cached struct TypeCode; null until the first call to type() builds it, then returned as is
	 * on later calls.
	 */
	private static TypeCode _type = null;

	public static void insert(Any any, IJobInfo that) {
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static IJobInfo extract(Any any) {
		// An Any whose TypeCode does not equal this struct's is rejected with BAD_TYPECODE, so a
		// value of another type is never decoded as an IJobInfo.
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");

		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null) {
			// Nine slots, one per field; the order here must be the same order that read and write
			// use, or the TypeCode no longer describes the bytes on the stream.
			StructMember [] members = new StructMember [9];
			TypeCode tcOfMember = null;

			tcOfMember = IVersionedCollectionInfoHelper.type();
			members [0] =
				new StructMember("collectionInfo", tcOfMember, null);

			tcOfMember = IParameterInfoArrayHelper.type();
			members [1] = new StructMember("param", tcOfMember, null);

			tcOfMember = IPODataMoverHelper.type();
			members [2] = new StructMember("objectData", tcOfMember, null);

			tcOfMember = IUuidHelper.type();
			members [3] = new StructMember("outputMetatype", tcOfMember, null);
			
			tcOfMember = IUuidHelper.type();
			members [4] = new StructMember("product", tcOfMember, null);

			tcOfMember = IUuidHelper.type();
			members [5] = new StructMember("program", tcOfMember, null);

			tcOfMember = IUuidArrayHelper.type();
			members [6] =
				new StructMember("requiredFiles", tcOfMember, null);

			// Both single sign-on flags use the ORB's primitive boolean TypeCode rather than a
			// helper, matching read_boolean and write_boolean below.
			tcOfMember = _orb().get_primitive_tc(TCKind.tk_boolean);
			members [7] = new StructMember("ssoAllowed", tcOfMember, null);

			tcOfMember = _orb().get_primitive_tc(TCKind.tk_boolean);
			members [8] = new StructMember("ssoSupported", tcOfMember, null);

			_type =
				_orb().create_struct_tc(id(), "IJobInfo", members);
		}
		return _type;
	}

	public static ORB _orb() {
		return ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/publisher/idl/IJobInfo:1.0";
	}

	/**
	 * Fields are read in exactly the order write emits them; swapping any two calls on either side
	 * shifts every later field onto the wrong bytes.
	 */
	public static IJobInfo read(InputStream in) {
		IJobInfo value = new IJobInfo();

		value.collectionInfo = IVersionedCollectionInfoHelper.read(in);
		value.param = IParameterInfoArrayHelper.read(in);
		value.objectData = IPODataMoverHelper.read(in);
		value.outputMetatype = IUuidHelper.read(in);
		value.product = IUuidHelper.read(in);
		value.program = IUuidHelper.read(in);
		value.requiredFiles = IUuidArrayHelper.read(in);
		value.ssoAllowed = in.read_boolean();
		value.ssoSupported = in.read_boolean();
		return value;
	}

	public static void write(
		OutputStream out,
		IJobInfo value) {

		IVersionedCollectionInfoHelper.write(
			out,
			value.collectionInfo);
		IParameterInfoArrayHelper.write(out, value.param);
		IPODataMoverHelper.write(out, value.objectData);
		IUuidHelper.write(out, value.outputMetatype);
		IUuidHelper.write(out, value.product);
		IUuidHelper.write(out, value.program);
		IUuidArrayHelper.write(out, value.requiredFiles);
		out.write_boolean(value.ssoAllowed);
		out.write_boolean(value.ssoSupported);
	}

}
