/*
 * Helper for the IManage alias. Its type code wraps the type code of
 * com.prilenor.one.services.idl.IManageHelper under this alias's repository id. read and write
 * delegate straight to that helper, so the alias and the underlying type share one wire format.
 */
package com.prilenor.one.services.helper.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;

/**
 * IManage is an alias. Next to type(), only proxy to the IDL compiler
 * generated code.
 * 
 */
public class IManageHelper
{
    private static TypeCode _type = null;

    public static void insert(Any a, com.prilenor.one.services.idl.IManage that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static com.prilenor.one.services.idl.IManage extract(Any a)
    {
        // equivalent ignores alias layers, so an Any typed with the underlying IManage type code,
        // and not only this alias, passes the check.
        if (!a.type ().equivalent (type ()))
        	throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        return read (a.create_input_stream ());
    }

    public static TypeCode type()
    {
        // Built once on first call and cached in _type; ORB.init() with no arguments returns the
        // singleton ORB.
        if (_type == null)
        {
            _type = _orb().create_alias_tc (id (), "IManage",
            		com.prilenor.one.services.idl.IManageHelper.type ());
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
            return org.omg.CORBA.ORB.init();
    }
        
    public static String id()
    {
        return "IDL:com/prilenor/one/services/helper/idl/IManage:1.0";
    }

    public static com.prilenor.one.services.idl.IManage read(org.omg.CORBA.portable.InputStream istream)
    {
        return com.prilenor.one.services.idl.IManageHelper.read (istream);
    }
        
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.idl.IManage value)
    {
        com.prilenor.one.services.idl.IManageHelper.write (ostream, value);
    }
}
