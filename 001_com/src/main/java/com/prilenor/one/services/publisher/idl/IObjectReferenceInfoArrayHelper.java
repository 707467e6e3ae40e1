/*
 * Converts arrays of IObjectReferenceInfo to and from CORBA streams and Any values, encoding each
 * array as a length-prefixed sequence whose elements are marshalled one at a time through
 * IObjectReferenceInfoHelper. type() builds the alias TypeCode over an unbounded sequence of the
 * element TypeCode on first use and caches it in _type; insert and extract use it to tag or check
 * an Any. read and write must stay mirror images: write emits the element count as an unsigned
 * long followed by each element, and read consumes them in that same order.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//  Helper class for : IObjectReferenceInfoArray
public class IObjectReferenceInfoArrayHelper
{
    public static void insert( Any a, IObjectReferenceInfo[] that )
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IObjectReferenceInfo[] extract( Any a )
    {
        // equivalent() looks through alias wrappers, so an Any tagged with the bare sequence
        // TypeCode passes this check as well as one tagged with this alias.
        if (! a.type().equivalent(type()))
        {
          throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        }
        return read(a.create_input_stream());
    }

    private static TypeCode _type;
    public static TypeCode type()
    {
        if (_type == null)
        {
            TypeCode _type_tmp = IObjectReferenceInfoHelper.type();
            // Bound 0 makes the sequence unbounded; the alias attaches the repository id from id()
            // and the name IObjectReferenceInfoArray to it.
            _type_tmp = _orb().create_alias_tc(id(),
                                               "IObjectReferenceInfoArray",
                                               _orb().create_sequence_tc(0, _type_tmp)
                                              );
            _type = _type_tmp;
        }
        return _type;
    }
    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IObjectReferenceInfoArray:1.0";
    }

    public static IObjectReferenceInfo[] read( final InputStream _in )
    {
        IObjectReferenceInfo[] _result;
        int _l_result3 = (_in.read_ulong());
        _result = new IObjectReferenceInfo[_l_result3];
        try
        {
            type().content_type();
            for(int i = 0; i < _l_result3; i++)
            {
                _result[i] = IObjectReferenceInfoHelper.read(_in);
            }
        }
        catch(BadKind bk)
        {
            // not possible
        }
        return _result;
    }

    public static void write( final OutputStream out, IObjectReferenceInfo[] that )
    {
        // The count goes first because read sizes the result array from it before decoding any
        // element.
        out.write_ulong(that.length);
        for (int i = 0; i < that.length; i++)
        {
            IObjectReferenceInfoHelper.write(out, that[i]);
        }
    }
}
