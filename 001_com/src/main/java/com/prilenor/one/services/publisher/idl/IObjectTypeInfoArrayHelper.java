/*
 * Converts arrays of IObjectTypeInfo to and from CORBA streams and Any values as a length-prefixed
 * sequence, delegating every element to IObjectTypeInfoHelper. type() builds the alias TypeCode
 * over an unbounded sequence of the element TypeCode on first use and caches it in _type, and
 * insert and extract use it to tag or check an Any. write sends the element count as an unsigned
 * long and then each element; read takes the count first, sizes the result array from it, then
 * decodes exactly that many elements.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//  Helper class for : IObjectTypeInfoArray
public class IObjectTypeInfoArrayHelper
{
    public static void insert( Any a, IObjectTypeInfo[] that )
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IObjectTypeInfo[] extract( Any a )
    {
        // equivalent() ignores alias wrappers, so an Any carrying the plain sequence TypeCode is
        // accepted here too.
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
            TypeCode _type_tmp = IObjectTypeInfoHelper.type();
            // Bound 0 declares an unbounded sequence, which is why read trusts the count taken
            // from the stream.
            _type_tmp = _orb().create_alias_tc(id(),
                                               "IObjectTypeInfoArray",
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
        return "IDL:com/prilenor/one/services/publisher/idl/IObjectTypeInfoArray:1.0";
    }

    public static IObjectTypeInfo[] read( final InputStream _in )
    {
        IObjectTypeInfo[] _result;
        int _l_result3 = (_in.read_ulong());
        _result = new IObjectTypeInfo[_l_result3];
        try
        {
            type().content_type();
            for(int i = 0; i < _l_result3; i++)
            {
                _result[i] = IObjectTypeInfoHelper.read(_in);
            }
        }
        catch(BadKind bk)
        {
            // not possible
        }
        return _result;
    }

    public static void write( final OutputStream out, IObjectTypeInfo[] that )
    {
        out.write_ulong(that.length);
        for (int i = 0; i < that.length; i++)
        {
            IObjectTypeInfoHelper.write(out, that[i]);
        }
    }
}
