/*
 * Streams IValueState as a CORBA enum. The label goes out as one unsigned long and comes back
 * through IValueState.from_int, and type() names the two labels.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IValueStateHelper
{
    private static TypeCode typeCode;

    public static void insert(org.omg.CORBA.Any a, IValueState that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IValueState extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type()
    {
        if (typeCode == null)
        {
            // Enumerated values
            String[] members = { "SINGLE_VALUED", "MULTI_VALUED" };
            typeCode = _orb().create_enum_tc(id(), "IValueState", members);
        }
        return typeCode;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IValueState:1.0";
    }

    /**
     * An unknown number comes back as IT_ENUM_MAX instead of raising an error here.
     */
    public static IValueState read(org.omg.CORBA.portable.InputStream istream)
    {
        return IValueState.from_int(istream.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, IValueState that)
    {
        ostream.write_ulong(that.value());
    }
}
