/*
 * Converts ISearchResultInfo to and from CORBA streams and Any values, and builds its two-member
 * struct TypeCode once and caches it in _type. read and write each delegate to the helpers of the
 * member types, object reference first and portal object second. ISearchResultInfoArrayHelper
 * builds its sequence TypeCode and element encoding on top of this class.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class ISearchResultInfoHelper
{
    private static TypeCode _type;

    public static void insert(Any any, ISearchResultInfo that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static ISearchResultInfo extract(Any any)
    {
        // Uses strict equal, unlike the array helper's equivalent, so aliased or renamed TypeCodes
        // are rejected.
        if (!any.type().equal(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type != null) return _type;
        StructMember[] sm = new StructMember[2];
                sm[0] = new StructMember("objRef", IObjectReferenceInfoHelper.type(), null);
                sm[1] = new StructMember("foundObject", IPortalObjectHelper.type(), null);
        _type = _orb().create_struct_tc(id(), "ISearchResultInfo", sm);
        return _type;
    }
    
        public static org.omg.CORBA.ORB _orb()
    {
		return org.omg.CORBA.ORB.init();
    }
    
        public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/ISearchResultInfo:1.0";
    }
    
        public static ISearchResultInfo read(org.omg.CORBA.portable.InputStream input)
    {
        // Field order must match write and the member order in type(); swapping the two reads
        // would decode each value with the other type's helper.
        ISearchResultInfo that = new ISearchResultInfo();
                that.objRef = IObjectReferenceInfoHelper.read(input);
                that.foundObject = IPortalObjectHelper.read(input);
        return that;
    }
    
        public static void write(org.omg.CORBA.portable.OutputStream output, ISearchResultInfo that)
    {
        IObjectReferenceInfoHelper.write(output, that.objRef);
                IPortalObjectHelper.write(output, that.foundObject);
    }
    
}
