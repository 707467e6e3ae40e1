/*
 * Gives the business-object-info type an alias in this authorization module. The alias TypeCode
 * wraps the other module's TypeCode. insert, extract, read and write all marshal through the other
 * module's helper, so the encoding matches the underlying type byte for byte.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.services.idl.IBusinessObjectInfo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL alias "IBusinessObjectInfo" .
 */

public class IBusinessObjectInfoHelper
{

    /**
     * Cached alias TypeCode, null until type() first runs.
     */
    private static TypeCode _type = null;

    public static void insert(Any a, IBusinessObjectInfo that)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static IBusinessObjectInfo extract(Any a)
    {
        // A mismatched TypeCode is rejected, but equivalent ignores aliases, so the underlying
        // type's TypeCode is accepted here too.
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
            // The alias needs the content TypeCode from the other module's helper, so that
            // helper's type() must succeed the first time this runs.
            _type = IBusinessObjectInfoHelper._orb().create_alias_tc(id(), "IBusinessObjectInfo", com.prilenor.one.services.idl.IBusinessObjectInfoHelper.type());
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IBusinessObjectInfo:1.0";
    }

    public static IBusinessObjectInfo read(InputStream in)
    {
        return com.prilenor.one.services.idl.IBusinessObjectInfoHelper.read(in);
    }

    public static void write(OutputStream out, IBusinessObjectInfo that)
    {
        com.prilenor.one.services.idl.IBusinessObjectInfoHelper.write(out, that);
    }

}
