/*
 * Marshals references to the full authorization service, which joins the authorization-service and
 * resource-creator interfaces. write sends the object reference, and read turns a received
 * reference into a typed one through narrow. narrow returns the object itself when it already has
 * the right Java type. Otherwise it asks the object whether it supports this repository id and, if
 * so, wraps its delegate in a new client stub.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL interface "IFullAuthorizationService".
 */

public class IFullAuthorizationServiceHelper
{

    private static TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, IFullAuthorizationService that)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static IFullAuthorizationService extract(org.omg.CORBA.Any a)
    {
        // Unlike the alias helpers, this uses equal, which does not look through aliases.
        if (!a.type().equal(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            // An interface TypeCode carries only the id and name, with no members.
            _type = IFullAuthorizationServiceHelper._orb().create_interface_tc(id(), "IFullAuthorizationService");
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IFullAuthorizationService:1.0";
    }

    public static IFullAuthorizationService read(InputStream in)
    {
        // A null reference on the wire comes back as null, because narrow passes null through.
        return narrow(in.read_Object());
    }

    public static void write(OutputStream out, IFullAuthorizationService that)
    {
        out.write_Object(that);
    }

    /**
     * Narrows an object reference to IFullAuthorizationService, checking its type with _is_a.
     */
    public static com.prilenor.one.services.authorization.idl.IFullAuthorizationService narrow(org.omg.CORBA.Object obj)
        throws BAD_PARAM
    {
        if (obj == null)
        {
            return null;
        }
        else
        if (obj instanceof com.prilenor.one.services.authorization.idl.IFullAuthorizationService)
        {
            return (IFullAuthorizationService) obj;
        }
        else
        if (obj._is_a(id()))
        {
            // The new stub shares the existing delegate, so it talks to the same remote object
            // without opening a new connection.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _IFullAuthorizationServiceStub stub = new _IFullAuthorizationServiceStub();
            stub._set_delegate(delegate);
            return stub;
        }
        // Thrown when the object does not support this interface.
        throw new BAD_PARAM();
    }

}
