/*
 * Carries INetAddress values under a session manager repository id while the common idl helper
 * does the actual reading and writing. Only the typecode differs. type() builds an alias named
 * INetAddress over the common typecode on first use and caches it, and insert and extract use it
 * to label and check Any values.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.INetAddress;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class INetAddressHelper
{
    private static TypeCode _type;

    public INetAddressHelper ()
    {
    }

    public static void insert (Any any, INetAddress that)
    {
        any.type (type ());
        write (any.create_output_stream (), that);
    }

    public static INetAddress extract (org.omg.CORBA.Any any)
    {
        // equivalent compares the resolved types, so the alias name itself does not have to match
        // for extraction to succeed.
        if (!any.type ().equivalent (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");
        return read (any.create_input_stream ());
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            TypeCode temp0 = com.prilenor.one.common.idl.INetAddressHelper.type ();
            _type = _orb ().create_alias_tc (id (), "INetAddress", temp0);
        }
        return _type;
    }

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static String id ()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/INetAddress:1.0";
    }

    public static INetAddress read (InputStream istream)
    {
        return com.prilenor.one.common.idl.INetAddressHelper.read (istream);
    }

    public static void write (OutputStream ostream, INetAddress that)
    {
        com.prilenor.one.common.idl.INetAddressHelper.write (ostream, that);
    }

}
