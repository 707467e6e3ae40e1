/*
 * Re-exports the authorization package's IMethod array type under this package's repository id.
 * type() caches an alias whose content TypeCode comes from the authorization-package helper. read
 * and write pass the IMethod arrays through that helper unchanged, so both ids describe the same
 * bytes.
 */
package com.prilenor.one.services.idl;

public class IMethodListHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.authorization.idl.IMethod[] s) {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.services.authorization.idl.IMethod[] extract(org.omg.CORBA.Any any) {
        // equivalent() strips aliases before comparing, so an Any tagged with the
        // authorization-package type is accepted as well as one tagged with this alias. Anything
        // else raises BAD_TYPECODE before reading.
        if (!any.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.TypeCode m = com.prilenor.one.services.authorization.idl.IMethodListHelper.type();
            _type = _orb().create_alias_tc(
                    com.prilenor.one.services.idl.IMethodListHelper.id(),
                    "IMethodList",
                    m);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/idl/IMethodList:1.0";
    }

    public static com.prilenor.one.services.authorization.idl.IMethod[] read(org.omg.CORBA.portable.InputStream istream) {
        return com.prilenor.one.services.authorization.idl.IMethodListHelper.read(istream);
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.authorization.idl.IMethod[] val) {
        com.prilenor.one.services.authorization.idl.IMethodListHelper.write(ostream, val);
    }

}
