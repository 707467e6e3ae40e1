/*
 * Converts ILogFolderDeleteEventInfo values to and from CORBA streams and Any containers. Its
 * single usageAccess member is marshalled through IUsageAccessInfoHelper. insert and extract set
 * or check the struct TypeCode that type() builds lazily, then hand off to write and read, so the
 * wire layout is defined only here.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ILogFolderDeleteEventInfoHelper {

    /**
     * Cached struct TypeCode; it is null until type() first runs and is reused afterwards.
     */
    private static TypeCode _type;

    public static void insert(Any a, ILogFolderDeleteEventInfo that) {
        // insert typecode
        a.type(ILogFolderDeleteEventInfoHelper.type());
        // create an output stream
        OutputStream out = a.create_output_stream();
        write(out, that);

    }

    public static ILogFolderDeleteEventInfo extract(Any a) {
        // test for typecode
        if (!a.type().equal(ILogFolderDeleteEventInfoHelper.type())) {
            throw new BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            // There is one slot because the struct has exactly one field, and its order must match
            // read and write.
            StructMember[] v = new StructMember[1];

            TypeCode memberType =
                    IUsageAccessInfoHelper.type();
            v[0] = new StructMember("usageAccess", memberType, null);

            _type = _orb().create_struct_tc(id(),
                    "ILogFolderDeleteEventInfo", v);
        }
        return _type;
    }

    public static ORB _orb() {
        // The no-argument ORB.init() returns the singleton ORB, which is used here only as a
        // TypeCode factory.
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/mgmt/usage/idl/ILogFolderDeleteEventInfo:1.0";
    }

    public static ILogFolderDeleteEventInfo read(InputStream istr) {
        ILogFolderDeleteEventInfo value =
                new ILogFolderDeleteEventInfo();
        value.usageAccess = IUsageAccessInfoHelper
                .read(istr);
        return value;
    }

    public static void write(OutputStream ostr, ILogFolderDeleteEventInfo value) {
        IUsageAccessInfoHelper.write(ostr, value.usageAccess);
    }

}
