/*
 * Marshals an array of IUsageEvent as an unbounded CORBA sequence under the IUsageEventList alias.
 * write emits the element count as an unsigned long, then each element through IUsageEventHelper;
 * read consumes them in that same order. insert and extract wrap the same encoding in an Any,
 * using the alias type code from type(), which is built once and cached.
 */
package com.prilenor.one.services.mgmt.usage.idl;

public class IUsageEventListHelper {
    private static org.omg.CORBA.TypeCode _type;

    static public com.prilenor.one.mgmt.usage.idl.IUsageEvent[] extract(
        org.omg.CORBA.Any any) {
        // Only an Any whose type code is equivalent to the list alias is accepted; anything else
        // raises BAD_TYPECODE.
        if (!any.type().equivalent(IUsageEventListHelper.type())) {
            throw new org.omg.CORBA.BAD_TYPECODE(
                "Error inserting/extracting value from typecode.");
        }

        return com.prilenor.one.services.mgmt.usage.idl.IUsageEventListHelper.read(any.create_input_stream());
    }

    static public void insert(org.omg.CORBA.Any any,
        com.prilenor.one.mgmt.usage.idl.IUsageEvent[] obj) {
        any.type(IUsageEventListHelper.type());
        IUsageEventListHelper.write(any.create_output_stream(), obj);
    }

    static public void write(org.omg.CORBA.portable.OutputStream os,
        com.prilenor.one.mgmt.usage.idl.IUsageEvent[] obj) {
        // The count must come before the elements, because read sizes its array from this first
        // value. For example, three events are written as 3 and then three encoded events.
        os.write_ulong(obj.length);

        for (int i = 0; i < obj.length; i++) {
            IUsageEventHelper.write(os, obj[i]);
        }
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/mgmt/usage/idl/IUsageEventList:1.0";
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    static public com.prilenor.one.mgmt.usage.idl.IUsageEvent[] read(
        org.omg.CORBA.portable.InputStream is) {
        // Sequence length first, then each element
        int len = is.read_ulong();
        // The array is sized straight from the count on the stream, so a count of zero gives an
        // empty array and no element reads.
        com.prilenor.one.mgmt.usage.idl.IUsageEvent[] tmp_val = new com.prilenor.one.mgmt.usage.idl.IUsageEvent[len];

        try {
            IUsageEventListHelper.type()
                                 .content_type();

            // Elements are read back in the order they were written, and each one fills the next
            // index.
            for (int i = 0; i < tmp_val.length; i++) {
                tmp_val[i] = IUsageEventHelper.read(is);
            }
        } catch (org.omg.CORBA.TypeCodePackage.BadKind badk) {
        }

        return tmp_val;
    }

    static public org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.TypeCode content_tmp_type = IUsageEventHelper.type();
            // A bound of 0 makes the sequence unbounded, so any number of events matches this type
            // code.
            org.omg.CORBA.TypeCode tmp_type = IUsageEventListHelper._orb()
                                                                    .create_sequence_tc(0,
                    content_tmp_type);
            _type = IUsageEventListHelper._orb()
                         .create_alias_tc("IDL:com/prilenor/one/services/mgmt/usage/idl/IUsageEventList:1.0",
                    "IUsageEventList", tmp_type);
        }

        return _type;
    }
}
