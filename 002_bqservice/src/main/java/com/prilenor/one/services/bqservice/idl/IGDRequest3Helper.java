/*
 * Converts IGDRequest3 between objects and CORBA streams or Any values, and describes it with a
 * struct type code that is built on first use and cached in _type. The nine fields travel in one
 * fixed order, which type(), read and write all repeat: openDocInput, docInstanceUUID,
 * sectionName, command, adaptiveState, objectIDList, paramList, hiddenParams, ipAddress. Each text
 * field is handled by the helper for its IDL alias, while adaptiveState is written directly as a
 * signed 32-bit long.
 */
package com.prilenor.one.services.bqservice.idl;

public class IGDRequest3Helper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(
		org.omg.CORBA.Any any,
		IGDRequest3 value) {
		any.type(type());
		write(any.create_output_stream(), value);
	} //end insert

	/**
	 * Rejects an Any whose type code is not equal to this struct's before any bytes are read.
	 */
	public static IGDRequest3 extract(org.omg.CORBA.Any any) {
		if (!any.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	} //end extract

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// The array size must equal the number of struct fields. Adding a field means growing
			// this array and adding the matching step to read and write at the same position.
			org.omg.CORBA.StructMember[] _member = new org.omg.CORBA.StructMember[9];

			_member[0] =
				new org.omg.CORBA.StructMember(
					"openDocInput",
					IOpenDocInputHelper.type(),
					null);
			_member[1] =
				new org.omg.CORBA.StructMember(
					"docInstanceUUID",
					IUuidHelper.type(),
					null);
			_member[2] =
				new org.omg.CORBA.StructMember(
					"sectionName",
					IStringHelper.type(),
					null);
			_member[3] =
				new org.omg.CORBA.StructMember(
					"command",
					IStringHelper.type(),
					null);
			// tk_long is the IDL signed 32-bit integer, which matches the Java int field and the
			// read_long and write_long calls below.
			_member[4] =
				new org.omg.CORBA.StructMember(
					"adaptiveState",
					_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),
					null);
			_member[5] =
				new org.omg.CORBA.StructMember(
					"objectIDList",
					IStringHelper.type(),
					null);
			_member[6] =
				new org.omg.CORBA.StructMember(
					"paramList",
					IStringHelper.type(),
					null);
			_member[7] =
				new org.omg.CORBA.StructMember(
					"hiddenParams",
					IStringHelper.type(),
					null);
			_member[8] =
				new org.omg.CORBA.StructMember(
					"ipAddress",
					IStringHelper.type(),
					null);

			_type =
				_orb().create_struct_tc(
					IGDRequest3Helper.id(),
					"IGDRequest3",
					_member);
		} //end if null

		return _type;
	} //end type

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	} //end _orb

	public static String id() {
		return "IDL:com/prilenor/one/services/bqservice/idl/IGDRequest3:1.0";
	} //end id

	/**
	 * Fields are decoded in declaration order with no tags. A stream written in a different order,
	 * or with a different field count, would put every later value into the wrong field.
	 */
	public static IGDRequest3 read(org.omg.CORBA.portable.InputStream in) {
		IGDRequest3 result = new IGDRequest3();

		result.openDocInput = IOpenDocInputHelper.read(in);

		result.docInstanceUUID = IUuidHelper.read(in);

		result.sectionName = IStringHelper.read(in);

		result.command = IStringHelper.read(in);

		result.adaptiveState = (in.read_long());

		result.objectIDList = IStringHelper.read(in);

		result.paramList = IStringHelper.read(in);

		result.hiddenParams = IStringHelper.read(in);

		result.ipAddress = IStringHelper.read(in);

		return result;
	} //end read

	public static void write(
		org.omg.CORBA.portable.OutputStream out,
		IGDRequest3 value) {
		IOpenDocInputHelper.write(out, value.openDocInput);

		IUuidHelper.write(out, value.docInstanceUUID);

		IStringHelper.write(out, value.sectionName);

		IStringHelper.write(out, value.command);

		out.write_long(value.adaptiveState);

		IStringHelper.write(out, value.objectIDList);

		IStringHelper.write(out, value.paramList);

		IStringHelper.write(out, value.hiddenParams);

		IStringHelper.write(out, value.ipAddress);
	} //end write

} //end helper
