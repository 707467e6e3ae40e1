/*
 * Converts authentication service references to and from CORBA streams and Any values. An
 * interface TypeCode is built on first use, and narrow turns generic object references into typed
 * ones.
 */
package com.prilenor.one.services.authentication.idl;

public class IAuthenticationServiceHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any a,
			IAuthenticationService value) {
		a.type(type());
		write(a.create_output_stream(), value);
	}

	public static IAuthenticationService extract(
			org.omg.CORBA.Any a) {
		// Refuses an Any whose type does not match this interface's TypeCode.
		if (!a.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		}
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = _orb();
			_type = orb.create_interface_tc(id(), "IAuthenticationService");
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
		return orb;
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/authentication/idl/IAuthenticationService:1.0";
	}

	public static IAuthenticationService read(
			org.omg.CORBA.portable.InputStream in) {
		// Reads a generic object reference and narrows it, so a null reference comes back as null.
		org.omg.CORBA.Object obj = in.read_Object();
		return narrow(obj);
	}

	public static void write(org.omg.CORBA.portable.OutputStream out,
			IAuthenticationService value) {
		out.write_Object(value);
	}

	/**
	 * Null gives null, and an object that already implements the interface is returned as it is.
	 * Otherwise, if the object reports this repository id, a stub is made that shares its
	 * delegate. Any other object gets BAD_PARAM.
	 */
	public static IAuthenticationService narrow(final org.omg.CORBA.Object obj)
			throws org.omg.CORBA.BAD_PARAM {
		if (obj == null) {
			return null;
		}
		else if (obj instanceof IAuthenticationService) {
			return (IAuthenticationService) obj;
		}
		else if (obj._is_a(id())) {
			// The new stub reuses the existing reference's delegate, so both of them address the
			// same remote object.
			_IAuthenticationServiceStub delegate = new _IAuthenticationServiceStub();
			delegate
					._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
			return (IAuthenticationService) delegate;
		}
		throw new org.omg.CORBA.BAD_PARAM();
	}
}
