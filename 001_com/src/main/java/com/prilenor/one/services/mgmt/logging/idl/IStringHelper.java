/*
 * Registers the logging module's IString as a CORBA alias of the common IString type and moves its
 * values in and out of Any containers and streams. The alias typecode carries this module's
 * repository id over the common helper's base typecode. Reading and writing are delegated to the
 * common helper, so on the wire the value is encoded exactly like the base string.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IStringHelper
{
    public static void insert(Any a,
                              String that)
    {
        // The typecode is set before writing, so a later extract finds an equivalent typecode and
        // accepts the value.
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out,
              that);
    }

    public static String extract(Any a)
    {
        // Any whose typecode is not equivalent to this alias is rejected with BAD_TYPECODE before
        // anything is read.
        if (!a.type().equivalent(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }

        InputStream in = a.create_input_stream();
        return read(in);
    }

    /**
     * Built on the first call to type() and reused after that.
     */
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            TypeCode base = com.prilenor.one.common.idl.IStringHelper.type();
            _type = _orb().create_alias_tc(id(),
                                           "IString",
                                           base);
        }

        return _type;
    }

    public static ORB _orb()
    {
        // With no arguments, ORB.init() returns the singleton ORB, which is enough for building
        // typecodes.
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/mgmt/logging/idl/IString:1.0";
    }

    public static String read(InputStream _in)
    {
        return com.prilenor.one.common.idl.IStringHelper.read(_in);
    }

    public static void write(OutputStream _out,
                             String _s)
    {
        com.prilenor.one.common.idl.IStringHelper.write(_out,
                                                    _s);
    }
}
