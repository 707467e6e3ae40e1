/*
 * Moves IResourceType values into and out of Any under this package's alias TypeCode. Stream reads
 * and writes pass straight to the other package's helper, so values marshal exactly like the
 * aliased type. The TypeCode is built on the first request and cached in _type.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.services.idl.IResourceType;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Alias helper. IResourceType in this package aliases com.prilenor.one.services.idl.IResourceType, and
 * marshalling is delegated there.
 */
public class IResourceTypeHelper
{
    // Constructors
    public IResourceTypeHelper()
    {
    }

    // Methods
    public static void insert(Any any, IResourceType iresourcetype)
    {
        any.type(type());
        write(any.create_output_stream(), iresourcetype);
    }

    public static IResourceType extract(Any any)
    {
        // equivalent() ignores alias layers, so an Any typed with either this alias or the aliased
        // type is accepted.
        if (!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        // The alias wraps the original TypeCode, so type checks and marshalling stay compatible
        // across the two package names.
        if(_type == null)
        {
            TypeCode t = com.prilenor.one.services.idl.IResourceTypeHelper.type();
            _type = _orb().create_alias_tc(id(), "IResourceType", t);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IResourceType:1.0";
    }

    public static IResourceType read(InputStream inputstream)
    {
        // Nothing on the wire is specific to the alias; it changes only the repository ID in the
        // TypeCode.
        return com.prilenor.one.services.idl.IResourceTypeHelper.read(inputstream);
    }

    public static void write(OutputStream outputstream, IResourceType iresourcetype)
    {
        com.prilenor.one.services.idl.IResourceTypeHelper.write(outputstream, iresourcetype);
    }

    // private
    private static TypeCode _type = null;
}
