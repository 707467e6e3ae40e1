/*
 * Marshals IExportedFileTypeEnum values to and from CORBA streams and Any containers. On the first
 * type() call it builds the enum type code and caches it in _type. On the wire an instance travels
 * as its ordinal in an unsigned 32-bit slot, and read turns that number back into a shared
 * constant through from_int.
 */
package com.prilenor.one.services.bqservice.idl;

public class IExportedFileTypeEnumHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(
		org.omg.CORBA.Any any,
		IExportedFileTypeEnum value) {
		any.type(type());
		write(any.create_output_stream(), value);
	} //end insert

	public static IExportedFileTypeEnum extract(org.omg.CORBA.Any any) {
		if (!any.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	} //end extract

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Names must be listed in ordinal order 0 to 3, because an enum type code identifies
			// its members by position.
			final String[] _member_names =
				{
					"EXPORTEDFILE_TYPE_SECTION",
					"EXPORTEDFILE_TYPE_DIALOG",
					"EXPORTEDFILE_TYPE_RESOURCE",
					"EXPORTEDFILE_TYPE_UNDEFINED" };

			_type =
				_orb().create_enum_tc(id(), "IExportedFileTypeEnum", _member_names);
		} //end if null

		return _type;
	} //end type

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	} //end _orb

	public static String id() {
		return "IDL:com/prilenor/one/services/bqservice/idl/IExportedFileTypeEnum:1.0";
	} //end id

	public static IExportedFileTypeEnum read(
		org.omg.CORBA.portable.InputStream in) {
		// Java maps the IDL unsigned long to int, so wire values above Integer.MAX_VALUE arrive
		// negative, and from_int turns them into IT_ENUM_MAX.
		return IExportedFileTypeEnum.from_int(in.read_ulong());
	} //end read

	public static void write(
		org.omg.CORBA.portable.OutputStream out,
		IExportedFileTypeEnum value) {
		out.write_ulong(value.value());
	} //end write

} //end helper
