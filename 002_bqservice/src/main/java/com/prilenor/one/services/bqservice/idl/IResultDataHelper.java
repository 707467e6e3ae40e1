/*
 * Converts IResultData to and from CORBA streams and Any values under a cached two-member struct
 * TypeCode. read and write handle bqyDocInfo first through IBQYDocInfoHelper and then content
 * through ByteContentHelper, matching the member order in type().
 */
package com.prilenor.one.services.bqservice.idl;

public class IResultDataHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public IResultDataHelper() {
    }

    public static void insert(org.omg.CORBA.Any a,
                              IResultData that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IResultData extract(org.omg.CORBA.Any a) {
        // equal rejects any TypeCode other than this struct's exact one, aliases included, with
        // BAD_TYPECODE.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting " +
                                                         "value from typecode.");

        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.TypeCode tcforbqydocinfo = IBQYDocInfoHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("bqyDocInfo", tcforbqydocinfo, null);
            // content takes ByteContentHelper's TypeCode, so the byte array's description and
            // encoding both come from that helper.
            org.omg.CORBA.TypeCode tcforcontent = ByteContentHelper.type();
            _members[1] = new org.omg.CORBA.StructMember("content", tcforcontent,
                                                         null);
            _type = _orb().create_struct_tc(id(), "IResultData", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/bqservice/idl/IResultData:1.0";
    }

    public static IResultData read(
            org.omg.CORBA.portable.InputStream istream) {
        // Both fields are overwritten, so the null defaults never reach the caller after a
        // completed read.
        IResultData value = new IResultData();
        // read value bqyDocInfo from stream
        value.bqyDocInfo = IBQYDocInfoHelper.read(istream);
        // read value content from stream
        value.content = ByteContentHelper.read(istream);
        return value;
    }

    /**
     * Needs a non-null value; how the byte array's length is encoded is left to ByteContentHelper.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             IResultData value) {
        // write value bqyDocInfo to stream
        IBQYDocInfoHelper.write(ostream, value.bqyDocInfo);
        // write value content to stream
        ByteContentHelper.write(ostream, value.content);
    }
}
