/*
 * Converts IJobOutputInfo values to and from the CORBA stream format and describes them with a
 * struct TypeCode named by id(). write and read handle the nine fields in one fixed order: nested
 * structs, uuids, strings and the date go through their helpers, while the two shorts use the
 * stream directly. type() lists the members in the same order. insert and extract apply this to
 * Any values, and the TypeCode is built on first use and then kept in _type.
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
Helper for reading, writing and describing {@link IJobOutputInfo}.
*/
public class IJobOutputInfoHelper {
	/**
	 * Cached struct TypeCode; stays null until type() first runs and is reused afterwards.
	 */
	private static TypeCode _type = null;

	public static void insert(Any any, IJobOutputInfo that) {
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static IJobOutputInfo extract(Any any) {
		// A TypeCode mismatch ends in BAD_TYPECODE before any bytes are read from the Any.
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");

		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null) {
			StructMember [] members = new StructMember [9];
			TypeCode tcOfMember = null;

			tcOfMember = ICollectionInfoHelper.type();
			members [0] =
				new StructMember("collectionInfo", tcOfMember, null);

			tcOfMember = IExceptionableInfoHelper.type();
			members [1] =
				new StructMember("exceptionInfo", tcOfMember, null);

			tcOfMember = IUuidHelper.type();
			members [2] = new StructMember("job", tcOfMember, null);

			// completionStatus and rating are IDL shorts, matching the Java short fields and the
			// read_short and write_short calls.
			tcOfMember = _orb().get_primitive_tc(TCKind.tk_short);
			members [3] =
				new StructMember("completionStatus", tcOfMember, null);

			tcOfMember = IUuidArrayHelper.type();
			members [4] =
				new StructMember("outputObjects", tcOfMember, null);

			tcOfMember = _orb().get_primitive_tc(TCKind.tk_short);
			members [5] = new StructMember("rating", tcOfMember, null);

			// initialSection and htmlVersion are described by IStringHelper, while job and
			// outputObjects use the uuid helpers.
			tcOfMember = IStringHelper.type();
			members [6] =
				new StructMember("initialSection", tcOfMember, null);

			// runDate is a nested IDate struct whose layout comes from IDateHelper.
			tcOfMember = IDateHelper.type();
			members [7] =
				new StructMember("runDate", tcOfMember, null);

			tcOfMember = IStringHelper.type();
			members [8] =
				new StructMember("htmlVersion", tcOfMember, null);

			_type =
				_orb().create_struct_tc(id(), "IJobOutputInfo", members);
		}
		return _type;
	}

	public static ORB _orb() {
		return ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/publisher/idl/IJobOutputInfo:1.0";
	}

	/**
	 * The read order must mirror write exactly; moving one call misaligns every field after it.
	 */
	public static IJobOutputInfo read(InputStream in) {
		IJobOutputInfo value = new IJobOutputInfo();

		value.collectionInfo = ICollectionInfoHelper.read(in);
		value.exceptionInfo = IExceptionableInfoHelper.read(in);
		value.job = IUuidHelper.read(in);
		value.completionStatus = in.read_short();
		value.outputObjects = IUuidArrayHelper.read(in);
		value.rating = in.read_short();
		value.initialSection = IStringHelper.read(in);
		value.runDate = IDateHelper.read(in);
		value.htmlVersion = IStringHelper.read(in);
		return value;
	}

	public static void write(OutputStream out,
		IJobOutputInfo value) {

		ICollectionInfoHelper.write(out,
			value.collectionInfo);
		IExceptionableInfoHelper.write(out,
			value.exceptionInfo);
		IUuidHelper.write(out, value.job);
		out.write_short(value.completionStatus);
		IUuidArrayHelper.write(out, value.outputObjects);
		out.write_short(value.rating);
		IStringHelper.write(out, value.initialSection);
		IDateHelper.write(out, value.runDate);
		IStringHelper.write(out, value.htmlVersion);
	}

}
