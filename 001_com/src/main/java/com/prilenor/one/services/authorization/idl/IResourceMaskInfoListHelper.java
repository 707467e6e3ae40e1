/*
 * Marshals an unbounded sequence of IResourceMaskInfo structs under an alias TypeCode named
 * IResourceMaskInfoList. write emits the element count as an unsigned long and then each struct in
 * array order. read reverses this and returns a new array. insert and extract wrap the same stream
 * form inside an Any.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

import java.util.ArrayList;

public class IResourceMaskInfoListHelper
{

    // Constructors
    public IResourceMaskInfoListHelper()
    {
    }

    // Methods
    public static void insert(Any any, IResourceMaskInfo infos[])
    {
        any.type(type());
        write(any.create_output_stream(), infos);
    }

    public static IResourceMaskInfo[] extract(Any any)
    {
        if (!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            TypeCode t1 = IResourceMaskInfoHelper.type();
            // A bound of 0 makes the sequence unbounded, and the alias then gives it this
            // package's repository ID.
            TypeCode t2 = _orb().create_sequence_tc(0, t1);
            _type = _orb().create_alias_tc(id(), "IResourceMaskInfoList", t2);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IResourceMaskInfoList:1.0";
    }

    public static IResourceMaskInfo[] read(InputStream inputstream)
    {
        // The count is unsigned on the wire but lands in a signed int, so counts of 2^31 or more
        // come back negative. For example, 0x80000000 reads as -2147483648 and is rejected, with
        // the mask showing 2147483648 in the message.
        int i = inputstream.read_ulong();
        if (i < 0)
            throw new MARSHAL("Invalid sequence length: " + (i & 0xFFFFFFFFL));
        ArrayList list = new ArrayList();
        try
        {
            TypeCode t = type();
            t = t.content_type();
            // Elements are read one at a time in wire order into a list, which is then copied into
            // an array sized to the number collected.
            for(int j = 0; j < i; j++)
                list.add(IResourceMaskInfoHelper.read(inputstream));

        }
        catch(BadKind _ex) { }
        IResourceMaskInfo infos[] = new IResourceMaskInfo[list.size()];
        list.toArray(infos);
        return infos;
    }

    public static void write(OutputStream outputstream, IResourceMaskInfo infos[])
    {
        // The length is written before the elements, so an empty array produces only the count 0.
        outputstream.write_ulong(infos.length);
        for(int i = 0; i < infos.length; i++)
            IResourceMaskInfoHelper.write(outputstream, infos[i]);

    }

    // Fields
    private static TypeCode _type = null;
}
