/*
 * Moves IResourceTypeHolder values into and out of Any under an alias TypeCode with this package's
 * repository ID. read and write go straight to the other package's helper, so the wire format is
 * identical under both names. The alias TypeCode is created on first use and kept in _type.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.services.idl.IResourceTypeHolder;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Alias helper over com.prilenor.one.services.idl.IResourceTypeHolder. All marshalling goes through
 * that type's helper.
 */
public class IResourceTypeHolderHelper
{
    // Constructors
    public IResourceTypeHolderHelper()
    {
    }

    // Methods
    public static void insert(Any any, IResourceTypeHolder iresourcetypeholder)
    {
        any.type(type());
        write(any.create_output_stream(), iresourcetypeholder);
    }

    public static IResourceTypeHolder extract(Any any)
    {
        // The equivalent() check looks through aliases, so a value inserted under either
        // repository ID can be extracted here.
        if (!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            // The base TypeCode comes from the other package's helper, and the alias only renames
            // it.
            TypeCode t = com.prilenor.one.services.idl.IResourceTypeHolderHelper.type();
            _type = _orb().create_alias_tc(id(), "IResourceTypeHolder", t);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IResourceTypeHolder:1.0";
    }

    public static IResourceTypeHolder read(InputStream inputstream)
    {
        // Reading needs no alias handling, because the alias adds nothing to the stream.
        return com.prilenor.one.services.idl.IResourceTypeHolderHelper.read(inputstream);
    }

    public static void write(OutputStream outputstream, IResourceTypeHolder iresourcetypeholder)
    {
        com.prilenor.one.services.idl.IResourceTypeHolderHelper.write(outputstream, iresourcetypeholder);
    }

    // private
    private static TypeCode _type = null;
}
