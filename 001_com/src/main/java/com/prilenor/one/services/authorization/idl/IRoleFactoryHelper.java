/*
 * Converts IRoleFactory object references to and from CORBA streams and Any values, and turns a
 * generic CORBA object into a typed IRoleFactory. read and write carry the reference with
 * read_Object and write_Object, and read passes what it gets through narrow. insert and extract
 * wrap write and read; extract first checks the Any's type code against the lazily built interface
 * type code.
 */
package com.prilenor.one.services.authorization.idl;

public class IRoleFactoryHelper
{
    public static void insert(final org.omg.CORBA.Any any, final IRoleFactory that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static IRoleFactory extract(final org.omg.CORBA.Any any)
    {
        if (!any.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Built once on first use and cached in _type; this type code records only the
            // repository id and the name.
            _type = _orb().create_interface_tc(id(), "IRoleFactory");
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IRoleFactory:1.0";
    }

    public static IRoleFactory read(final org.omg.CORBA.portable.InputStream in)
    {
        return narrow(in.read_Object());
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final IRoleFactory that)
    {
        out.write_Object(that);
    }

    public static IRoleFactory narrow(final org.omg.CORBA.Object that)
            throws org.omg.CORBA.BAD_PARAM
    {
        if (that == null)
        {
            return null;
        }
        else if (that instanceof IRoleFactory)
        {
            return (IRoleFactory) that;
        }
        else if (!that._is_a(id()))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }

        _IRoleFactoryStub stub = new _IRoleFactoryStub();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) that)._get_delegate());
        return stub;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
}
