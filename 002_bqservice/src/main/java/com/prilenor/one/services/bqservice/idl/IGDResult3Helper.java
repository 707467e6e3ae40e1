/*
 * Converts IGDResult3 between objects and CORBA streams or Any values, building its four-member
 * struct type code once and caching it in _type. The members travel in the order bqyDocInfo,
 * exportedFileInfoList, content, isLocal, and type(), read and write must all keep that order.
 * IBQYDocInfoHelper, IExportedFileInfoListHelper and ByteContentHelper encode the nested values,
 * while isLocal is written as a single CORBA boolean.
 */
package com.prilenor.one.services.bqservice.idl;

public class IGDResult3Helper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(
		org.omg.CORBA.Any any,
		IGDResult3 value) {
		any.type(type());
		write(any.create_output_stream(), value);
	} //end insert

	public static IGDResult3 extract(org.omg.CORBA.Any any) {
		if (!any.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	} //end extract

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.StructMember[] _member = new org.omg.CORBA.StructMember[4];

			_member[0] =
				new org.omg.CORBA.StructMember(
					"bqyDocInfo",
					IBQYDocInfoHelper.type(),
					null);
			_member[1] =
				new org.omg.CORBA.StructMember(
					"exportedFileInfoList",
					IExportedFileInfoListHelper.type(),
					null);
			_member[2] =
				new org.omg.CORBA.StructMember(
					"content",
					ByteContentHelper.type(),
					null);
			// isLocal uses the primitive boolean type code, which matches the read_boolean and
			// write_boolean calls below.
			_member[3] =
				new org.omg.CORBA.StructMember(
					"isLocal",
					_orb().get_primitive_tc(
						org.omg.CORBA.TCKind.tk_boolean),
					null);

			_type =
				_orb().create_struct_tc(IGDResult3Helper.id(), "IGDResult3", _member);
		} //end if null

		return _type;
	} //end type

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	} //end _orb

	public static String id() {
		return "IDL:com/prilenor/one/services/bqservice/idl/IGDResult3:1.0";
	} //end id

	/**
	 * Each read consumes exactly the bytes its matching write produced, so the order here must
	 * mirror write step for step.
	 */
	public static IGDResult3 read(org.omg.CORBA.portable.InputStream in) {
		IGDResult3 result = new IGDResult3();

		result.bqyDocInfo = IBQYDocInfoHelper.read(in);

		result.exportedFileInfoList = IExportedFileInfoListHelper.read(in);

		result.content = ByteContentHelper.read(in);

		result.isLocal = (in.read_boolean());

		return result;
	} //end read

	public static void write(
		org.omg.CORBA.portable.OutputStream out,
		IGDResult3 value) {
		IBQYDocInfoHelper.write(out, value.bqyDocInfo);

		IExportedFileInfoListHelper.write(
			out,
			value.exportedFileInfoList);

		ByteContentHelper.write(out, value.content);

		out.write_boolean(value.isLocal);
	} //end write

} //end helper
