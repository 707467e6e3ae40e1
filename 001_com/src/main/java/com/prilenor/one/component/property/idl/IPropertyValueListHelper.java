/*
 * Marshals an unbounded sequence of property values as a ulong element count followed by each
 * element in order, using the union helper for every element. type() wraps that sequence TypeCode
 * in an alias and caches it.
 */
package com.prilenor.one.component.property.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * IDL:
 * 
 * <pre>
 *   typedef sequence <IPropertyValue> IPropertyValueList
 *       
 *   </pre>
 */
public class IPropertyValueListHelper {
    private static TypeCode _type;

    public static void insert(Any any, IPropertyValue[] val) {
        any.type(type());
        write(any.create_output_stream(), val);
    }

    public static IPropertyValue[] extract(Any any) {
        // equivalent() looks through aliases, so an Any typed with the bare sequence TypeCode also
        // passes.
        if (!any.type().equivalent(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            TypeCode typeCode = IPropertyValueHelper.type();
            TypeCode type;
            // A bound of 0 makes the sequence unbounded.
            type = _orb().create_sequence_tc(0, typeCode);
            _type = _orb().create_alias_tc(id(), "IPropertyValueList", type);
        }
        return _type;
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/property/idl/IPropertyValueList:1.0";
    }

    public static IPropertyValue[] read(InputStream istream) {
        // The count is an unsigned 32-bit value stored in a Java int. Counts above
        // Integer.MAX_VALUE turn negative, and the array allocation then throws
        // NegativeArraySizeException.
        int count = istream.read_ulong();
        IPropertyValue[] val = new IPropertyValue[count];
        try {
            type().content_type();
            for (int idx = 0; idx < count; idx++) val[idx] = IPropertyValueHelper.read(istream);
        } catch (BadKind ex) {
            ;
        }
        return val;
    }

    public static void write(OutputStream ostream, IPropertyValue[] val) {
        // An empty array writes only the count 0, and a null array throws NullPointerException
        // here.
        ostream.write_ulong(val.length);
        for (int idx = 0; idx < val.length; idx++) IPropertyValueHelper.write(ostream, val[idx]);
    }
}
