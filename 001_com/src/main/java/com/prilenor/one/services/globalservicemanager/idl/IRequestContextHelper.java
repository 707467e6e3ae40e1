package com.prilenor.one.services.globalservicemanager.idl;

/**
 * IRequestContext here aliases the common.idl type of the same name. Marshalling is delegated to
 * that helper, and the skeleton reads update contexts through this class.
 */
public class IRequestContextHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.common.idl.IRequestContext s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.common.idl.IRequestContext extract(org.omg.CORBA.Any any)
    {
        // Extraction requires an equivalent TypeCode. Any other contents give BAD_TYPECODE.
        if(!any.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Built once on first call and cached, wrapping the common.idl TypeCode.
        if(_type == null)
        {
            org.omg.CORBA.TypeCode _aliasType = com.prilenor.one.common.idl.IRequestContextHelper.type();
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/globalservicemanager/idl/IRequestContext:1.0", "IRequestContext", _aliasType);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        // The no-argument ORB.init() returns the singleton ORB, used here only to create
        // TypeCodes.
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IRequestContext:1.0";
    }

    public static com.prilenor.one.common.idl.IRequestContext read(org.omg.CORBA.portable.InputStream in)
    {
        com.prilenor.one.common.idl.IRequestContext s = com.prilenor.one.common.idl.IRequestContextHelper.read(in);
        return s;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.common.idl.IRequestContext s)
    {
        com.prilenor.one.common.idl.IRequestContextHelper.write(out, s);
    }
}
