/*
 * Converts arrays of IOutputDirPhysicalResourceInfo to and from CORBA streams and Any values,
 * encoding them as a length-prefixed sequence whose elements go through
 * IOutputDirPhysicalResourceInfoHelper. type() builds the alias TypeCode over an unbounded
 * sequence of the element TypeCode on first use and caches it in _type; insert tags an Any with it
 * and extract checks an Any against it before decoding. write emits the element count as an
 * unsigned long and then each element, and read consumes them in the same order, allocating the
 * result array from the count before decoding. For example, a two-element array is written as the
 * count 2 followed by two complete element encodings.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//  Helper class for : IOutputDirPhysicalResourceInfoArray
public class IOutputDirPhysicalResourceInfoArrayHelper
{
    public static void insert( Any a, IOutputDirPhysicalResourceInfo[] that )
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IOutputDirPhysicalResourceInfo[] extract( Any a )
    {
        // equivalent() ignores aliases, so both this alias TypeCode and the underlying sequence
        // TypeCode are accepted.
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
            TypeCode _type_tmp = IOutputDirPhysicalResourceInfoHelper.type();
            // Bound 0 makes the sequence unbounded; the alias gives it the repository id from id()
            // and the name IOutputDirPhysicalResourceInfoArray.
            _type_tmp = _orb().create_alias_tc(id(),
                                               "IOutputDirPhysicalResourceInfoArray",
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
        return "IDL:com/prilenor/one/services/publisher/idl/IOutputDirPhysicalResourceInfoArray:1.0";
    }

    public static IOutputDirPhysicalResourceInfo[] read( final InputStream _in )
    {
        IOutputDirPhysicalResourceInfo[] _result;
        int _l_result3 = (_in.read_ulong());
        _result = new IOutputDirPhysicalResourceInfo[_l_result3];
        try
        {
            type().content_type();
            for(int i = 0; i < _l_result3; i++)
            {
                _result[i] = IOutputDirPhysicalResourceInfoHelper.read(_in);
            }
        }
        catch(BadKind bk)
        {
            // not possible
        }
        return _result;
    }

    public static void write( final OutputStream out, IOutputDirPhysicalResourceInfo[] that )
    {
        out.write_ulong(that.length);
        for (int i = 0; i < that.length; i++)
        {
            IOutputDirPhysicalResourceInfoHelper.write(out, that[i]);
        }
    }
}
