/*
 * Marshals IUuid, an alias of the common IUuid type carried as a Java String. Reading and writing
 * go straight to the common helper, so the encoding is identical. type() builds an alias TypeCode
 * around the common one and caches it.
 */
package com.prilenor.one.services.publisher.idl;

public class IUuidHelper
{
    public static void insert(org.omg.CORBA.Any any, String that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out,that);
    }

    public static String extract(org.omg.CORBA.Any any)
    {
        // equivalent ignores alias layers, so an Any tagged with the common IUuid TypeCode also
        // passes this check.
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        else
        {
            org.omg.CORBA.portable.InputStream in = any.create_input_stream();
            return read(in);
        }
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
        // The TypeCode is built once on first use and kept in _type.
        if (_type == null)
        {

            {
                org.omg.CORBA.TypeCode _content_type = com.prilenor.one.common.idl.IUuidHelper.type();

                // Both TypeCodes end in the name IUuid, but their repository ids differ, which is
                // what lets equal tell them apart where equivalent does not.
                _type = _orb().create_alias_tc(id(), "IUuid", _content_type);
            }
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IUuid:1.0";
    }

    /**
     * Values pass through unchanged, since the alias adds nothing to the encoding.
     */
    public static String read(org.omg.CORBA.portable.InputStream in)
    {
        return com.prilenor.one.common.idl.IUuidHelper.read(in);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, String that)
    {
        com.prilenor.one.common.idl.IUuidHelper.write(out,that);
    }
}
