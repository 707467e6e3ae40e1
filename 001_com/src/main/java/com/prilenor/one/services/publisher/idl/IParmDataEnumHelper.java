/*
 * Marshals IParmDataEnum values as a CORBA enum, written on the wire as a ulong ordinal. type()
 * builds the enum typecode once and caches it in a static field. insert and extract wrap write and
 * read around an Any's streams.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IParmDataEnumHelper
{
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any any, IParmDataEnum value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static IParmDataEnum extract(org.omg.CORBA.Any any)
    {
        // equal() is stricter than the equivalent() check in the array helper, so the typecodes
        // must match exactly.
        if(!any.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }

        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            // The member order must match the ordinals 0 to 11 in IParmDataEnum, since CORBA enum
            // members are numbered by position.
            String _members[] =
                { "IS_NULL", "IS_STRING", "IS_DATE", "IS_UUID", "IS_ANOBJECT", "IS_INTEGER", "IS_SHORT", "IS_FLOAT",
                "IS_LONG", "IS_BYTEARRAY", "IS_VERSIONELEMENT", "IS_SEARCHRESULT" };

            _type = _orb().create_enum_tc(id(), "IParmDataEnum", _members);

        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IParmDataEnum:1.0";
    }

    public static IParmDataEnum read(InputStream in)
    {
        // An ordinal outside 0 to 11 decodes to IT_ENUM_MAX.
        return IParmDataEnum.from_int(in.read_ulong());
    }

    public static void write(OutputStream out, IParmDataEnum value)
    {
        out.write_ulong(value.value());
    }

}
