/*
 * Marshals IJobStatusTypeEnum values to and from CORBA streams and Any containers, sending each
 * value as its ordinal in an unsigned 32-bit slot. The enum type code is created from the eight
 * member names on the first type() call and reused after that. read goes through from_int, so
 * unknown ordinals come back as IT_ENUM_MAX.
 */
package com.prilenor.one.services.bqservice.idl;

public class IJobStatusTypeEnumHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(
		org.omg.CORBA.Any any,
		IJobStatusTypeEnum value) {
		any.type(type());
		write(any.create_output_stream(), value);
	} //end insert

	public static IJobStatusTypeEnum extract(org.omg.CORBA.Any any) {
		if (!any.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	} //end extract

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Names are listed in ordinal order 0 to 7, because the enum type code matches members
			// by position.
			final String[] _member_names =
				{
					"STATUS_SUCCESS",
					"STATUS_FAILED",
					"STATUS_CANCELLED",
					"STATUS_COMPILE_FAILED",
					"STATUS_EMAIL_FAILED",
					"STATUS_EXPORT_FAILED",
					"STATUS_PRINT_FAILED",
					"STATUS_PROCESS_FAILED" };

			_type =
				_orb().create_enum_tc(id(), "IJobStatusTypeEnum", _member_names);
		} //end if null

		return _type;
	} //end type

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	} //end _orb

	public static String id() {
		return "IDL:com/prilenor/one/services/bqservice/idl/IJobStatusTypeEnum:1.0";
	} //end id

	public static IJobStatusTypeEnum read(
		org.omg.CORBA.portable.InputStream in) {
		return IJobStatusTypeEnum.from_int(in.read_ulong());
	} //end read

	public static void write(
		org.omg.CORBA.portable.OutputStream out,
		IJobStatusTypeEnum value) {
		out.write_ulong(value.value());
	} //end write

} //end helper
