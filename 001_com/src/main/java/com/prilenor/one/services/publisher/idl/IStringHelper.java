/*
 * Gives single strings a local IString alias TypeCode over the common IString type, and delegates
 * all stream encoding to the common IStringHelper. The bytes on the wire are therefore the same as
 * for the common type. type() caches the alias in _type. extract's equivalent check resolves
 * aliases, so an Any typed with the common TypeCode is accepted.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;

public class IStringHelper
{
    private static TypeCode _type;

    public static void insert(Any any, String that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static String extract(Any any)
    {
        if (!any.type().equivalent(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type != null) return _type;
        // The full package name is required because this class has the same simple name,
        // IStringHelper, as the common one it wraps.
        TypeCode tc = com.prilenor.one.common.idl.IStringHelper.type();
        _type = _orb().create_alias_tc(id(), "IString", tc);
        return _type;
    }
    
        public static org.omg.CORBA.ORB _orb()
    {
		return org.omg.CORBA.ORB.init();
    }
    
        public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IString:1.0";
    }
    
        public static String read(org.omg.CORBA.portable.InputStream input)
    {
        String that = null;
        that = com.prilenor.one.common.idl.IStringHelper.read(input);
        return that;
    }
    
        public static void write(org.omg.CORBA.portable.OutputStream output, String that)
    {
        com.prilenor.one.common.idl.IStringHelper.write(output, that);
    }
    
}
