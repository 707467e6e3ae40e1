/*
 * Registers the business-object type under a repository id of this authorization module as an IDL
 * alias. The alias TypeCode wraps the TypeCode of the other module's helper, and read and write
 * pass straight through to that helper, so values cross the wire exactly as the underlying type.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.services.idl.IBusinessObject;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL alias "IBusinessObject" .
 */

public class IBusinessObjectHelper
{

    /**
     * Built on the first call to type() and then reused by insert, extract and every later caller.
     */
    private static TypeCode _type = null;

    public static void insert(Any a, IBusinessObject that)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static IBusinessObject extract(Any a)
    {
        // equivalent strips alias layers, so an Any tagged with the underlying TypeCode also
        // passes the check.
        if (!a.type().equivalent(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            _type = IBusinessObjectHelper._orb().create_alias_tc(id(), "IBusinessObject", com.prilenor.one.services.idl.IBusinessObjectHelper.type());
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        // With no arguments, ORB.init() returns the singleton ORB, which is enough to create
        // TypeCodes.
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IBusinessObject:1.0";
    }

    public static IBusinessObject read(InputStream in)
    {
        return com.prilenor.one.services.idl.IBusinessObjectHelper.read(in);
    }

    public static void write(OutputStream out, IBusinessObject that)
    {
        com.prilenor.one.services.idl.IBusinessObjectHelper.write(out, that);
    }

}
