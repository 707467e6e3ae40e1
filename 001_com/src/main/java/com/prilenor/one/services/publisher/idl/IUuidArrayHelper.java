/*
 * Marshals IUuidArray, an alias of the common IUuidList type carried as String[]. read and write
 * delegate to IUuidListHelper, so the bytes match IUuidList exactly. Only the TypeCode differs: it
 * names this alias and wraps the list's TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

public class IUuidArrayHelper
{
    public static void insert(org.omg.CORBA.Any any, String[] that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out,that);
    }

    public static String[] extract(org.omg.CORBA.Any any)
    {
        // extract uses equivalent, which looks through aliases, so an Any tagged with the plain
        // IUuidList TypeCode is also accepted.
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
        // The alias TypeCode is built on first use and cached in _type.
        if (_type == null)
        {

            {
                org.omg.CORBA.TypeCode _content_type = com.prilenor.one.common.idl.IUuidListHelper.type();

                // The alias wraps the IUuidList TypeCode, so tools that inspect the TypeCode see
                // both the name IUuidArray and its underlying list type.
                _type = _orb().create_alias_tc(id(), "IUuidArray", _content_type);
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
        return "IDL:com/prilenor/one/services/publisher/idl/IUuidArray:1.0";
    }

    /**
     * No alias-specific framing exists on the wire, so reading is the list read unchanged.
     */
    public static String[] read(org.omg.CORBA.portable.InputStream in)
    {
        return com.prilenor.one.common.idl.IUuidListHelper.read(in);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
                             String[] that)
    {
        com.prilenor.one.common.idl.IUuidListHelper.write(out,that);
    }
}
