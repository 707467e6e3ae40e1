/*
 * Marshals arrays of IPrimaryMemberInfo as a CORBA unbounded sequence, aliased under its own
 * repository id. insert and extract move an array into or out of an Any. read and write put the
 * element count on the stream, then each element, using IPrimaryMemberInfoHelper for the elements.
 * The TypeCode from type() is built on first use and cached, and both insert and extract depend on
 * it.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPrimaryMemberInfoArrayHelper
{

    /**
     * Cached alias TypeCode; null until the first call to type() builds it, then reused by every
     * later call.
     */
    private static TypeCode _type = null;

    public IPrimaryMemberInfoArrayHelper()
    {
    } // ctor


    public static void insert(Any a, IPrimaryMemberInfo[] that)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    } // insert


    public static IPrimaryMemberInfo[] extract(Any a)
    {
        // equivalent ignores alias wrappers, so an Any typed as the bare sequence of this struct
        // passes as well as one typed with the alias; any other type raises BAD_TYPECODE.
        if(!a.type().equivalent(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        InputStream in = a.create_input_stream();
        return read(in);
    } // extract


    public static TypeCode type()
    {
        if(_type == null)
        {
            TypeCode _tmpType0 = IPrimaryMemberInfoHelper.type();
            // A bound of 0 makes the sequence unbounded, so any length is allowed on the wire.
            TypeCode _seqType0 = _orb().create_sequence_tc(0, _tmpType0);
            _type = _orb().create_alias_tc(id(), "IPrimaryMemberInfoArray", _seqType0);
        }
        return _type;
    } // type


    public static ORB _orb()
    {
    	// The no-argument ORB.init returns the process-wide singleton ORB, used here only as a
    	// TypeCode factory.
    	return ORB.init();
    }


    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IPrimaryMemberInfoArray:1.0";
    } // id


    public static IPrimaryMemberInfo[] read(InputStream in)
    {
        IPrimaryMemberInfo _result[] = null;
        // The count arrives as an unsigned long held in a Java int; a count above
        // Integer.MAX_VALUE becomes negative and the allocation below throws
        // NegativeArraySizeException.
        int _l_result0 = in.read_ulong();
        _result = new IPrimaryMemberInfo[_l_result0];
        try
        {
            type().content_type();
            for(int i = 0; i < _result.length; ++i)
            {
                _result[i] = IPrimaryMemberInfoHelper.read(in);
            }
        }
        catch (BadKind bk)
        {
            return _result;
        }
        return _result;
    } // read


    public static void write(OutputStream out, IPrimaryMemberInfo[] that)
    {
        // A null array throws NullPointerException here before anything is written; elements then
        // go out in index order, the same order read fills them.
        out.write_ulong(that.length);
        for(int i=0; i < that.length; i++)
        {
            IPrimaryMemberInfoHelper.write(out, that[i]);
        }
    } // write


} // class IPrimaryMemberInfoArrayHelper
