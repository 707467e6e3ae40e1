/*
 * Streams IValueType as a CORBA enum of eight labels. write sends value() as one unsigned long,
 * and read maps that number back through IValueType.from_int. type() builds the matching enum
 * TypeCode once and caches it.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IValueTypeHelper
{
    private static TypeCode typeCode;

    public static void insert(org.omg.CORBA.Any a, IValueType that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IValueType extract(org.omg.CORBA.Any a)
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
            String[] members = { "PARAM_KIND_BQ_CUSTOM_ACTION", "PARAM_KIND_BQ_MDD_SLICER", "PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT", "PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE", "PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP", "PARAM_KIND_BQ_STORED_PROCEDURE", "PARAM_KIND_BQ_VARIABLE_LIMIT", "PARAM_KIND_NORMAL" };
            typeCode = _orb().create_enum_tc(id(), "IValueType", members);
        }
        return typeCode;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IValueType:1.0";
    }

    /**
     * A number outside 0 to 7 yields IT_ENUM_MAX rather than an exception.
     */
    public static IValueType read(org.omg.CORBA.portable.InputStream istream)
    {
        return IValueType.from_int(istream.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, IValueType that)
    {
        ostream.write_ulong(that.value());
    }
}
