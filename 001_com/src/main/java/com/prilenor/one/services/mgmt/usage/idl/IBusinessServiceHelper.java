/*
 * CORBA helper for an IDL alias named IBusinessService in the usage package. All marshalling is
 * delegated to the helper in com.prilenor.one.services.idl. The only thing this class adds is its
 * own type code, an alias that wraps that helper's type code. So extract and insert check or set
 * the alias type code, while read and write use the base encoding.
 */
package com.prilenor.one.services.mgmt.usage.idl;

import com.prilenor.one.services.idl.IBusinessService;

public class IBusinessServiceHelper {
    private static org.omg.CORBA.TypeCode _type;

    static public IBusinessService extract(
        org.omg.CORBA.Any any) {
        // Extraction requires the Any's type code to be equivalent to this alias; any other
        // content raises BAD_TYPECODE before the stream is read.
        if (!any.type().equivalent(IBusinessServiceHelper.type())) {
            throw new org.omg.CORBA.BAD_TYPECODE(
                "Error inserting/extracting value from typecode.");
        }

        return IBusinessServiceHelper.read(any.create_input_stream());
    }

    static public void insert(org.omg.CORBA.Any any,
        IBusinessService obj) {
        // The alias type code is set on the Any before the value is written, so a later extract
        // through this helper passes its type check.
        any.type(IBusinessServiceHelper.type());
        IBusinessServiceHelper.write(any.create_output_stream(), obj);
    }

    static public void write(org.omg.CORBA.portable.OutputStream os,
        IBusinessService obj) {
        com.prilenor.one.services.idl.IBusinessServiceHelper.write(os, obj);
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/mgmt/usage/idl/IBusinessService:1.0";
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    static public IBusinessService read(
        org.omg.CORBA.portable.InputStream is) {
        return com.prilenor.one.services.idl.IBusinessServiceHelper.read(is);
    }

    static public org.omg.CORBA.TypeCode type() {
        // The alias is built on the first call and cached in the static field, so later calls
        // return the same TypeCode object.
        if (_type == null) {
            org.omg.CORBA.TypeCode tmp_type = com.prilenor.one.services.idl.IBusinessServiceHelper.type();
            _type = IBusinessServiceHelper._orb()
                         .create_alias_tc("IDL:com/prilenor/one/services/mgmt/usage/idl/IBusinessService:1.0",
                    "IBusinessService", tmp_type);
        }

        return _type;
    }
}
