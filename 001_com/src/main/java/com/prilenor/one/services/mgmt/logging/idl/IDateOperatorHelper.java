/*
 * Streams IDateOperator values as unsigned longs and wraps them in Any containers, checked against
 * an enum typecode whose labels follow the code order.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IDateOperatorHelper
{
    private static TypeCode _type;

    public static void insert(Any a, IDateOperator that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IDateOperator extract(Any a)
    {
        if (!a.type().equal(type()))
        {
            throw new BAD_TYPECODE(
                "Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            // Label positions must match the int codes in IDateOperator, so GREATER_THAN is 0 and
            // LESS_THAN_OR_EQUAL is 3.
            _type = (TypeCode) _orb().create_enum_tc(id(), "IDateOperator",
                new String[] {
                    "GREATER_THAN", "GREATER_THAN_OR_EQUAL", "LESS_THAN",
                    "LESS_THAN_OR_EQUAL" });
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    /**
     * id Do not internationalize the String returned
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/mgmt/logging/idl/IDateOperator:1.0";
    }

    public static IDateOperator read(InputStream in)
    {
        // A code outside 0 to 3 comes back as IT_ENUM_MAX through from_int.
        return IDateOperator.from_int(in.read_ulong());
    }

    public static void write(OutputStream out, IDateOperator s)
    {
        // Writes the int code; a null operator throws NullPointerException here when value() is
        // called.
        out.write_ulong(s.value());
    }
}
