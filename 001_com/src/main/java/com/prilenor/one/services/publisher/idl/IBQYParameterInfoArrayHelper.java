/*
 * Streams arrays of IBQYParameterInfo as a CORBA sequence: an element count, then each element
 * through IBQYParameterInfoHelper. type() wraps an unbounded sequence TypeCode in an alias named
 * IBQYParameterInfoArray and caches it in a static field. insert and extract move a whole array
 * into or out of an Any using that TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Sequence of IBQYParameterInfo
 */

public class IBQYParameterInfoArrayHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.publisher.idl.IBQYParameterInfo[] s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.services.publisher.idl.IBQYParameterInfo[] extract(org.omg.CORBA.Any any)
    {
        // equivalent, unlike equal, looks through alias TypeCodes, so an Any typed as the bare
        // sequence of IBQYParameterInfo is accepted as well as one typed with this alias.
        if(any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            org.omg.CORBA.TypeCode _type_of_sequence = com.prilenor.one.services.publisher.idl.IBQYParameterInfoHelper.type();
            org.omg.CORBA.TypeCode _unnamed_type;

             // A bound of 0 makes the sequence unbounded.
             _unnamed_type = _orb().create_sequence_tc(0, _type_of_sequence);
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/publisher/idl/IBQYParameterInfoArray:1.0", "IBQYParameterInfoArray", _unnamed_type);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IBQYParameterInfoArray:1.0";
    }

    public static com.prilenor.one.services.publisher.idl.IBQYParameterInfo[] read(org.omg.CORBA.portable.InputStream istream)
    {
        com.prilenor.one.services.publisher.idl.IBQYParameterInfo[] newOne;

        // The count is read into a Java int and used directly as the array size; a count of 0
        // gives an empty array and skips the loop.
        int _lengthVal = istream.read_ulong();
        newOne = new com.prilenor.one.services.publisher.idl.IBQYParameterInfo[_lengthVal];
        try
        {
            type().content_type();
            for(int i = 0; i < _lengthVal; i++) {
                newOne[i] = com.prilenor.one.services.publisher.idl.IBQYParameterInfoHelper.read(istream);
            }
        }
        catch(org.omg.CORBA.TypeCodePackage.BadKind badKind) {
        }
        return newOne;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IBQYParameterInfo[] value)
    {
        // The count goes first so read can size its array before decoding elements; a null array
        // throws NullPointerException here.
        ostream.write_ulong(value.length);
        for(int i = 0; i < value.length; i++) {
            com.prilenor.one.services.publisher.idl.IBQYParameterInfoHelper.write(ostream, value[i]);
        }
    }

}
