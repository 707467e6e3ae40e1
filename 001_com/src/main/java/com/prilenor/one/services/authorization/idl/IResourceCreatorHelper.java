/*
 * Moves IResourceCreator object references through CORBA streams and Any values, and narrows
 * generic references to that type. read pulls a plain object reference and passes it to narrow.
 * narrow returns null for null, casts a reference that already has the type, or wraps its delegate
 * in an _IResourceCreatorStub after a type check.
 */
package com.prilenor.one.services.authorization.idl;

public class IResourceCreatorHelper
{
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any any, IResourceCreator value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static IResourceCreator extract(org.omg.CORBA.Any any)
    {
        // equal() requires the exact interface TypeCode, repository id and name alike.
        if (!any.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }

        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_interface_tc(id(), "IResourceCreator");
        }

        return _type;
    }

    public static java.lang.String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IResourceCreator:1.0";
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static IResourceCreator narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // A null reference narrows to null instead of failing.
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof IResourceCreator)
        {
            return (IResourceCreator)obj;
        }
        else if (obj._is_a(id()))
        {
            // _is_a may ask the remote object whether it supports this repository id; the new stub
            // shares the original reference's delegate, so calls through it reach the same object.
            _IResourceCreatorStub stub = new _IResourceCreatorStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }
        else
        {
            // References of any other type are refused with BAD_PARAM.
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    public static IResourceCreator read(org.omg.CORBA.portable.InputStream in)
    {
        return narrow(in.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IResourceCreator value)
    {
        out.write_Object(value);
    }
}
