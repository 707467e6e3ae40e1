/*
 * Marshals IResourceMaskInfo structs. type() caches a struct TypeCode whose members are resourceId
 * (a UUID) followed by accessorList. read and write handle the fields in that same order, so the
 * byte layout matches the TypeCode. insert and extract move a struct into and out of an Any using
 * that TypeCode.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IResourceMaskInfoHelper
{

    // Constructors
    public IResourceMaskInfoHelper()
    {
    }

    // Methods
    public static void insert(Any any, IResourceMaskInfo iresourcemaskinfo)
    {
        any.type(type());
        write(any.create_output_stream(), iresourcemaskinfo);
    }

    public static IResourceMaskInfo extract(Any any)
    {
        // Uses equal(), which is stricter than the equivalent() used by the alias helpers. An Any
        // whose TypeCode differs at all, for example by wrapping the struct in an alias, is
        // rejected here.
        if(!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            // The member order here defines the struct layout and must stay in step with read and
            // write below.
            StructMember members[] = new StructMember[2];
            TypeCode tc1 = IUuidHelper.type();
            members[0] = new StructMember("resourceId", tc1, null);
            TypeCode tc2 = IAccessorInfoListHelper.type();
            members[1] = new StructMember("accessorList", tc2, null);
            _type = _orb().create_struct_tc(id(), "IResourceMaskInfo", members);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IResourceMaskInfo:1.0";
    }

    public static IResourceMaskInfo read(InputStream inputstream)
    {
        // Fields are read in declaration order, first the UUID string and then the accessor list.
        // Swapping them would misread the rest of the stream.
        IResourceMaskInfo iresourcemaskinfo = new IResourceMaskInfo();
        iresourcemaskinfo.resourceId = IUuidHelper.read(inputstream);
        iresourcemaskinfo.accessorList = IAccessorInfoListHelper.read(inputstream);
        return iresourcemaskinfo;
    }

    public static void write(OutputStream outputstream, IResourceMaskInfo iresourcemaskinfo)
    {
        IUuidHelper.write(outputstream, iresourcemaskinfo.resourceId);
        IAccessorInfoListHelper.write(outputstream, iresourcemaskinfo.accessorList);
    }

    // private
    private static TypeCode _type = null;

}
