/*
 * Marshals IRequestAction arrays as an unbounded IDL sequence under the IRequestActionList alias.
 * write puts the element count and then each struct. read takes the count, checks it, then reads
 * that many structs through IRequestActionHelper. The alias TypeCode wraps a sequence TypeCode of
 * the struct and is cached after the first call to type(). insert and extract move the same
 * encoding through an Any.
 */
package com.brinera.changemgmt.harvester.service.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL alias "IRequestActionList"
 *
 * Defines a list of IRequestAction structures
 */
public class IRequestActionListHelper
{
    //--------------------------------------------------------------------
    // Private member data
    //--------------------------------------------------------------------

    private static TypeCode _type;


    //--------------------------------------------------------------------
    // Static methods
    //--------------------------------------------------------------------

    /**
     * Method to insert a value into an Any.
     */
    public static void insert(Any any,
                              IRequestAction[] that)
    {
        any.type(type());
        OutputStream out = any.create_output_stream();
        write(out, that);
    }


    /**
     * Method to extract a value from an Any.
     */
    public static IRequestAction[] extract(Any any)
    {
        // equivalent looks through aliases, so an Any typed as the bare sequence of IRequestAction
        // is accepted here as well.
        if (!any.type().equivalent(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        
        InputStream in = any.create_input_stream();
        return read(in);
    }


    /**
     * Method to return the TypeCode
     */
    public static TypeCode type()
    {
        if (_type == null)
        {
            TypeCode theSequenceTC;
            
            theSequenceTC = IRequestActionHelper.type();

            // A bound of 0 makes the sequence unbounded.
            theSequenceTC = _orb().create_sequence_tc(
                0,
                theSequenceTC);

            _type = _orb().create_alias_tc(
                IRequestActionListHelper.id(),
                "IRequestActionList",
                theSequenceTC);
        }
        
        return _type;
    }


    /**
     * Method to return our ORB
     */
    public static ORB _orb()
    {
        return ORB.init();
    }


    /**
     * Method to return the repository id of this type.
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/harvester/service/idl/IRequestActionList:1.0";
    }


    /**
     * Method to extract an IRequestActionList instance.
     */
    public static IRequestAction[] read(InputStream in)
    {
        IRequestAction[] that;

        // read_ulong returns a Java int, so counts above 2147483647 arrive negative; 0x80000000,
        // for instance, reads as -2147483648 and is refused here.
        int len0 = in.read_ulong();
        if (len0 < 0)
        {
            throw new MARSHAL("Sequence length out of range: " + len0);
        }
        try
        {
            // Each element takes at least one byte, so a count larger than the bytes left cannot
            // be real. For example, with 12 bytes available and a count of 1000, this throws
            // MARSHAL before the array is allocated. When available() reports 0 or throws
            // IOException, the check is skipped and the count is used as read.
            int available = in.available();
            if (available > 0 && len0 > available)
            {
                throw new MARSHAL("Sequence length too large. Only " + available
                    + " available and trying to assign " + len0);
            }
        }
        catch (java.io.IOException e)
        {
        }
        that = new IRequestAction[len0];

        try
        {
            type().content_type();
            
            for (int idx0 = 0;
                 idx0 < len0;
                 idx0++)
            {
                that[idx0] = IRequestActionHelper.read(in);
            }
        }
        catch (BadKind e)
        {
        }
            
        // An empty sequence yields a zero-length array, never null.
        return that;
    }


    /**
     * Method to write an IRequestActionList instance.
     */
    public static void write(OutputStream out,
                             IRequestAction[] that)
    {
        // The array length is written as the count that read expects. A null array throws
        // NullPointerException before anything is written.
        out.write_ulong(that.length);
            
        for(int i0 = 0; 
            i0 < that.length; 
            i0++)
        {
            IRequestActionHelper.write(out, that[i0]);
        }
    }


} // IRequestActionList
