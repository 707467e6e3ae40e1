/*
 * Helper for the package's string alias. type() wraps the common string TypeCode in an alias with
 * this package's repository id and caches it. read() and write() pass straight through to the
 * common helper, so both aliases share one wire encoding.
 */
package com.prilenor.one.component.property.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * IDL:
 * 
 * <pre>
 *   typedef string IString
 *       
 *   </pre>
 */
public class IStringHelper {
    private static TypeCode _type;

    public static void insert(Any any, String val) {
        any.type(type());
        write(any.create_output_stream(), val);
    }

    public static String extract(Any any) {
        // equivalent() ignores aliases, so an Any typed with the common string alias also passes
        // this check.
        if (!any.type().equivalent(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            TypeCode type;
            type = com.prilenor.one.common.idl.IStringHelper.type();
            // Only the TypeCode differs from the common helper; the Java value stays a String.
            _type = _orb().create_alias_tc(id(), "IString", type);
        }
        return _type;
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/property/idl/IString:1.0";
    }

    public static String read(InputStream istream) {
        return com.prilenor.one.common.idl.IStringHelper.read(istream);
    }

    public static void write(OutputStream ostream, String val) {
        com.prilenor.one.common.idl.IStringHelper.write(ostream, val);
    }
}
