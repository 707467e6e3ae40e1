/*
 * Marshals an array of IPODataMover as an unbounded CORBA sequence aliased under the IPODataArray
 * repository id: a ulong count followed by each element written by IPODataMoverHelper. type()
 * builds the TypeCode on its first call and caches it, and insert and extract move the array
 * through an Any using that TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;

public class IPODataArrayHelper {
    private static TypeCode _type;

    public static void insert(org.omg.CORBA.Any any , com.prilenor.one.services.publisher.idl.IPODataMover[] s) {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.services.publisher.idl.IPODataMover[] extract(org.omg.CORBA.Any any) {
        // Uses equivalent rather than equal, which ignores the alias, so an Any typed as the plain
        // sequence of IPODataMover is accepted too.
        if (!any.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            TypeCode _memberType = com.prilenor.one.services.publisher.idl.IPODataMoverHelper.type();
            // Bound 0 makes the sequence unbounded; the alias wrapper then gives it its own name
            // and id.
            _type = _orb().create_sequence_tc(0, _memberType);
            _type = _orb().create_alias_tc(id(), "IPODataArray", _type);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/IPODataArray:1.0";
    }

    public static com.prilenor.one.services.publisher.idl.IPODataMover[] read(org.omg.CORBA.portable.InputStream in) {
        com.prilenor.one.services.publisher.idl.IPODataMover[] s = null;
        // The count arrives as an unsigned long; a value above Integer.MAX_VALUE reads as negative
        // and the allocation below throws NegativeArraySizeException.
        int _len0 = in.read_ulong();
        s = new com.prilenor.one.services.publisher.idl.IPODataMover[_len0];
        try {
            type().content_type();
            for (int i=0; i<s.length; ++i) {
                s[i] = com.prilenor.one.services.publisher.idl.IPODataMoverHelper.read(in);
            }
        } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {} // will never occur
        return s;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.publisher.idl.IPODataMover[] s) {
        out.write_ulong(s.length);
        for (int i=0; i<s.length; ++i) {
            com.prilenor.one.services.publisher.idl.IPODataMoverHelper.write(out, s[i]);
        }
    }
}
