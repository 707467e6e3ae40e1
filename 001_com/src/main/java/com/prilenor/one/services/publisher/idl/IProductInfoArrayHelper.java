/*
 * Marshals arrays of IProductInfo as an unbounded CORBA sequence under an alias repository id.
 * write sends the length and then each element through IProductInfoHelper; read allocates an array
 * of that length and fills it in the same order. insert and extract wrap this encoding in an Any,
 * and extract checks the type first. type() creates the TypeCode once and caches it.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IProductInfoArrayHelper
{

    /**
     * Lazily built alias TypeCode, shared by every static method here.
     */
    private static TypeCode _type = null;

    public IProductInfoArrayHelper()
    {
    } // ctor


    public static void insert(Any a, IProductInfo[] that)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    } // insert


    public static IProductInfo[] extract(Any a)
    {
        // equivalent ignores aliases, so a bare sequence-of-IProductInfo TypeCode is accepted as
        // well.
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
            TypeCode _tmpType0 = IProductInfoHelper.type();
            // Bound 0 marks the sequence as unbounded.
            TypeCode _seqType0 = _orb().create_sequence_tc(0, _tmpType0);
            _type = _orb().create_alias_tc(id(), "IProductInfoArray", _seqType0);
        }
        return _type;
    } // type


    public static ORB _orb()
    {
    	// The no-argument ORB.init gives the singleton ORB, used only to create TypeCodes.
    	return ORB.init();
    }


    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IProductInfoArray:1.0";
    } // id


    public static IProductInfo[] read(InputStream in)
    {
        IProductInfo _result[] = null;
        // An unsigned count above Integer.MAX_VALUE reads back negative, and the allocation below
        // then throws NegativeArraySizeException.
        int _l_result0 = in.read_ulong();
        _result = new IProductInfo[_l_result0];
        try
        {
            type().content_type();
            for(int i = 0; i < _result.length; ++i)
            {
                _result[i] = IProductInfoHelper.read(in);
            }
        }
        catch (BadKind bk)
        {
            return _result;
        }
        return _result;
    } // read


    public static void write(OutputStream out, IProductInfo[] that)
    {
        // A null array throws NullPointerException here; an empty one writes just the count 0.
        out.write_ulong(that.length);
        for(int i=0; i < that.length; i++)
        {
            IProductInfoHelper.write(out, that[i]);
        }
    } // write


} // class IProductInfoArrayHelper
