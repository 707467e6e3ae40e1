/*
 * Gives IIdentifier values a second repository id in the session manager package while reusing the
 * common idl helper for all encoding. The first type() call builds an alias over the common
 * typecode through the ORB and caches it in _type, and later calls return that cached object. read
 * and write delegate directly, so a value written here reads back through either helper.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IIdentifier;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IIdentifierHelper
{
    private static TypeCode _type;

    public IIdentifierHelper ()
    {
    }

    public static void insert (Any any, IIdentifier that)
    {
        // The alias typecode is set before the value is written, so the Any reports this package's
        // id.
        any.type (type ());
        write (any.create_output_stream (), that);
    }

    public static IIdentifier extract (org.omg.CORBA.Any any)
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
            TypeCode temp0 = com.prilenor.one.common.idl.IIdentifierHelper.type ();
            _type = _orb ().create_alias_tc (id (), "IIdentifier", temp0);
        }
        return _type;
    }

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static String id ()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IIdentifier:1.0";
    }

    public static IIdentifier read (InputStream istream)
    {
        return com.prilenor.one.common.idl.IIdentifierHelper.read (istream);
    }

    public static void write (OutputStream ostream, IIdentifier that)
    {
        com.prilenor.one.common.idl.IIdentifierHelper.write (ostream, that);
    }

}
