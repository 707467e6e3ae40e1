/*
 * Gives String arrays a local IStringArray alias TypeCode over the common IStringList type, and
 * leaves the wire encoding to the common IStringListHelper. read and write only delegate, so the
 * bytes are the same as for the common type; only the TypeCode from type() carries this package's
 * repository id. extract uses equivalent, which looks through aliases, so an Any typed with the
 * common TypeCode also passes.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IStringListHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;

public class IStringArrayHelper
{
    private static TypeCode _type;

    public static void insert(Any any, String[] that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static String[] extract(Any any)
    {
        if (!any.type().equivalent(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type != null) return _type;
        TypeCode tc = IStringListHelper.type();
        _type = _orb().create_alias_tc(id(), "IStringArray", tc);
        return _type;
    }
    
        public static org.omg.CORBA.ORB _orb()
    {
		return org.omg.CORBA.ORB.init();
    }
    
        public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IStringArray:1.0";
    }
    
        public static String[] read(org.omg.CORBA.portable.InputStream input)
    {
        String[] that = null;
        // The fully qualified name repeats the imported IStringListHelper; either form calls the
        // same common class.
        that = com.prilenor.one.common.idl.IStringListHelper.read(input);
        return that;
    }
    
        public static void write(org.omg.CORBA.portable.OutputStream output, String[] that)
    {
        com.prilenor.one.common.idl.IStringListHelper.write(output, that);
    }
    
}
