/*
 * Marshals a String array to and from a CORBA Any under the alias IStringList. The element
 * encoding is delegated to com.prilenor.one.common.idl.IStringListHelper, so both helpers share
 * one wire format. insert sets the Any's type before writing, and extract checks that type before
 * reading.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;

public class IStringListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(Any any, String[] value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static String[] extract(Any any)
    {
        // An Any holding any other type code is rejected with BAD_TYPECODE instead of being read.
        if (!any.type().equivalent(type()))
            {
                throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
            }
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // The alias type code is created on first use through the ORB from the no-argument
        // ORB.init() and is reused afterwards.
        if (_type == null)
            {
                org.omg.CORBA.TypeCode _member = 
		    com.prilenor.one.common.idl.IStringListHelper.type();
                _type = _orb().create_alias_tc(id(), "IStringList", _member);
            }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IStringList:1.0";
    }


    public static String[] read(org.omg.CORBA.portable.InputStream _istream)
    {
        return com.prilenor.one.common.idl.IStringListHelper.read(_istream);
    }

    public static void write(org.omg.CORBA.portable.OutputStream _ostream, String[] value)
    {
        com.prilenor.one.common.idl.IStringListHelper.write(_ostream, value);
    }
}
