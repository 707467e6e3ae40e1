package com.prilenor.one.services.globalservicemanager.idl;

/**
 * IRole is an alias of IFederatedName, so values are IFederatedName objects marshalled by
 * IFederatedNameHelper in this package.
 */
public class IRoleHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.common.idl.IFederatedName s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.common.idl.IFederatedName extract(org.omg.CORBA.Any any)
    {
        // Only an equivalent TypeCode can be extracted. A mismatch gives BAD_TYPECODE.
        if(!any.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Created on first use and cached: an alias TypeCode wrapping the IFederatedName TypeCode.
        if(_type == null)
        {
            org.omg.CORBA.TypeCode _aliasType = IFederatedNameHelper.type();
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/globalservicemanager/idl/IRole:1.0", "IRole", _aliasType);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        // The singleton ORB from the no-argument ORB.init() is used here only to create TypeCodes.
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IRole:1.0";
    }

    public static com.prilenor.one.common.idl.IFederatedName read(org.omg.CORBA.portable.InputStream in)
    {
        com.prilenor.one.common.idl.IFederatedName s = IFederatedNameHelper.read(in);
        return s;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.common.idl.IFederatedName s)
    {
        IFederatedNameHelper.write(out, s);
    }
}
