/*
 * Marshals an unbounded IDL sequence of IIdentityInfo, exposed under an alias TypeCode, as a Java
 * array. write emits the element count as a ulong and then each element through
 * IIdentityInfoHelper, and read rebuilds the array from that count. For example, two entries go
 * out as the count 2, then the name and description of the first, then those of the second.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IIdentityInfoListHelper
{
    private static TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, IIdentityInfo[] s)
    {
        any.type(type());
        IIdentityInfoListHelper.write(any.create_output_stream(), s);
    }

    public static IIdentityInfo[] extract(org.omg.CORBA.Any any)
    {
        // equivalent() compares past alias names, so an Any typed with the bare sequence TypeCode
        // can also be extracted.
        if ( !any.type().equivalent(type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return IIdentityInfoListHelper.read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            TypeCode _ltc = com.prilenor.one.common.idl.IIdentityInfoHelper.type();
            // A bound of 0 makes the sequence unbounded.
            TypeCode _tc = _orb().create_sequence_tc(0,_ltc);
            _type = _orb().create_alias_tc(IIdentityInfoListHelper.id(),"IIdentityInfoList",_tc);
        }
        return _type;
    }
  
    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/common/idl/IIdentityInfoList:1.0";
    }

    public static IIdentityInfo[] read(InputStream _in)
    {
        // The ulong count becomes a Java int, so counts above Integer.MAX_VALUE arrive negative
        // and the allocation throws. A count of 0 yields an empty array.
        IIdentityInfo[] s = new IIdentityInfo[_in.read_ulong()];
        try
        {
            // If content_type() threw BadKind, the catch would return the array with every slot
            // still null, since this call runs before the loop.
            type().content_type();
            for(int i=0; i<s.length; i++)
				s[i] = com.prilenor.one.common.idl.IIdentityInfoHelper.read(_in);
        }
        catch( org.omg.CORBA.TypeCodePackage.BadKind j ) { }
        return s;
    }

    public static void write(OutputStream _out, IIdentityInfo[] s)
    {
        _out.write_ulong(s.length);
        for(int i=0; i<s.length; i++)
            com.prilenor.one.common.idl.IIdentityInfoHelper.write(_out,s[i]);
    }
}
