/*
 * Treats a product id as an alias of the IUuid type. Its type code wraps IUuidHelper's type under
 * its own repository id and is built once and cached. read and write pass straight to IUuidHelper,
 * so a product id has the same wire form as an IUuid string.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/**
 * Helper class for : IProductId
 *
 */
public class IProductIdHelper {
	private static org.omg.CORBA.TypeCode _type;
	
	public static void insert(org.omg.CORBA.Any any, String s) {
		any.type(type());
		write(any.create_output_stream(), s);
	}
	
	public static String extract(org.omg.CORBA.Any any) {
		// Accepts an Any whose type is equivalent to this alias, not only one that is identical to
		// it.
		if(!any.type().equivalent(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}
	
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
            org.omg.CORBA.TypeCode _atype = IUuidHelper.type();
			_type = _orb().create_alias_tc(id(), "IProductId", _atype);
		}
		return _type;
	}
	
	/**
	 * Returns the singleton ORB.
	 */
	public static org.omg.CORBA.ORB _orb() {
	    return org.omg.CORBA.ORB.init();
	}
	
	
	public static String id() {
		return "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductId:1.0";
	}
	
	public static String read(org.omg.CORBA.portable.InputStream in) {
		String s;
		s = IUuidHelper.read(in);
		return s;
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, String s) {
		IUuidHelper.write(out, s);
	}
}
