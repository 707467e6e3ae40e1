/*
 * Puts authorization-package IObjectPermission values into and takes them out of an Any under an
 * alias id from this package. All stream work is delegated to the authorization-package helper,
 * and the alias TypeCode wraps that helper's TypeCode.
 */
package com.prilenor.one.services.idl;

public class IObjectPermissionHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.authorization.idl.IObjectPermission s) {
        // The Any is re-tagged before its output stream is created and written, so its tag and
        // contents match.
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.services.authorization.idl.IObjectPermission extract(org.omg.CORBA.Any any) {
        if (!any.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        // Built on the first call from the authorization helper's TypeCode and reused afterwards.
        // ORB.init() with no arguments returns the singleton ORB, which is enough for creating
        // TypeCodes.
        if (_type == null) {
            org.omg.CORBA.TypeCode m = com.prilenor.one.services.authorization.idl.IObjectPermissionHelper.type();
            _type = _orb().create_alias_tc(
                    com.prilenor.one.services.idl.IObjectPermissionHelper.id(),
                    "IObjectPermission",
                    m);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/idl/IObjectPermission:1.0";
    }

    public static com.prilenor.one.services.authorization.idl.IObjectPermission read(org.omg.CORBA.portable.InputStream istream) {
        return com.prilenor.one.services.authorization.idl.IObjectPermissionHelper.read(istream);
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.authorization.idl.IObjectPermission val) {
        com.prilenor.one.services.authorization.idl.IObjectPermissionHelper.write(ostream, val);
    }

}
