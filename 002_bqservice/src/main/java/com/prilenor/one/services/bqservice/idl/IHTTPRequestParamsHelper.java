/*
 * Converts IHTTPRequestParams between objects and CORBA streams or Any values, using a struct type
 * code that is built once and cached in _type. All three members are encoded by
 * IPropertyListHelper, so on the wire they are three property lists back to back, in the order
 * formParams, urlParams, cookies.
 */
package com.prilenor.one.services.bqservice.idl;

public class IHTTPRequestParamsHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(
		org.omg.CORBA.Any any,
		IHTTPRequestParams value) {
		any.type(type());
		write(any.create_output_stream(), value);
	} //end insert

	/**
	 * Checks type codes first, so an Any holding some other type is refused with BAD_TYPECODE.
	 */
	public static IHTTPRequestParams extract(org.omg.CORBA.Any any) {
		if (!any.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE(
				"Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	} //end extract

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// All three members have the same type, so only their position tells them apart.
			// Swapping entries here, or in read and write, would silently exchange the lists.
			org.omg.CORBA.StructMember[] _member = new org.omg.CORBA.StructMember[3];

			_member[0] =
				new org.omg.CORBA.StructMember(
					"formParams",
					IPropertyListHelper.type(),
					null);
			_member[1] =
				new org.omg.CORBA.StructMember(
					"urlParams",
					IPropertyListHelper.type(),
					null);
			_member[2] =
				new org.omg.CORBA.StructMember(
					"cookies",
					IPropertyListHelper.type(),
					null);

			_type =
				_orb().create_struct_tc(
					IHTTPRequestParamsHelper.id(),
					"IHTTPRequestParams",
					_member);
		} //end if null

		return _type;
	} //end type

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	} //end _orb

	public static String id() {
		return "IDL:com/prilenor/one/services/bqservice/idl/IHTTPRequestParams:1.0";
	} //end id

	/**
	 * Reads the three lists in the same order that write emits them.
	 */
	public static IHTTPRequestParams read(org.omg.CORBA.portable.InputStream in) {
		IHTTPRequestParams result = new IHTTPRequestParams();

		result.formParams = IPropertyListHelper.read(in);

		result.urlParams = IPropertyListHelper.read(in);

		result.cookies = IPropertyListHelper.read(in);

		return result;
	} //end read

	public static void write(
		org.omg.CORBA.portable.OutputStream out,
		IHTTPRequestParams value) {
		IPropertyListHelper.write(out, value.formParams);

		IPropertyListHelper.write(out, value.urlParams);

		IPropertyListHelper.write(out, value.cookies);
	} //end write

} //end helper
