/*
 * Marshals IFederatedName arrays under this package's own repository id by handing the encoding to
 * the helper of the same name in the common idl package. type() wraps the common typecode in an
 * alias on first use and caches it in _type. insert and extract use that alias, while read and
 * write call straight through. So the bytes on the wire match the common type and only the
 * typecode name differs.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IFederatedName;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IFederatedNameListHelper
{
    private static TypeCode _type;

    public IFederatedNameListHelper ()
    {
    }

    public static void insert (Any any, IFederatedName[] that)
    {
        any.type (type ());
        write (any.create_output_stream (), that);
    }

    public static IFederatedName[] extract (org.omg.CORBA.Any any)
    {
        // Because equivalent looks through aliases, an Any tagged with the common list typecode
        // also passes this check.
        if (!any.type ().equivalent (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");
        return read (any.create_input_stream ());
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            TypeCode temp0 = com.prilenor.one.common.idl.IFederatedNameListHelper.type ();
            _type = _orb ().create_alias_tc (id (), "IFederatedNameList", temp0);
        }
        return _type;
    }

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static String id ()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IFederatedNameList:1.0";
    }

    public static IFederatedName[] read (InputStream istream)
    {
        return com.prilenor.one.common.idl.IFederatedNameListHelper.read (istream);
    }

    public static void write (OutputStream ostream, IFederatedName[] that)
    {
        com.prilenor.one.common.idl.IFederatedNameListHelper.write (ostream, that);
    }

}
