/*
 * Marshals arrays of ICommandToken as a counted CORBA sequence. write emits the length as an
 * unsigned long, then each token through ICommandTokenHelper, and read reverses that. The typecode
 * is an alias named ICommandTokenArray over an unbounded sequence of the token struct, built once
 * and cached.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Helper class for : ICommandTokenArray
 */
public class ICommandTokenArrayHelper
{
    public static void insert(org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.ICommandToken[] that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,that);
    }
    
    public static com.prilenor.one.services.publisher.idl.ICommandToken[] extract(org.omg.CORBA.Any a) {
        // Unlike the struct helpers, extract uses equivalent, which also accepts an Any whose
        // typecode is the same sequence without this alias.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }
    
    private static org.omg.CORBA.TypeCode _type;
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode _tcOf_type0 = null;
            _tcOf_type0 = com.prilenor.one.services.publisher.idl.ICommandTokenHelper.type();
            // A bound of 0 makes the sequence unbounded.
            org.omg.CORBA.TypeCode _tcOf_type1 = _orb().create_sequence_tc(0,_tcOf_type0);
            _type = _orb().create_alias_tc(com.prilenor.one.services.publisher.idl.ICommandTokenArrayHelper.id(),"ICommandTokenArray",_tcOf_type1);
        }
        return _type;
    }
    
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    
    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/ICommandTokenArray:1.0";
    }
    
    public static com.prilenor.one.services.publisher.idl.ICommandToken[] read(org.omg.CORBA.portable.InputStream istream)
    {
        com.prilenor.one.services.publisher.idl.ICommandToken[] value = null;
        // read_ulong returns a Java int, so a count above Integer.MAX_VALUE arrives negative and
        // the allocation below throws NegativeArraySizeException. A count of 0 gives an empty
        // array.
        int _len0 = istream.read_ulong();
        value = new com.prilenor.one.services.publisher.idl.ICommandToken[_len0];
        // The try is needed because content_type declares the checked BadKind exception.
        try {
            type().content_type();
            for (int _o1 = 0; _o1 < value.length; ++_o1) {
                value[_o1] = com.prilenor.one.services.publisher.idl.ICommandTokenHelper.read(istream);
            }
        } catch (org.omg.CORBA.TypeCodePackage.BadKind ex1) {// can't happen, but what if it does
        }
        return value;
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.ICommandToken[] value)
    {
        // Example: two tokens are written as the count 2, followed by both token structs; a null
        // array throws NullPointerException here.
        ostream.write_ulong(value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0) 
        {
            com.prilenor.one.services.publisher.idl.ICommandTokenHelper.write(ostream,value[_i0]);
        }
    }
    
}
