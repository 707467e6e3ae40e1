/*
 * Marshals IMoveableInfo, a one-member struct, between CORBA streams, Any values and Java objects.
 * Its dest field is written and read through IUuidHelper rather than as a plain string, and type()
 * declares the member with IUuidHelper's type code so that the description matches the wire form.
 */
package com.prilenor.one.services.publisher.idl;

public class IMoveableInfoHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, IMoveableInfo that)
    {
        any.type(type());
        IMoveableInfoHelper.write(any.create_output_stream(), that);
    }

    public static IMoveableInfo extract(org.omg.CORBA.Any any)
    {
        // Only an Any whose type code is equal to this struct's passes; anything else throws
        // BAD_TYPECODE without touching the stream.
        if (!any.type().equal(IMoveableInfoHelper.type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return IMoveableInfoHelper.read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_struct_tc(IMoveableInfoHelper.id(),"IMoveableInfo",new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember("dest",IUuidHelper.type(),null)
                });
        }
        return _type;
    }

    /**
     * The argument-free ORB.init() returns the shared singleton ORB, which is enough for building
     * type codes.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IMoveableInfo:1.0";
    }

    public static IMoveableInfo read(org.omg.CORBA.portable.InputStream input)
    {
        IMoveableInfo result = new IMoveableInfo();
        result.dest = IUuidHelper.read(input);
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, IMoveableInfo value)
    {
        IUuidHelper.write(output,value.dest);
    }
}
