/*
 * Wraps the common IIdentityInfo encoding so values can travel in an Any under this package's
 * repository id. Encoding and decoding are done by the common idl helper. This class adds an alias
 * typecode, built on first use and cached in _type, which insert writes onto the Any and extract
 * compares against before reading.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IIdentityInfo;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IIdentityInfoHelper
{
    private static TypeCode _type;

    public IIdentityInfoHelper ()
    {
    }

    public static void insert (Any any, IIdentityInfo that)
    {
        any.type (type ());
        write (any.create_output_stream (), that);
    }

    public static IIdentityInfo extract (org.omg.CORBA.Any any)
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
            TypeCode temp0 = com.prilenor.one.common.idl.IIdentityInfoHelper.type ();
            // The alias name and id() must describe the same type; id() supplies the repository id
            // that separates this alias from the common one.
            _type = _orb ().create_alias_tc (id (), "IIdentityInfo", temp0);
        }
        return _type;
    }

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static String id ()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IIdentityInfo:1.0";
    }

    public static IIdentityInfo read (InputStream istream)
    {
        return com.prilenor.one.common.idl.IIdentityInfoHelper.read (istream);
    }

    public static void write (OutputStream ostream, IIdentityInfo that)
    {
        com.prilenor.one.common.idl.IIdentityInfoHelper.write (ostream, that);
    }

}
