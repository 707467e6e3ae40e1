/*
 * Moves IDeploy object references through CORBA streams and Any values, and narrows plain
 * references to IDeploy. write sends the reference as an object. read receives one and passes it
 * to narrow, which wraps foreign references in an _IDeployStub. type() builds the interface type
 * code from id() on the first call and reuses it afterwards.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;

// =======================================================================================
/**
 * Helper class
 */
// =======================================================================================
public class IDeployHelper {
	private static TypeCode _type;

	public static void insert(org.omg.CORBA.Any any, IDeploy that) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
	}

	public static IDeploy extract(org.omg.CORBA.Any any) {
		// An Any whose type code differs in any way, including an alias of this interface, is
		// rejected with BAD_TYPECODE before any bytes are read.
		if (any.type().equal(type())) {
			org.omg.CORBA.portable.InputStream in = any.create_input_stream();
			return read(in);
		} else
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			_type = _orb().create_interface_tc((String) id(), "IDeploy");
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		org.omg.CORBA.ORB o = org.omg.CORBA.ORB.init();
		return o;
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/globalservicemanager/idl/IDeploy:1.0";
	}

	public static IDeploy read(org.omg.CORBA.portable.InputStream in) {
		return (IDeploy) (IDeployHelper.narrow(in.read_Object()));
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, IDeploy _value) {
		out.write_Object(_value);
	}

	public static IDeploy narrow(org.omg.CORBA.Object _serverObject) throws org.omg.CORBA.BAD_PARAM {
		// A nil reference narrows to null instead of failing. A reference whose _is_a check fails
		// raises BAD_PARAM.
		if (_serverObject == null)
			return null;
		if (_serverObject instanceof IDeploy) {
			return (IDeploy) _serverObject;
		} else if (_serverObject._is_a(IDeployHelper.id())) {
			_IDeployStub localObj = new _IDeployStub();
			localObj._set_delegate(((org.omg.CORBA.portable.ObjectImpl) _serverObject)._get_delegate());
			return localObj;
		}
		throw new org.omg.CORBA.BAD_PARAM();
	}

} // class IDeployHelper
