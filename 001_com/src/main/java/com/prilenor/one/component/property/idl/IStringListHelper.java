/*
 * Follows the same pattern for the string list. type() aliases the common string-list TypeCode
 * under this package's repository id and caches it, and read() and write() delegate to the common
 * list helper. Values encoded through either helper are therefore interchangeable on the wire.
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
 *   typedef sequence <IString> IStringList
 *       
 *   </pre>
 */
public class IStringListHelper {
    private static TypeCode _type;

    public static void insert(Any any, String[] val) {
        any.type(type());
        write(any.create_output_stream(), val);
    }

    public static String[] extract(Any any) {
        // equivalent() looks through the alias layers, so an Any tagged with the common list type
        // is accepted too.
        if (!any.type().equivalent(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            TypeCode type;
            type = com.prilenor.one.common.idl.IStringListHelper.type();
            _type = _orb().create_alias_tc(id(), "IStringList", type);
        }
        return _type;
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/property/idl/IStringList:1.0";
    }

    public static String[] read(InputStream istream) {
        // Delegates entirely; this helper adds no checks on the array or its elements.
        return com.prilenor.one.common.idl.IStringListHelper.read(istream);
    }

    public static void write(OutputStream ostream, String[] val) {
        com.prilenor.one.common.idl.IStringListHelper.write(ostream, val);
    }
}
