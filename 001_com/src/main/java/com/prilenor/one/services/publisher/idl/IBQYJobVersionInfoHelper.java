/*
 * Converts IBQYJobVersionInfo values to and from CORBA streams and Any containers, and describes
 * them as a five-member struct TypeCode. insert sets an Any's type from type() and writes the
 * value; extract reads only when the Any's TypeCode is equal to type(). read, write and the member
 * list in type() all follow one order: job info, section array, version-element array, initial
 * section string and pregenerate. The TypeCode is cached in a static field after the first call.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * This IDL structure describes per-job information and per-version
 * info for a Job
 */

public class IBQYJobVersionInfoHelper
{
    /**
     * Cached struct TypeCode, built lazily by type() and reused by insert, extract and the holder.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.publisher.idl.IBQYJobVersionInfo s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.services.publisher.idl.IBQYJobVersionInfo extract(org.omg.CORBA.Any any)
    {
        // A mismatch in member names, order or repository id makes this throw BAD_TYPECODE instead
        // of decoding the stream.
        if(any.type().equal(type()))
            return read(any.create_input_stream());
        else
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            // Member order here must match read and write; the TypeCode describes the same byte
            // layout they produce.
            org.omg.CORBA.StructMember  _members[] = new org.omg.CORBA.StructMember[5];
            org.omg.CORBA.TypeCode      _type_of_member;

            _type_of_member = com.prilenor.one.services.publisher.idl.IJobVersionInfoHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("jobInfo", _type_of_member, null);
            _type_of_member = com.prilenor.one.services.publisher.idl.IBQYSectionInfoArrayHelper.type();
            _members[1] = new org.omg.CORBA.StructMember("dbConnectivity", _type_of_member, null);
            _type_of_member = com.prilenor.one.services.publisher.idl.IVersionElementInfoArrayHelper.type();
            _members[2] = new org.omg.CORBA.StructMember("outputs", _type_of_member, null);
            _type_of_member = com.prilenor.one.common.idl.IStringHelper.type();
            _members[3] = new org.omg.CORBA.StructMember("initialSection", _type_of_member, null);
            // IDL long is a 32-bit signed integer, which is why pregenerate is a Java int streamed
            // with read_long and write_long.
            _type_of_member =_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            _members[4] = new org.omg.CORBA.StructMember("pregenerate", _type_of_member, null);
            // The struct is named from id(), so both the repository id and the short name take
            // part in equal checks.
            _type = _orb().create_struct_tc(id(), "IBQYJobVersionInfo", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IBQYJobVersionInfo:1.0";
    }

    public static com.prilenor.one.services.publisher.idl.IBQYJobVersionInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        // Each member helper consumes its own bytes in turn, so read order fixes where the next
        // member begins.
        com.prilenor.one.services.publisher.idl.IBQYJobVersionInfo newOne = new com.prilenor.one.services.publisher.idl.IBQYJobVersionInfo();
        newOne.jobInfo = com.prilenor.one.services.publisher.idl.IJobVersionInfoHelper.read(istream);
        newOne.dbConnectivity = com.prilenor.one.services.publisher.idl.IBQYSectionInfoArrayHelper.read(istream);
        newOne.outputs = com.prilenor.one.services.publisher.idl.IVersionElementInfoArrayHelper.read(istream);
        // initialSection uses IStringHelper on both sides, the same helper type() uses for this
        // member, keeping the TypeCode and stream format aligned.
        newOne.initialSection = com.prilenor.one.common.idl.IStringHelper.read(istream);
        newOne.pregenerate = istream.read_long();
        return newOne;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IBQYJobVersionInfo value)
    {
        com.prilenor.one.services.publisher.idl.IJobVersionInfoHelper.write(ostream, value.jobInfo);
        com.prilenor.one.services.publisher.idl.IBQYSectionInfoArrayHelper.write(ostream, value.dbConnectivity);
        com.prilenor.one.services.publisher.idl.IVersionElementInfoArrayHelper.write(ostream, value.outputs);
        com.prilenor.one.common.idl.IStringHelper.write(ostream, value.initialSection);
        ostream.write_long(value.pregenerate);
    }

}
