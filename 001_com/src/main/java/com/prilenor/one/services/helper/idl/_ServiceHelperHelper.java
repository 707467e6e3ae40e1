/*
 * Moves _ServiceHelper object references over CORBA: write sends the reference with write_Object,
 * and read takes one with read_Object and narrows it. narrow returns null for null and the object
 * itself when it already implements the interface. When the object reports this repository id
 * through _is_a, narrow returns a new __ServiceHelperStub; otherwise it throws BAD_PARAM. type()
 * caches an interface TypeCode for Any values.
 */
package com.prilenor.one.services.helper.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class _ServiceHelperHelper
{
    private static TypeCode _type = null;
    public static void insert(Any a, _ServiceHelper that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static _ServiceHelper extract(Any a)
    {
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            // The TypeCode name and the repository id use ServiceHelper, without the Java
            // interface's leading underscore.
            _type = _orb().create_interface_tc(com.prilenor.one.services.helper.idl._ServiceHelperHelper.id(), "ServiceHelper");
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/helper/idl/ServiceHelper:1.0";
    }

    public static _ServiceHelper read(InputStream in)
    {
        return _ServiceHelperHelper.narrow(in.read_Object());
    }

    public static void write(OutputStream out, _ServiceHelper that)
    {
        out.write_Object(that);
    }
    public static _ServiceHelper narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
            return null;
        if (obj instanceof _ServiceHelper)
            return (_ServiceHelper)obj;
        if ( obj._is_a(id()))
        {
            __ServiceHelperStub stub = new __ServiceHelperStub();
            // The stub reuses the original reference's delegate, so calls on it reach the same
            // object that reference pointed to.
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }

        throw new org.omg.CORBA.BAD_PARAM();
    }
}
