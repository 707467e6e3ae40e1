/*
 * Marshals IBQYDocumentInfo structs field by field: first the nested job info through
 * IBQYJobInfoHelper, then maximized and pregenExec as booleans. read builds an empty struct and
 * fills it in the same order, and the cached struct TypeCode lists its members in that order too.
 * Changing one of these three without the others breaks the match between what is written and what
 * is read.
 */
package com.prilenor.one.services.publisher.idl;

public class IBQYDocumentInfoHelper {
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any a, IBQYDocumentInfo that) {
        a.type (type());
        write (a.create_output_stream (), that);
    }

    public static IBQYDocumentInfo extract (org.omg.CORBA.Any a) {
        // Requires an exactly equal TypeCode, unlike the equivalent check in the array helpers.
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // The member TypeCodes come from the other helpers, so building this one also builds
            // and caches theirs on first use.
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[3];
            members[0] = new org.omg.CORBA.StructMember( "bqyJobInfo",IBQYJobInfoHelper.type(), null );
            members[1] = new org.omg.CORBA.StructMember( "maximized",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null );
            members[2] = new org.omg.CORBA.StructMember( "pregenExec",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null );
            _type = _orb().create_struct_tc (id (), "IBQYDocumentInfo", members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb () {
        return org.omg.CORBA.ORB.init ();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/IBQYDocumentInfo:1.0";
    }

    public static IBQYDocumentInfo read (org.omg.CORBA.portable.InputStream in) {
        IBQYDocumentInfo value = new IBQYDocumentInfo ();
        value.bqyJobInfo =(IBQYJobInfo)IBQYJobInfoHelper.read (in);
        value.maximized =(boolean)in.read_boolean();
        value.pregenExec =(boolean)in.read_boolean();
        return value;
    }

    /**
     * that must be non-null; its fields go out in declaration order.
     */
    public static void write (org.omg.CORBA.portable.OutputStream out, IBQYDocumentInfo that) {
        IBQYJobInfoHelper.write( out, that.bqyJobInfo );
        out.write_boolean(that.maximized);
        out.write_boolean(that.pregenExec);
    }

}
