/*
 * Marshals IAppLocatorList, an unbounded sequence of IAppLocator references, as a length followed
 * by each reference in order. Its typecode wraps the element typecode in a sequence and then in an
 * alias that carries the list's repository id.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IAppLocatorListHelper
{
    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.globalservicemanager.idl.IAppLocator[] value) {
        any.type(type());
        write(any.create_output_stream(), value);
    }
    
    public static com.prilenor.one.services.globalservicemanager.idl.IAppLocator[] extract(org.omg.CORBA.Any any) {
        // equivalent looks through aliases, so an Any tagged with the bare sequence typecode is
        // accepted as well.
        if (!any.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = any.create_input_stream();
        return read(in);
    }
    
    private static TypeCode _type;
    public static TypeCode type() {
        if (_type == null)
        {
            TypeCode _seq = com.prilenor.one.services.globalservicemanager.idl.IAppLocatorHelper.type();
            // A bound of 0 marks the sequence as unbounded.
            TypeCode orig_value_2 = _orb().create_sequence_tc(0, _seq);
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/globalservicemanager/idl/IAppLocatorList:1.0","IAppLocatorList", orig_value_2);
        }
        return _type;
    }
    
    public static org.omg.CORBA.ORB _orb() {
        return ORB.init();
    }
    public static String id() {
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IAppLocatorList:1.0";
    }
    public static com.prilenor.one.services.globalservicemanager.idl.IAppLocator[] read(org.omg.CORBA.portable.InputStream _in) {
        // Example: a stream holding length 2 and then two references yields a two-element array,
        // each element narrowed by IAppLocatorHelper.read; length 0 yields an empty array.
        int _len = _in.read_ulong();
        com.prilenor.one.services.globalservicemanager.idl.IAppLocator[] _value = new com.prilenor.one.services.globalservicemanager.idl.IAppLocator[_len];
        try {
            // The content typecode is fetched but not used for decoding; elements are read
            // directly through the element helper.
            @SuppressWarnings("unused") TypeCode _ctype = type().content_type();
            for (int _o = 0; _o < _len; ++_o)
                 _value[_o] = com.prilenor.one.services.globalservicemanager.idl.IAppLocatorHelper.read(_in);
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind e)
        {
        }
        return _value;
    }
    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.globalservicemanager.idl.IAppLocator[] value) {
        // The count goes first so read can size the array before decoding; a null array throws
        // NullPointerException here.
        out.write_ulong(value.length);
        for (int _i = 0; _i < value.length; ++_i)
            com.prilenor.one.services.globalservicemanager.idl.IAppLocatorHelper.write(out,value[_i]);
    }
}
