/*
 * Converts IModelInfo to and from CORBA streams and Any values, and describes it with a
 * three-member struct type code. write and read handle the string fields in one fixed order, uuid,
 * classname, desc, through IStringHelper, so the two methods must stay in step with each other and
 * with the member list in type(). insert and extract go through the same two methods using the
 * Any's own streams.
 */
package com.prilenor.one.services.publisher.idl;

public class IModelInfoHelper
{
    /**
     * Cached struct type code, built on the first call to type() and reused afterwards.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, IModelInfo that)
    {
        any.type(type());
        IModelInfoHelper.write(any.create_output_stream(), that);
    }

    public static IModelInfo extract(org.omg.CORBA.Any any)
    {
        // equal accepts only this exact struct type code, so any other type throws BAD_TYPECODE
        // before anything is read.
        if (!any.type().equal(IModelInfoHelper.type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return IModelInfoHelper.read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_struct_tc(IModelInfoHelper.id(),"IModelInfo",new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember("uuid",IStringHelper.type(),null),
                    new org.omg.CORBA.StructMember("classname",IStringHelper.type(),null),
                    new org.omg.CORBA.StructMember("desc",IStringHelper.type(),null)
                });
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IModelInfo:1.0";
    }

    public static IModelInfo read(org.omg.CORBA.portable.InputStream input)
    {
        IModelInfo result = new IModelInfo();
        result.uuid = IStringHelper.read(input);
        result.classname = IStringHelper.read(input);
        result.desc = IStringHelper.read(input);
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, IModelInfo value)
    {
        IStringHelper.write(output,value.uuid);
        IStringHelper.write(output,value.classname);
        IStringHelper.write(output,value.desc);
    }
}
