/*
 * Aliases the common IIdentity type under a session manager repository id. read and write pass the
 * stream unchanged to the common idl helper. type() builds the alias typecode once and caches it
 * in _type; insert uses it to tag the Any, and extract checks that tag before decoding.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IIdentity;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IIdentityHelper
{
    private static TypeCode _type;

    public IIdentityHelper ()
    {
    }

    public static void insert (Any any, IIdentity that)
    {
        any.type (type ());
        write (any.create_output_stream (), that);
    }

    public static IIdentity extract (org.omg.CORBA.Any any)
    {
        // A mismatched Any raises BAD_TYPECODE and its stream is never read.
        if (!any.type ().equivalent (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");
        return read (any.create_input_stream ());
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            TypeCode temp0 = com.prilenor.one.common.idl.IIdentityHelper.type ();
            _type = _orb ().create_alias_tc (id (), "IIdentity", temp0);
        }
        return _type;
    }

    public static ORB _orb ()
    {
        // ORB.init() with no arguments returns the singleton ORB, used here only as a typecode
        // factory.
        return ORB.init ();
    }

    public static String id ()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IIdentity:1.0";
    }

    public static IIdentity read (InputStream istream)
    {
        return com.prilenor.one.common.idl.IIdentityHelper.read (istream);
    }

    public static void write (OutputStream ostream, IIdentity that)
    {
        com.prilenor.one.common.idl.IIdentityHelper.write (ostream, that);
    }

}
