/*
 * Marshals arrays of IBQYDocumentInfo as a counted sequence: write sends the length as an unsigned
 * long and then each element through IBQYDocumentInfoHelper, and read follows the same order. The
 * TypeCode is an alias named IBQYDocumentInfoArray over an unbounded sequence, built once and
 * cached in _type.
 */
package com.prilenor.one.services.publisher.idl;

//
//Generated from IDL definition of alias "IBQYDocumentInfoArray"
//
public class IBQYDocumentInfoArrayHelper {
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any a, IBQYDocumentInfo[] that) {
        a.type (type());
        write (a.create_output_stream (), that);
    }

    public static IBQYDocumentInfo[] extract (org.omg.CORBA.Any a) {
        // Uses equivalent rather than equal, so an Any typed with the bare sequence or another
        // alias of it is still accepted.
        if (!a.type().equivalent(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read( a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            org.omg.CORBA.TypeCode type = IBQYDocumentInfoHelper.type ();
            // A bound of 0 makes the sequence unbounded.
            org.omg.CORBA.TypeCode tmp0 = _orb().create_sequence_tc( 0, type );
            _type = _orb().create_alias_tc(IBQYDocumentInfoArrayHelper.id(), "IBQYDocumentInfoArray", tmp0);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb () {
        return org.omg.CORBA.ORB.init ();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/IBQYDocumentInfoArray:1.0";
    }

    public static IBQYDocumentInfo[] read (org.omg.CORBA.portable.InputStream in) {
        // The count comes first on the wire; for example, a two-element array reads as 2 followed
        // by two structs.
        int len = in.read_ulong ();
        IBQYDocumentInfo[] value = new IBQYDocumentInfo[len];
        try {
            type().content_type();
            for( int i = 0; i < len; i++ ) {
                value[i] = IBQYDocumentInfoHelper.read(in);
            }
        } catch( org.omg.CORBA.TypeCodePackage.BadKind e ) {
        }
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, IBQYDocumentInfo[] that) {
        out.write_ulong(that.length);
        for (int i = 0; i<that.length; i++) {
            IBQYDocumentInfoHelper.write (out, that[i]);
        }
    }

}
