/*
 * Lets IServiceRequestContext values be carried in an Any under a session manager repository id,
 * with the common idl helper doing every stream read and write. The alias typecode is built
 * through ORB.init() on the first type() call and cached in _type. insert, extract and later
 * type() calls then share that same object.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IServiceRequestContext;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IServiceRequestContextHelper
{
    private static TypeCode _type;

    public IServiceRequestContextHelper ()
    {
    }

    public static void insert (Any any, IServiceRequestContext that)
    {
        any.type (type ());
        write (any.create_output_stream (), that);
    }

    public static IServiceRequestContext extract (org.omg.CORBA.Any any)
    {
        // Since equivalent resolves aliases, an Any carrying the plain common typecode is also
        // accepted here.
        if (!any.type ().equivalent (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");
        return read (any.create_input_stream ());
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            TypeCode temp0 = com.prilenor.one.common.idl.IServiceRequestContextHelper.type ();
            // The second argument is only the alias's simple name; id() supplies the full
            // repository id.
            _type = _orb ().create_alias_tc (id (), "IServiceRequestContext", temp0);
        }
        return _type;
    }

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static String id ()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IServiceRequestContext:1.0";
    }

    public static IServiceRequestContext read (InputStream istream)
    {
        return com.prilenor.one.common.idl.IServiceRequestContextHelper.read (istream);
    }

    public static void write (OutputStream ostream, IServiceRequestContext that)
    {
        com.prilenor.one.common.idl.IServiceRequestContextHelper.write (ostream, that);
    }

}
