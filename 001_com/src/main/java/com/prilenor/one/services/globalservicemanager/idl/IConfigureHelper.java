/*
 * Converts IConfigure object references to and from CORBA streams and Any values, and narrows
 * generic references to the typed interface. write puts the reference on the stream. read takes it
 * back and narrows it, which creates a stub when the received object is not already an IConfigure.
 * The interface type code is created on first use from the singleton ORB and then cached.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;

// =======================================================================================
/**
 * Helper class
 */
// =======================================================================================
public class IConfigureHelper {
	private static TypeCode _type;

	public static void insert(org.omg.CORBA.Any any, IConfigure that) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
	}

	public static IConfigure extract(org.omg.CORBA.Any any) {
		// equal requires an exact type-code match, so an alias of this interface's code is
		// rejected.
		if (any.type().equal(type())) {
			org.omg.CORBA.portable.InputStream in = any.create_input_stream();
			return read(in);
		} else
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			_type = _orb().create_interface_tc((String) id(), "IConfigure");
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		org.omg.CORBA.ORB o = org.omg.CORBA.ORB.init();
		return o;
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/globalservicemanager/idl/IConfigure:1.0";
	}

	public static IConfigure read(org.omg.CORBA.portable.InputStream in) {
		return (IConfigure) (IConfigureHelper.narrow(in.read_Object()));
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, IConfigure _value) {
		out.write_Object(_value);
	}

	public static IConfigure narrow(org.omg.CORBA.Object _serverObject) throws org.omg.CORBA.BAD_PARAM {
		if (_serverObject == null)
			return null;
		if (_serverObject instanceof IConfigure) {
			return (IConfigure) _serverObject;
		} else if (_serverObject._is_a(IConfigureHelper.id())) {
			_IConfigureStub localObj = new _IConfigureStub();
			localObj._set_delegate(((org.omg.CORBA.portable.ObjectImpl) _serverObject)._get_delegate());
			return localObj;
		}
		throw new org.omg.CORBA.BAD_PARAM();
	}

} // class IConfigureHelper
