/*
 * Converts IBQYJobOutputInfo values to and from CORBA streams and Any containers, and describes
 * their wire layout as a struct TypeCode. insert stamps an Any with type() and then writes the
 * value into it, while extract checks the Any's TypeCode against type() before reading. read and
 * write handle the six members in one fixed order, and type() lists the same members in that same
 * order, so the three must change together. The TypeCode is built on first use and kept in a
 * static field shared by every caller.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * This IDL structure contains information describing output for one BQY
 */

public class IBQYJobOutputInfoHelper
{
    /**
     * Cached struct TypeCode; it is null until the first type() call builds it, and every later
     * call returns that same object.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.publisher.idl.IBQYJobOutputInfo s)
    {
        // The type is set before the data is written, so the Any's contents are read against this
        // struct's layout.
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.services.publisher.idl.IBQYJobOutputInfo extract(org.omg.CORBA.Any any)
    {
        // equal compares the whole TypeCode, including member names and repository id, so an Any
        // holding another struct with the same member layout still fails with BAD_TYPECODE.
        if(any.type().equal(type()))
            return read(any.create_input_stream());
        else
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            // Six members, in the order read and write stream them: nested job output info, two
            // UUIDs, the section array, one boolean flag and the primary-member array.
            org.omg.CORBA.StructMember  _members[] = new org.omg.CORBA.StructMember[6];
            org.omg.CORBA.TypeCode      _type_of_member;

            _type_of_member = com.prilenor.one.services.publisher.idl.IJobOutputInfoHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("jobOutputInfo", _type_of_member, null);
            _type_of_member = com.prilenor.one.common.idl.IUuidHelper.type();
            _members[1] = new org.omg.CORBA.StructMember("bqy", _type_of_member, null);
            _type_of_member = com.prilenor.one.common.idl.IUuidHelper.type();
            _members[2] = new org.omg.CORBA.StructMember("htmlFrame", _type_of_member, null);
            _type_of_member = com.prilenor.one.services.publisher.idl.IBQYSectionInfoArrayHelper.type();
            _members[3] = new org.omg.CORBA.StructMember("dbConnectivity", _type_of_member, null);
            // Primitive TypeCodes come from the ORB rather than from a helper; tk_boolean matches
            // the read_boolean and write_boolean calls used for thinView.
            _type_of_member =_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members[4] = new org.omg.CORBA.StructMember("thinView", _type_of_member, null);
            _type_of_member = com.prilenor.one.services.publisher.idl.IPrimaryMemberInfoArrayHelper.type();
            _members[5] = new org.omg.CORBA.StructMember("primaryElements", _type_of_member, null);
            // The repository id from id() becomes part of this TypeCode, so extract's equal check
            // also compares it.
            _type = _orb().create_struct_tc(id(), "IBQYJobOutputInfo", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IBQYJobOutputInfo:1.0";
    }

    public static com.prilenor.one.services.publisher.idl.IBQYJobOutputInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        // Fields are filled in exactly the order write emits them; CDR streams carry no field
        // names, so reordering either side shifts every later member.
        com.prilenor.one.services.publisher.idl.IBQYJobOutputInfo newOne = new com.prilenor.one.services.publisher.idl.IBQYJobOutputInfo();
        newOne.jobOutputInfo = com.prilenor.one.services.publisher.idl.IJobOutputInfoHelper.read(istream);
        newOne.bqy = com.prilenor.one.common.idl.IUuidHelper.read(istream);
        newOne.htmlFrame = com.prilenor.one.common.idl.IUuidHelper.read(istream);
        newOne.dbConnectivity = com.prilenor.one.services.publisher.idl.IBQYSectionInfoArrayHelper.read(istream);
        newOne.thinView = istream.read_boolean();
        newOne.primaryElements = com.prilenor.one.services.publisher.idl.IPrimaryMemberInfoArrayHelper.read(istream);
        return newOne;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IBQYJobOutputInfo value)
    {
        com.prilenor.one.services.publisher.idl.IJobOutputInfoHelper.write(ostream, value.jobOutputInfo);
        com.prilenor.one.common.idl.IUuidHelper.write(ostream, value.bqy);
        com.prilenor.one.common.idl.IUuidHelper.write(ostream, value.htmlFrame);
        com.prilenor.one.services.publisher.idl.IBQYSectionInfoArrayHelper.write(ostream, value.dbConnectivity);
        ostream.write_boolean(value.thinView);
        com.prilenor.one.services.publisher.idl.IPrimaryMemberInfoArrayHelper.write(ostream, value.primaryElements);
    }

}
