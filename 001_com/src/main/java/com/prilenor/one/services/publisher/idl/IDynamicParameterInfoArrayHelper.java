/*
 * Marshals arrays of IDynamicParameterInfo as an aliased, unbounded CORBA sequence. type() wraps
 * the element TypeCode in a sequence and names it with an alias. read and write put a length
 * prefix on the stream and then pass each element through IDynamicParameterInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;

public class IDynamicParameterInfoArrayHelper
{
    /**
     * Insert Type IDynamicParameterInfoArray into an any
     */
    public static void insert(org.omg.CORBA.Any any, IDynamicParameterInfo[] that) 
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * Extract IDynamicParameterInfoArray from an any
     */ 
    public static IDynamicParameterInfo[] extract(org.omg.CORBA.Any any)
    {
        // equivalent ignores aliases, so an Any typed as the bare sequence is accepted too, unlike
        // the equal check used by the struct helpers.
        if ( !any.type().equivalent( type()) ) {
           throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        else {
            return read(any.create_input_stream());
        }
    }

    private static org.omg.CORBA.TypeCode _type;

    /**
     * @return IDynamicParameterInfoArray TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            org.omg.CORBA.TypeCode _element_type = com.prilenor.one.services.publisher.idl.IDynamicParameterInfoHelper.type();
            // A bound of 0 means the sequence is unbounded.
            org.omg.CORBA.TypeCode _sequence_type = _orb().create_sequence_tc(0, _element_type);
            _type = _orb().create_alias_tc( id(), "IDynamicParameterInfoArray", _sequence_type);
        }

        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IDynamicParameterInfoArray:1.0";
    }

    /**
     * Read IDynamicParameterInfoArray from a marshalled stream
     */
    public static IDynamicParameterInfo[] read(org.omg.CORBA.portable.InputStream istream)
    {
        IDynamicParameterInfo value[] = null;
        // The unsigned count is read into a Java int; a count above Integer.MAX_VALUE turns
        // negative, and the array allocation then throws NegativeArraySizeException. A count of 0
        // yields an empty array, not null.
        int size1 = istream.read_ulong();
        value = new IDynamicParameterInfo[size1];
        try {
            type().content_type();
            for (int cmp0 = 0; cmp0 < size1; cmp0++) {
                value[cmp0] = com.prilenor.one.services.publisher.idl.IDynamicParameterInfoHelper.read(istream);
            }
        }                
        catch(org.omg.CORBA.TypeCodePackage.BadKind e0) {
            // cannot happen
        }
        return value;
    }

    /**
     * Write IDynamicParameterInfoArray into a marshalled stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, IDynamicParameterInfo[] value)
    {
        // The length goes first so that read knows how many elements follow; a null array throws
        // NullPointerException here.
        ostream.write_ulong(value.length);
        for (int cmp0 = 0; cmp0 < value.length; cmp0++) {
            com.prilenor.one.services.publisher.idl.IDynamicParameterInfoHelper.write(ostream, value[cmp0]);
        }        
    }

}
