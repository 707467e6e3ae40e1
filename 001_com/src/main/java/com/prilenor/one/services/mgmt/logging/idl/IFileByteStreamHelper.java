/*
 * Streams byte arrays under a logging-package alias of the transport package's IFileByteStream
 * type. Reading and writing go wholly to the transport helper, so the wire format is the same and
 * only the typecode and repository id differ.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IFileByteStreamHelper
{
    private static TypeCode _type;

    public static void insert(Any a, byte[] that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static byte[] extract(Any a)
    {
        // equivalent looks through alias typecodes, so an Any typed with this alias or with the
        // transport type both pass; anything else raises BAD_TYPECODE.
        if (!a.type().equivalent(type()))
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
            TypeCode _tc = com.prilenor.one.component.transport.idl.
                IFileByteStreamHelper.type();
            // The alias typecode wraps the transport typecode and is built once, then cached.
            _type = _orb().create_alias_tc(id(), "IFileByteStream", _tc);
        }
        return _type;
    }

    /**
     * _orb Don't internationalize the org.omg.CORBA.ORB.init() method
     */
    public static ORB _orb()
    {
        return ORB.init();
    }

    /**
     * id Do not internationalize the String returned
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/mgmt/logging/idl/IFileByteStream:1.0";
    }

    public static byte[] read(InputStream in)
    {
        return com.prilenor.one.component.transport.idl.IFileByteStreamHelper.read(
            in);
    }

    public static void write(OutputStream out, byte[] s)
    {
        com.prilenor.one.component.transport.idl.IFileByteStreamHelper.write(out,
            s);
    }

}
