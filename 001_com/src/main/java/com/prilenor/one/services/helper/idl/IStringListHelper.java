/*
 * Converts a Java String array to and from an unbounded CORBA sequence, with each element's
 * TypeCode and encoding taken from IStringHelper. write emits a ulong count and then each element
 * in array order. read takes the count, sizes the array to it and reads that many elements, so
 * both sides must keep the same order. insert and extract carry the same encoding inside an Any
 * tagged with the alias TypeCode from type(), which is built once and cached in a static field.
 */
package com.prilenor.one.services.helper.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IStringListHelper
{
    /**
     * Null until the first type() call builds the alias; later calls return this same instance.
     */
    private static TypeCode _type = null;
    public static void insert(Any a, String[] that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static String[] extract(Any a)
    {
        // equivalent() ignores alias wrappers, so an Any tagged with the bare sequence TypeCode
        // also passes this check.
        if (!a.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            TypeCode _tcOf_member = IStringHelper.type();
            // A bound of 0 makes the sequence unbounded, so any length the ulong count can express
            // is allowed.
            TypeCode _tcOf_sequence = _orb().create_sequence_tc(0, _tcOf_member);
            _type = _orb().create_alias_tc(
            "IDL:com/prilenor/one/services/helper/idl/IStringList:1.0",
            "IStringList",
            _tcOf_sequence);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/helper/idl/IStringList:1.0";
    }

    public static String[] read(InputStream in)
    {
        String temp[] = null;
        // For example, a stream holding count 2 and then two elements yields a String[2], and
        // count 0 yields an empty array.
        int _len0 = in.read_ulong();
        temp = new String[_len0];
        try {
            type().content_type();
            for (int _o1 = 0; _o1 < temp.length; ++_o1)
                temp[_o1] = com.prilenor.one.services.helper.idl.IStringHelper.read(in);
        } catch(BadKind ex) {
        }
        return temp;
    }

    public static void write(OutputStream out, String[] that)
    {
        out.write_ulong(that.length);
        for (int _i0 = 0; _i0 < that.length; _i0++)
            com.prilenor.one.services.helper.idl.IStringHelper.write(out, that[_i0]);
    }
}
