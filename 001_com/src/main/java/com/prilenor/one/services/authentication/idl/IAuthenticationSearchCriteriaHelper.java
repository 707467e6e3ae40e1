/*
 * Marshals the search-criteria struct member by member and describes it with a struct TypeCode
 * built on first use. The member order in the TypeCode, read and write must agree.
 */
package com.prilenor.one.services.authentication.idl;

public class IAuthenticationSearchCriteriaHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any a,
			IAuthenticationSearchCriteria value) {
		a.type(type());
		write(a.create_output_stream(), value);
	}

	public static IAuthenticationSearchCriteria extract(
			org.omg.CORBA.Any a) {
		// Refuses an Any whose TypeCode is not this struct's TypeCode.
		if (!a.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		}
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Two members, base criteria then the authentication system id, in the same order that
			// read and write use.
			org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
			org.omg.CORBA.TypeCode _tc;
			_tc = ISearchCriteriaHelper.type();
			members[0] = new org.omg.CORBA.StructMember("baseSearchCriteria",
					_tc, null);
			// The authentication system is typed as a uuid alias, although the Java field is a
			// plain String.
			_tc = IUuidHelper.type();
			members[1] = new org.omg.CORBA.StructMember("authenticationSystem",
					_tc, null);
			org.omg.CORBA.ORB orb = _orb();
			_type = orb.create_struct_tc(id(),
					"IAuthenticationSearchCriteria", members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
		return orb;
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/authentication/idl/IAuthenticationSearchCriteria:1.0";
	}

	public static IAuthenticationSearchCriteria read(
			org.omg.CORBA.portable.InputStream in) {
		// Fills a fresh instance field by field, in the order that write produces them.
		IAuthenticationSearchCriteria value = new IAuthenticationSearchCriteria();
		value.baseSearchCriteria = ISearchCriteriaHelper.read(in);
		value.authenticationSystem = IUuidHelper.read(in);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out,
			IAuthenticationSearchCriteria value) {
		ISearchCriteriaHelper.write(out,
				value.baseSearchCriteria);
		IUuidHelper.write(out, value.authenticationSystem);
	}
}
