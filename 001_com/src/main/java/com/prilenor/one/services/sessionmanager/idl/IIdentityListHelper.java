/*
 * Exposes IIdentity arrays under the repository id returned by id(), reusing the common idl list
 * helper for the stream format. type() creates the alias typecode once and stores it in _type.
 * insert tags an Any with it and writes the array. extract accepts any Any whose typecode is
 * equivalent, then reads the array back through the same common helper.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IIdentity;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IIdentityListHelper
{
    private static TypeCode _type;

    public IIdentityListHelper ()
    {
    }

    public static void insert (Any any, IIdentity[] that)
    {
        any.type (type ());
        write (any.create_output_stream (), that);
    }

    public static IIdentity[] extract (org.omg.CORBA.Any any)
    {
        if (!any.type ().equivalent (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");
        return read (any.create_input_stream ());
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            TypeCode temp0 = com.prilenor.one.common.idl.IIdentityListHelper.type ();
            // The common typecode is fetched first because the alias must name the type it stands
            // for.
            _type = _orb ().create_alias_tc (id (), "IIdentityList", temp0);
        }
        return _type;
    }

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static String id ()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IIdentityList:1.0";
    }

    public static IIdentity[] read (InputStream istream)
    {
        return com.prilenor.one.common.idl.IIdentityListHelper.read (istream);
    }

    public static void write (OutputStream ostream, IIdentity[] that)
    {
        com.prilenor.one.common.idl.IIdentityListHelper.write (ostream, that);
    }

}
