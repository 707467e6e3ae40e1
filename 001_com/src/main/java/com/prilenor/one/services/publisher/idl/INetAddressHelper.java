/*
 * Gives this package its own name for the common INetAddress type. type() builds an alias type
 * code with this package's repository id over the common helper's type, while read and write hand
 * the stream straight to the common helper, so the bytes on the wire are the same as for the
 * common type.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.INetAddress;

public class INetAddressHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, INetAddress that)
    {
        any.type(type());
        INetAddressHelper.write(any.create_output_stream(), that);
    }

    public static INetAddress extract(org.omg.CORBA.Any any)
    {
        // equivalent looks through alias wrappers, so an Any typed with either this alias or the
        // underlying common type passes the check.
        if (!any.type().equivalent(INetAddressHelper.type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return INetAddressHelper.read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
            _type = _orb().create_alias_tc(INetAddressHelper.id(),"INetAddress",com.prilenor.one.common.idl.INetAddressHelper.type());
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/INetAddress:1.0";
    }

    public static INetAddress read(org.omg.CORBA.portable.InputStream input)
    {
        return com.prilenor.one.common.idl.INetAddressHelper.read(input);
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, INetAddress value)
    {
        com.prilenor.one.common.idl.INetAddressHelper.write(output,value);
    }
}
