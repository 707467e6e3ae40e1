/*
 * Builds and caches an alias TypeCode over the other package's IResource TypeCode, and moves
 * IResource values into and out of Any with it. Stream reads and writes go straight to that
 * package's helper, so both names share one wire format.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.services.idl.IResource;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Alias helper. IResource in this package is an alias of com.prilenor.one.services.idl.IResource, so
 * marshalling is delegated there.
 */
public class IResourceHelper
{
    // Constructors
    public IResourceHelper()
    {
    }

    // Methods
    public static void insert(Any any, IResource iresource)
    {
        any.type(type());
        write(any.create_output_stream(), iresource);
    }

    public static IResource extract(Any any)
    {
        // equivalent() looks through alias TypeCodes, so an Any typed with either the original
        // type or this alias passes the check.
        if (!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        // Built on first use and then reused: the alias wraps the original TypeCode under this
        // package's repository ID.
        if(_type == null)
        {
            TypeCode t = com.prilenor.one.services.idl.IResourceHelper.type();
            _type = _orb().create_alias_tc(id(), "IResource", t);
        }
        return _type;
    }

    public static ORB _orb()
    {
        // The no-argument ORB.init returns the singleton ORB, which is all that is needed to
        // create TypeCodes.
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IResource:1.0";
    }

    public static IResource read(InputStream inputstream)
    {
        return com.prilenor.one.services.idl.IResourceHelper.read(inputstream);
    }

    public static void write(OutputStream outputstream, IResource iresource)
    {
        com.prilenor.one.services.idl.IResourceHelper.write(outputstream, iresource);
    }

    // private
    private static TypeCode _type = null;
}
