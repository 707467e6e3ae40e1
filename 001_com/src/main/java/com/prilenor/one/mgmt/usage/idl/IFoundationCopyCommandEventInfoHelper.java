/*
 * Marshals IFoundationCopyCommandEventInfo to and from CORBA streams and Any values. The struct
 * TypeCode is built on the first type() call and cached in _type. insert tags an Any with it, and
 * extract refuses an Any with another TypeCode. read and write handle the usageAccess struct first
 * and then copyCount, the same order as the TypeCode members.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.TCKind;

/*
 * Helper class to read/save IFoundationCopyCommandEvent data
 */
public class IFoundationCopyCommandEventInfoHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any any,
            IFoundationCopyCommandEventInfo that) {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static IFoundationCopyCommandEventInfo extract(org.omg.CORBA.Any any) {
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = _orb();
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = IUsageAccessInfoHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("usageAccess",
                    _tcOf_members0, null);

            _tcOf_members0 = null;
            // tk_longlong is the 64-bit CORBA integer, matching the Java long copyCount and the
            // read_longlong and write_longlong calls below.
            _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_longlong);
            _members[1] = new org.omg.CORBA.StructMember("copyCount",
                    _tcOf_members0, null);

            _type = orb.create_struct_tc(id(),
                    "IFoundationCopyCommandEventInfo", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/mgmt/usage/idl/IFoundationCopyCommandEventInfo:1.0";
    }

    public static IFoundationCopyCommandEventInfo read(
            org.omg.CORBA.portable.InputStream istream) {
        IFoundationCopyCommandEventInfo value = new IFoundationCopyCommandEventInfo();
        value.usageAccess = IUsageAccessInfoHelper.read(istream);

        // Reading must follow the writer's order exactly; swapping these two steps would decode
        // the count from the bytes of the usageAccess struct.
        value.copyCount = istream.read_longlong();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
            IFoundationCopyCommandEventInfo value) {
        IUsageAccessInfoHelper.write(ostream, value.usageAccess);

        ostream.write_longlong(value.copyCount);
    }

}
