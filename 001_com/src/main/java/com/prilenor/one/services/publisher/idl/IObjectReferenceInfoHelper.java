/*
 * Marshals a single IObjectReferenceInfo struct, a miniInfo part followed by an objectType string,
 * to and from CORBA streams and Any values. type() builds a struct TypeCode from the member
 * helpers' TypeCodes on first use and caches it; insert and extract use it to tag or check an Any.
 * IObjectReferenceInfoArrayHelper calls read, write and type() from here for each array element.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//  Helper class for : IObjectReferenceInfo
public class IObjectReferenceInfoHelper
{
    public static void insert( Any a, IObjectReferenceInfo that )
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IObjectReferenceInfo extract( Any a )
    {
        // equal() is stricter than the equivalent() check used by the array helper, so the Any's
        // TypeCode must match this struct TypeCode without alias differences.
        if(!a.type().equal(type()))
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
            StructMember[] _members  = new StructMember[2];
            TypeCode _tcOf_members0 = IBaseObjectMiniInfoHelper.type();
            _members[0] = new StructMember(
              "miniInfo", _tcOf_members0, null);
            TypeCode _tcOf_members1 = IStringHelper.type();
            _members[1] = new StructMember(
              "objectType", _tcOf_members1, null);
            _type = _orb().create_struct_tc(id(),"IObjectReferenceInfo", _members);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IObjectReferenceInfo:1.0";
    }

    public static IObjectReferenceInfo read( final InputStream _in )
    {
        IObjectReferenceInfo _result = new IObjectReferenceInfo();
        // Members are read in the order write emits them and the TypeCode lists them; moving any
        // one of the two breaks decoding of data written in the old order.
        _result.miniInfo = IBaseObjectMiniInfoHelper.read(_in);
        _result.objectType = IStringHelper.read(_in);
        return _result;
    }

    public static void write( final OutputStream out, IObjectReferenceInfo that )
    {
        IBaseObjectMiniInfoHelper.write(out, that.miniInfo);
        IStringHelper.write(out, that.objectType);
    }
}
