/*
 * Aliases the business-service-info type into the authorization module. insert tags an Any with
 * the alias TypeCode and then marshals the value. extract checks the TypeCode before
 * unmarshalling. Both rely on read and write, which forward to the other module's helper, so the
 * wire format does not change.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.services.idl.IBusinessServiceInfo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL alias "IBusinessServiceInfo" .
 */

public class IBusinessServiceInfoHelper
{

    /**
     * Null until type() first builds it, then reused.
     */
    private static TypeCode _type = null;

    public static void insert(Any a, IBusinessServiceInfo that)
    {
        // Tagging comes first; the value is then marshalled into the stream taken from the same
        // Any.
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static IBusinessServiceInfo extract(Any a)
    {
        // equivalent compares with aliases removed, so both the alias and its underlying type are
        // accepted.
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
            // Wraps the underlying TypeCode; no new members are defined for the alias.
            _type = IBusinessServiceInfoHelper._orb().create_alias_tc(id(), "IBusinessServiceInfo", com.prilenor.one.services.idl.IBusinessServiceInfoHelper.type());
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IBusinessServiceInfo:1.0";
    }

    public static IBusinessServiceInfo read(InputStream in)
    {
        return com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read(in);
    }

    public static void write(OutputStream out, IBusinessServiceInfo that)
    {
        com.prilenor.one.services.idl.IBusinessServiceInfoHelper.write(out, that);
    }

}
