/*
 * Marshals IIdentityInfo arrays for the session manager by forwarding read and write to the list
 * helper in the common idl package. Element order and count are therefore whatever that helper
 * writes. The typecode is an alias over the common list typecode, created on the first type() call
 * and reused afterwards.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IIdentityInfo;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IIdentityInfoListHelper
{
    private static TypeCode _type;

    public IIdentityInfoListHelper ()
    {
    }

    public static void insert (Any any, IIdentityInfo[] that)
    {
        any.type (type ());
        // A null or empty array goes straight to the common helper; how it is encoded depends on
        // that helper, not on this class.
        write (any.create_output_stream (), that);
    }

    public static IIdentityInfo[] extract (org.omg.CORBA.Any any)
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
            TypeCode temp0 = com.prilenor.one.common.idl.IIdentityInfoListHelper.type ();
            _type = _orb ().create_alias_tc (id (), "IIdentityInfoList", temp0);
        }
        return _type;
    }

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static String id ()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IIdentityInfoList:1.0";
    }

    public static IIdentityInfo[] read (InputStream istream)
    {
        return com.prilenor.one.common.idl.IIdentityInfoListHelper.read (istream);
    }

    public static void write (OutputStream ostream, IIdentityInfo[] that)
    {
        com.prilenor.one.common.idl.IIdentityInfoListHelper.write (ostream, that);
    }

}
