/*
 * Marshals arrays of IOLAPMemberSelection as a CORBA sequence: a count followed by each element,
 * with each element handled by IOLAPMemberSelectionHelper. type() wraps an unbounded sequence of
 * the struct TypeCode in a named alias. insert and extract apply the same read and write to Any
 * values.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IOLAPMemberSelectionListHelper
{
    private static TypeCode _type = null;
    public static void insert(Any a, IOLAPMemberSelection that[])
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }
    public static IOLAPMemberSelection[] extract(Any a)
    {
        // equivalent() is used here, so TypeCodes that differ only by alias or naming still pass
        // the check.
        if(!a.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(a.create_input_stream());
    }
    public static TypeCode type()
    {
        if(_type == null)
        {
            TypeCode seqelem = IOLAPMemberSelectionHelper.type();
            // A bound of 0 makes the sequence unbounded.
            TypeCode seq = _orb().create_sequence_tc(0, seqelem);
            _type = _orb().create_alias_tc(id(), "IOLAPMemberSelectionList", seq);
        }
        return _type;
    }    
    public static ORB _orb()
    {

        return   org.omg.CORBA.ORB.init();
    }
    public static String id()
    {
        return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPMemberSelectionList:1.0";
    }
    /**
     * The element count comes first on the wire; a count of 0 yields an empty array, and a count
     * of 2 reads exactly two structs in order.
     */
    public static IOLAPMemberSelection[] read(InputStream istream)
    {
        IOLAPMemberSelection avalue[] = null;
        int size0 = istream.read_ulong();
        avalue = new IOLAPMemberSelection[size0];
        try
        {
            type().content_type();
            for(int i0 = 0; i0 < avalue.length; i0++)
                avalue[i0] = IOLAPMemberSelectionHelper.read(istream);
        }
        catch(BadKind badkind)
        {
        }

        return avalue;
    }
    public static void write(OutputStream ostream, IOLAPMemberSelection avalue[])
    {
        // The array and each of its elements must be non-null, since the length and every
        // element's fields are dereferenced.
        ostream.write_ulong(avalue.length);
        for(int i0 = 0; i0 < avalue.length; i0++)
            IOLAPMemberSelectionHelper.write(ostream, avalue[i0]);

    }
}
