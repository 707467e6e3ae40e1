/*
 * Converts IAppLocator references to and from CORBA streams and Any values, and narrows untyped
 * references. The interface typecode is built once from the repository id and cached. insert and
 * extract use it to tag and check Any contents, while read and write move object references and
 * read narrows whatever it reads.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IAppLocatorHelper
{
    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.globalservicemanager.idl.IAppLocator value) {
        any.type(type());
        write(any.create_output_stream(), value);
    }
    
    public static com.prilenor.one.services.globalservicemanager.idl.IAppLocator extract(org.omg.CORBA.Any any) {
        // Uses strict equal rather than equivalent, so an Any tagged with an alias of this
        // interface is rejected.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = any.create_input_stream();
        return read(in);
    }
    
    private static TypeCode _type;
    public static TypeCode type() {
        if (_type == null)
        {
            _type = _orb().create_interface_tc(id(), "IAppLocator");
        }
        return _type;
    }
    
    public static org.omg.CORBA.ORB _orb() {
        // The no-argument ORB.init returns the singleton ORB, which is enough for building
        // typecodes.
        return ORB.init();
    }
    public static String id() {
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IAppLocator:1.0";
    }
    public static com.prilenor.one.services.globalservicemanager.idl.IAppLocator read(org.omg.CORBA.portable.InputStream is) {
        return narrow(is.read_Object());
    }
    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.globalservicemanager.idl.IAppLocator value) {
        out.write_Object(value);
    }
    /**
     * Returns null for a null reference and the object itself when it already implements
     * IAppLocator. Otherwise it asks _is_a, which may be a remote call, and throws BAD_PARAM when
     * the object denies this id.
     */
    public static IAppLocator narrow(org.omg.CORBA.Object _obj) throws org.omg.CORBA.BAD_PARAM {
        if (_obj == null)
            return null;
        else if (_obj instanceof IAppLocator)
            return (IAppLocator) _obj;
        else if (!_obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            // Puts the reference's existing delegate into a new stub, so calls go through the same
            // underlying connection without another lookup.
            _IAppLocatorStub stub = new _IAppLocatorStub();
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) _obj)._get_delegate();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
