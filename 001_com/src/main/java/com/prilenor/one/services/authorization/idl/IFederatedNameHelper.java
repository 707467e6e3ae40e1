/*
 * Re-exports the common federated-name type as an alias in the authorization module. The alias
 * gets its own repository id and TypeCode, while every read and write is forwarded to the common
 * module's helper. An alias value and an underlying value are therefore encoded identically.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IFederatedName;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL alias "IFederatedName" .
 */

public class IFederatedNameHelper
{

    /**
     * Built once by type() and shared afterwards.
     */
    private static TypeCode _type = null;

    public static void insert(Any a, IFederatedName that)
    {
        // The alias TypeCode is set first, so extract, which checks the TypeCode, can later accept
        // this Any.
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static IFederatedName extract(Any a)
    {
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
            // Depends on the common module's TypeCode being available when this first runs.
            _type = IFederatedNameHelper._orb().create_alias_tc(id(), "IFederatedName", com.prilenor.one.common.idl.IFederatedNameHelper.type());
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IFederatedName:1.0";
    }

    public static IFederatedName read(InputStream in)
    {
        return com.prilenor.one.common.idl.IFederatedNameHelper.read(in);
    }

    public static void write(OutputStream out, IFederatedName that)
    {
        com.prilenor.one.common.idl.IFederatedNameHelper.write(out, that);
    }

}
