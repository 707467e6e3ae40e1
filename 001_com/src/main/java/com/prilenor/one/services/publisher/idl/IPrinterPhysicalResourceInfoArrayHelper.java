/*
 * Marshals arrays of IPrinterPhysicalResourceInfo as an unbounded CORBA sequence aliased under its
 * own repository id. write puts the element count on the stream and then each element through
 * IPrinterPhysicalResourceInfoHelper; read reverses that. For example, a two-element array goes
 * out as the count 2 followed by two encoded structs, and read allocates an array of 2 and fills
 * it in index order. insert and extract wrap that same encoding in an Any, and type() builds the
 * TypeCode once and caches it.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPrinterPhysicalResourceInfoArrayHelper
{

    /**
     * Cached alias TypeCode, filled lazily by type().
     */
    private static TypeCode _type = null;

    public IPrinterPhysicalResourceInfoArrayHelper()
    {
    } // ctor


    public static void insert(Any a, IPrinterPhysicalResourceInfo[] that)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    } // insert


    public static IPrinterPhysicalResourceInfo[] extract(Any a)
    {
        // equivalent looks through aliases, so the plain sequence TypeCode is accepted here too.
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
            TypeCode _tmpType0 = IPrinterPhysicalResourceInfoHelper.type();
            // Bound 0 means no upper limit on the sequence length.
            TypeCode _seqType0 = _orb().create_sequence_tc(0, _tmpType0);
            _type = _orb().create_alias_tc(id(), "IPrinterPhysicalResourceInfoArray", _seqType0);
        }
        return _type;
    } // type


    public static ORB _orb()
    {
    	// The no-argument ORB.init returns the singleton ORB, which serves only to build
    	// TypeCodes.
    	return ORB.init();
    }


    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IPrinterPhysicalResourceInfoArray:1.0";
    } // id


    public static IPrinterPhysicalResourceInfo[] read(InputStream in)
    {
        IPrinterPhysicalResourceInfo _result[] = null;
        // A count above Integer.MAX_VALUE arrives negative in this int and makes the array
        // allocation throw NegativeArraySizeException.
        int _l_result0 = in.read_ulong();
        _result = new IPrinterPhysicalResourceInfo[_l_result0];
        try
        {
            type().content_type();
            for(int i = 0; i < _result.length; ++i)
            {
                _result[i] = IPrinterPhysicalResourceInfoHelper.read(in);
            }
        }
        catch (BadKind bk)
        {
            return _result;
        }
        return _result;
    } // read


    public static void write(OutputStream out, IPrinterPhysicalResourceInfo[] that)
    {
        // Passing a null array throws NullPointerException here, before any bytes are written.
        out.write_ulong(that.length);
        for(int i=0; i < that.length; i++)
        {
            IPrinterPhysicalResourceInfoHelper.write(out, that[i]);
        }
    } // write


} // class IPrinterPhysicalResourceInfoArrayHelper
