/*
 * Marshals ISessionManagerAdmin object references and narrows generic CORBA objects to that
 * interface. type() describes the interface as an interface TypeCode under id(). read and write
 * move object references on a stream, and read passes what it receives through narrow.
 */
package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class ISessionManagerAdminHelper
{
    public ISessionManagerAdminHelper()
    {
    }

    public static void insert(Any any, ISessionManagerAdmin isessionmanageradmin)
    {
        any.type(type());
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, isessionmanageradmin);
    }

    public static ISessionManagerAdmin extract(Any any)
    {
        if(!any.type().equal(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        } else
        {
            return read(any.create_input_stream());
        }
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            // An interface TypeCode names only the repository id and describes no members.
            _type = _orb().create_interface_tc(id(), "ISessionManagerAdmin");
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/ISessionManagerAdmin:1.0";
    }

    public static ISessionManagerAdmin read(InputStream inputstream)
    {
        return narrow(inputstream.read_Object());
    }

    public static void write(OutputStream outputstream, ISessionManagerAdmin isessionmanageradmin)
    {
        outputstream.write_Object(isessionmanageradmin);
    }

    /**
     * Returns null for null, and the object itself when it already implements the interface.
     * Otherwise, if _is_a confirms the repository id, it returns a new _ISessionManagerAdminStub
     * that shares the object's delegate; for a remote reference, _is_a may itself be a remote
     * call. Any other object raises BAD_PARAM.
     */
    public static ISessionManagerAdmin narrow(org.omg.CORBA.Object obj) throws BAD_PARAM
    {
        if(obj == null)
            return null;
        if(obj instanceof ISessionManagerAdmin)
            return (ISessionManagerAdmin)obj;
        if(obj._is_a(id()))
        {
            _ISessionManagerAdminStub stub = new _ISessionManagerAdminStub();
            // Sharing the delegate routes the stub's calls to the same target as obj.
            stub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return stub;
        } else
        {
            throw new BAD_PARAM();
        }
    }

    private static TypeCode _type;
}
