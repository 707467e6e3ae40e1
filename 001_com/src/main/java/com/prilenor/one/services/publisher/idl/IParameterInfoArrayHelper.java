/*
 * Marshals IParameterInfoArray, an unbounded sequence of IParameterInfo under an alias name. On
 * the wire an array is its length as an unsigned long, followed by each element written through
 * IParameterInfoHelper. type() wraps the element TypeCode first in a sequence and then in an
 * alias, and caches the result.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IParameterInfoArrayHelper {
    private static TypeCode _type;

    public static void insert(Any a, IParameterInfo[] that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IParameterInfo[] extract(Any a) {
        // equivalent is used here instead of equal, and it ignores alias wrapping, so an Any typed
        // with the plain sequence TypeCode is also accepted.
        if (!a.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            TypeCode _tmp1 = IParameterInfoHelper.type();
            TypeCode _tmp0 = _orb().create_sequence_tc(0, _tmp1);
            _type = _orb().create_alias_tc(id(), "IParameterInfoArray", _tmp0);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/IParameterInfoArray:1.0";
    }

    public static IParameterInfo[] read(InputStream istream) {
        IParameterInfo value[];
        // The count sizes the array before any element is read; a count of 0 yields an empty
        // array.
        int _len0 = istream.read_ulong();
        value = new IParameterInfo[_len0];
        try {
            type().content_type();
            for (int _o1 = 0; _o1 < value.length; ++_o1)
                value[_o1] = IParameterInfoHelper.read(istream);
        } catch (BadKind ex) {
            // impossible
        }
        return value;
    }

    public static void write(OutputStream ostream, IParameterInfo[] value) {
        ostream.write_ulong(value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0)
            IParameterInfoHelper.write(ostream, value[_i0]);
    }

}
