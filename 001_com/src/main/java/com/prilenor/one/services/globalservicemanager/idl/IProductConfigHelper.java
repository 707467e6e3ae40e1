/*
 * Converts IProductConfig object references to and from CORBA streams and Any values, and builds
 * the type code for the interface. insert and extract wrap write and read, which marshal the
 * reference with write_Object and read_Object. read narrows what arrives, so the caller gets a
 * typed reference. type() is built on the first call and kept in _type, so later calls return the
 * same TypeCode.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/**
 * Helper class for : IProductConfig
 *
 */
public class IProductConfigHelper {
    private static org.omg.CORBA.TypeCode _type;
	
    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.globalservicemanager.idl.IProductConfig s) {
            any.type(type());
            write(any.create_output_stream(), s);
	}
	
	public static com.prilenor.one.services.globalservicemanager.idl.IProductConfig extract(org.omg.CORBA.Any any) {
            // Only an Any whose type code is equal to this interface's type is accepted; any other
            // raises BAD_TYPECODE before the stream is read.
            if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
            return read(any.create_input_stream());
	}
	
	public static org.omg.CORBA.TypeCode type() {
            if (_type == null) {
                _type = _orb().create_interface_tc(id(), "IProductConfig");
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
		return "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductConfig:1.0";
	}
	
	public static com.prilenor.one.services.globalservicemanager.idl.IProductConfig read(org.omg.CORBA.portable.InputStream in) {
		// read_Object yields a plain CORBA object, and narrow turns it into an IProductConfig or
		// throws BAD_PARAM.
		return (com.prilenor.one.services.globalservicemanager.idl.IProductConfig) narrow(in.read_Object());
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.globalservicemanager.idl.IProductConfig s) {
		out.write_Object(s);
	}
	
	public static com.prilenor.one.services.globalservicemanager.idl.IProductConfig narrow(org.omg.CORBA.Object _o) throws org.omg.CORBA.BAD_PARAM {
		if (_o == null)
			return null;
		if (_o instanceof com.prilenor.one.services.globalservicemanager.idl.IProductConfig)
			return (com.prilenor.one.services.globalservicemanager.idl.IProductConfig) _o;
		// A reference that is neither null nor already an IProductConfig is checked against the
		// repository id. On a match, a new stub takes over the reference's delegate, so calls on
		// the stub reach the same object.
		if (_o._is_a(id())) {
                    _IProductConfigStub stub = new _IProductConfigStub();
                    ((org.omg.CORBA.portable.ObjectImpl) stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl) _o)._get_delegate());
                    return stub;
			}
		// Reached when the object does not report support for this interface's id.
		throw new org.omg.CORBA.BAD_PARAM();
	}
}
