/*
 * Marshals IPartialSubject arrays as an unbounded CORBA sequence aliased as IPartialSubjectList.
 * write sends the element count as an unsigned long, then each element through
 * IPartialSubjectHelper. read allocates an array of that length and fills it in the same order.
 * type() caches an alias TypeCode that wraps a sequence over the struct TypeCode.
 */
package com.prilenor.one.services.authentication.idl;

public class IPartialSubjectListHelper {
    private static org.omg.CORBA.TypeCode _type;

    public IPartialSubjectListHelper() {
    }

    public static void insert(org.omg.CORBA.Any any, IPartialSubject[] val) {
        any.type(type());
        write(any.create_output_stream(), val);
    }

    public static IPartialSubject[] extract(org.omg.CORBA.Any any) {
        // equivalent ignores alias names, so an Any typed with the bare sequence TypeCode also
        // passes this check.
        if (!any.type().equivalent(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.TypeCode _tc;
            _tc = IPartialSubjectHelper.type();
            // A bound of 0 makes the sequence unbounded.
            _tc = _orb().create_sequence_tc(0, _tc);
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/authentication/idl/IPartialSubjectList:1.0",
                                           "IPartialSubjectList", _tc);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/authentication/idl/IPartialSubjectList:1.0";
    }

    public static IPartialSubject[] read(org.omg.CORBA.portable.InputStream istream) {
        // The count sizes the array directly; a count of 0 gives an empty array and no elements
        // are read.
        int length = istream.read_ulong();
        IPartialSubject[] value = new IPartialSubject[length];
        try {
            type().content_type();
            for (int i = 0; i < value.length; ++i) {
                value[i] = IPartialSubjectHelper.read(istream);
            }
        } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, IPartialSubject[] value) {
        // value must be non-null; an empty array writes only the count 0.
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; ++i) {
            IPartialSubjectHelper.write(ostream, value[i]);
        }
    }
}
