package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.ILocale;

/**
 *  SessionManager ILocaleHelper.
 */
public class ILocaleHelper
{
    /**
     * Insert ILocale into an Any
     * 
     * @param any
     *            input Any object
     * @param value
     *            SessionManager ILocale struct
     */
    public static void insert(org.omg.CORBA.Any any, ILocale value)
    {
        // The typecode is set to the alias before the struct is written, so the Any carries the
        // sessionmanager ILocale type.
        any.type(type());
        write(any.create_output_stream(), value);
    }

    /**
     * Extract ILocale object from an Any object.
     * 
     * @param any
     *            input Any object.
     * @return SessionManager ILocale from the Any object.
     */
    public static ILocale extract(org.omg.CORBA.Any any)
    {
        // TypeCode.equivalent ignores aliases, so an Any typed with the plain common ILocale
        // struct also passes this check.
        if (!any.type().equivalent(type())) throw new org.omg.CORBA.BAD_TYPECODE(
            "Error inserting/extracting value from typecode.");   
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type;

    /**
     * @return SessionManager ILocale Typecode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // Built once and cached. The alias wraps the common struct typecode, so only the name and
        // repository id differ.
        if (_type == null)
        {
            org.omg.CORBA.TypeCode _struct = com.prilenor.one.common.idl.ILocaleHelper.type();
            _type = _orb().create_alias_tc(id(), "ILocale", _struct);
        }
        return _type;
    }
    
    /**
     * ORB.init() with no arguments returns the singleton ORB, which is enough for creating
     * typecodes.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * @return Get the repository Id of ILocale
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/ILocale:1.0";
    }
  
    /**
     * Read ILocale from an InputStream
     */
    public static ILocale read(org.omg.CORBA.portable.InputStream _in)
    {
        // The alias adds no fields, so reading and writing go through the common helper.
        return com.prilenor.one.common.idl.ILocaleHelper.read(_in);
    }

    /**
     * Write the ILocale to an OutputStream
     */
    public static void write(org.omg.CORBA.portable.OutputStream _out, ILocale _s)
    {
        com.prilenor.one.common.idl.ILocaleHelper.write(_out, _s);
    }
}
