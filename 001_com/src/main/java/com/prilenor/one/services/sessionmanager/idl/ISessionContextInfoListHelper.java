/*
 * Marshals arrays of ISessionContextInfo as a named IDL alias of an unbounded sequence and uses
 * ISessionContextInfoHelper for each element. A sequence is written as an unsigned count followed
 * by the elements in array order. It is read back the same way into a new array.
 */
package com.prilenor.one.services.sessionmanager.idl;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ISessionContextInfoListHelper
{
    public ISessionContextInfoListHelper()
    {
    }

    public static void insert(Any any,
                              ISessionContextInfo aisessioncontextinfo[])
    {
        any.type(type());
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, aisessioncontextinfo);
    }

    public static ISessionContextInfo[] extract(Any any)
    {
        // equivalent ignores alias names, so an Any typed as the bare sequence of
        // ISessionContextInfo is accepted as well as the named alias.
        if (!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            // A bound of 0 makes the sequence unbounded.
            TypeCode typecode = _orb().create_sequence_tc(0, ISessionContextInfoHelper.type());
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/sessionmanager/idl/ISessionContextInfoList:1.0", "ISessionContextInfoList", typecode);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/ISessionContextInfoList:1.0";
    }

    public static ISessionContextInfo[] read(InputStream inputstream)
    {
        // read_ulong returns the unsigned 32-bit count in a Java int. Counts above
        // Integer.MAX_VALUE come back negative, for example 0xFFFFFFFF reads as -1, and are
        // rejected with MARSHAL.
        int length = inputstream.read_ulong();
        if(length < 0)
            throw new MARSHAL("Invalid sequence length: " + length);
        List<ISessionContextInfo> list = new ArrayList<ISessionContextInfo>();
        try
        {
            type().content_type();
            for(int i = 0; i < length; i++)
                list.add(ISessionContextInfoHelper.read(inputstream));

        }
        catch(BadKind ignored) { }
        return list.toArray(new ISessionContextInfo[list.size()]);
    }

    public static void write(OutputStream outputstream,
                             ISessionContextInfo aisessioncontextinfo[])
    {
        // An empty array writes only a zero count; a null array throws NullPointerException here.
        outputstream.write_ulong(aisessioncontextinfo.length);
        for(int i = 0; i < aisessioncontextinfo.length; i++)
            ISessionContextInfoHelper.write(outputstream, aisessioncontextinfo[i]);

    }

    private static TypeCode _type;
}
