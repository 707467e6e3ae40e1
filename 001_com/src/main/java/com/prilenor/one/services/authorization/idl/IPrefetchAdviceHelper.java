/*
 * Gives the common IPrefetchAdvice type a second repository id in the authorization package by
 * wrapping its TypeCode in an alias, while read and write pass straight through to the common
 * helper. The bytes on the wire are therefore the same as for the common type; only the TypeCode
 * placed in an Any differs.
 */
package com.prilenor.one.services.authorization.idl;

public class IPrefetchAdviceHelper
{
    // --------------------------------------------------------------------------
    // Create a typecode.
    // --------------------------------------------------------------------------
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.common.idl.IPrefetchAdvice value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static com.prilenor.one.common.idl.IPrefetchAdvice extract(org.omg.CORBA.Any any)
    {
        // equivalent() strips aliases, so an Any tagged with the common package's own
        // IPrefetchAdvice TypeCode also passes this check.
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }

        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode type = com.prilenor.one.common.idl.IPrefetchAdviceHelper.type();
            // The alias keeps the common TypeCode as its content, so type().content_type() yields
            // that TypeCode.
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/authorization/idl/IPrefetchAdvice:1.0", "IPrefetchAdvice", type);
        }

        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static java.lang.String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IPrefetchAdvice:1.0";
    }

    public static com.prilenor.one.common.idl.IPrefetchAdvice read(org.omg.CORBA.portable.InputStream in)
    {
        return com.prilenor.one.common.idl.IPrefetchAdviceHelper.read(in);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.common.idl.IPrefetchAdvice value)
    {
        com.prilenor.one.common.idl.IPrefetchAdviceHelper.write(out, value);
    }
}
