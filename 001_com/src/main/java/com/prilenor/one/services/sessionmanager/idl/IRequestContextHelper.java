/*
 * Aliases the common IRequestContext type so it can be placed in and taken out of an Any under
 * this package's repository id. type() creates the alias typecode on first call and caches it.
 * insert sets it on the Any before writing, extract checks it before reading, and read and write
 * forward to the common idl helper.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IRequestContext;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IRequestContextHelper
{
    private static TypeCode _type;

    public IRequestContextHelper ()
    {
    }

    public static void insert (Any any, IRequestContext that)
    {
        any.type (type ());
        write (any.create_output_stream (), that);
    }

    public static IRequestContext extract (org.omg.CORBA.Any any)
    {
        // Failure raises BAD_TYPECODE even though the message mentions inserting; insert itself
        // performs no check.
        if (!any.type ().equivalent (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");
        return read (any.create_input_stream ());
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            TypeCode temp0 = com.prilenor.one.common.idl.IRequestContextHelper.type ();
            _type = _orb ().create_alias_tc (id (), "IRequestContext", temp0);
        }
        return _type;
    }

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static String id ()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IRequestContext:1.0";
    }

    public static IRequestContext read (InputStream istream)
    {
        return com.prilenor.one.common.idl.IRequestContextHelper.read (istream);
    }

    public static void write (OutputStream ostream, IRequestContext that)
    {
        com.prilenor.one.common.idl.IRequestContextHelper.write (ostream, that);
    }

}
