/*
 * Encodes arrays of ISearchResultInfo as a CORBA sequence. write sends the element count as an
 * unsigned long and then each element through ISearchResultInfoHelper, and read reverses this.
 * type() wraps an unbounded sequence TypeCode in an alias named ISearchResultInfoArray and caches
 * it. extract compares with equivalent, which looks through aliases, so an Any typed with the bare
 * sequence TypeCode is accepted as well.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;

public class ISearchResultInfoArrayHelper
{
    private static TypeCode _type;

    public static void insert(Any any, ISearchResultInfo[] that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static ISearchResultInfo[] extract(Any any)
    {
        if (!any.type().equivalent(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type != null) return _type;
        TypeCode tc0 = ISearchResultInfoHelper.type();
        // Bound 0 makes the sequence unbounded, so any element count fits the TypeCode.
        TypeCode tc = _orb().create_sequence_tc(0, tc0);
        _type = _orb().create_alias_tc(id(), "ISearchResultInfoArray", tc);
        return _type;
    }
    
        public static org.omg.CORBA.ORB _orb()
    {
		return org.omg.CORBA.ORB.init();
    }
    
        public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/ISearchResultInfoArray:1.0";
    }
    
        public static ISearchResultInfo[] read(org.omg.CORBA.portable.InputStream input)
    {
        ISearchResultInfo[] that = null;
        // The count precedes the elements on the wire. A count of 0 gives an empty array, and the
        // loop then reads nothing.
        int size = input.read_ulong();
        that = new ISearchResultInfo[size];
        try {
            type().content_type();
            for(int index = 0; index < size; ++index){
                that[index] = ISearchResultInfoHelper.read(input);
            }
        }
        catch( BadKind e)
        {
        }
        return that;
    }
    
        public static void write(org.omg.CORBA.portable.OutputStream output, ISearchResultInfo[] that)
    {
        // The count goes out first so read can size its array before decoding. Three results, for
        // example, produce 3 followed by three struct encodings.
        output.write_ulong(that.length);
        for(int i0=0;i0<that.length;i0++)
        {
            ISearchResultInfoHelper.write(output, that[i0]);
        }
    }
    
}
