/*
 * Marshals the single-field IUserChannelInfo struct. Its wire form is just the nested IChannelInfo
 * as encoded by IChannelInfoHelper. type() builds a struct TypeCode around that member's TypeCode,
 * and insert and extract use it to tag and check an Any.
 */
package com.prilenor.one.services.publisher.idl;

public class IUserChannelInfoHelper
{
    public static void insert(org.omg.CORBA.Any any, IUserChannelInfo that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out,that);
    }

    public static IUserChannelInfo extract(org.omg.CORBA.Any any)
    {
        // Uses strict equal, so only an Any tagged with this exact struct TypeCode is read.
        if (!any.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        else
        {
            org.omg.CORBA.portable.InputStream in = any.create_input_stream();
            return read(in);
        }
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
        // The TypeCode is built once and then cached in _type for later calls.
        if (_type == null)
        {
            org.omg.CORBA.StructMember[] structMembers = new org.omg.CORBA.StructMember[1];

            {
                // The member's TypeCode comes from IChannelInfoHelper, so the struct TypeCode
                // nests the full IChannelInfo description.
                org.omg.CORBA.TypeCode type = IChannelInfoHelper.type();

                structMembers[0] = new org.omg.CORBA.StructMember("channelInfo",
                                                                  type,
                                                                  (org.omg.CORBA.IDLType) null);
            }
            _type = _orb().create_struct_tc(id(),
                                            "IUserChannelInfo",
                                            structMembers);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IUserChannelInfo:1.0";
    }

    public static IUserChannelInfo read(org.omg.CORBA.portable.InputStream in)
    {
        // read creates a fresh struct and fills its one field from the stream. Fields must be read
        // in the same order write emits them.
        IUserChannelInfo that = new IUserChannelInfo();
        that.channelInfo = IChannelInfoHelper.read(in);
        return that;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
                             IUserChannelInfo that)
    {
        // No header or length is written for the struct; its encoding is exactly the encoding of
        // channelInfo.
        IChannelInfoHelper.write(out,that.channelInfo);
    }
}
