/*
 * Marshals IBQYJobInfo structs by passing the nested parts to other helpers: jobInfo through
 * IJobInfoHelper and the action list through IBQYJobActionInfoArrayHelper, followed by thinView
 * and actionsLocked as booleans. Writing and reading walk the fields in that order, and the cached
 * struct TypeCode names the four members in the same order.
 */
package com.prilenor.one.services.publisher.idl;

public class IBQYJobInfoHelper {
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any a, IBQYJobInfo that) {
        a.type (type());
        write (a.create_output_stream (), that);
    }

    public static IBQYJobInfo extract (org.omg.CORBA.Any a) {
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[4];
            // Building this TypeCode also triggers the array helper's, which in turn builds
            // IBQYJobActionInfoHelper's, so the first call caches the whole chain.
            members[0] = new org.omg.CORBA.StructMember( "jobInfo",IJobInfoHelper.type(), null );
            members[1] = new org.omg.CORBA.StructMember( "jobAction",IBQYJobActionInfoArrayHelper.type(), null );
            members[2] = new org.omg.CORBA.StructMember( "thinView",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null );
            members[3] = new org.omg.CORBA.StructMember( "actionsLocked",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null );
            _type = _orb().create_struct_tc (id (), "IBQYJobInfo", members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb () {
        return org.omg.CORBA.ORB.init ();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/IBQYJobInfo:1.0";
    }

    public static IBQYJobInfo read (org.omg.CORBA.portable.InputStream in) {
        IBQYJobInfo value = new IBQYJobInfo ();
        value.jobInfo =(IJobInfo)IJobInfoHelper.read (in);
        // The action list is read as a count followed by that many IBQYJobActionInfo structs; a
        // job with 3 actions consumes 3 nested action structs before the thinView flag.
        value.jobAction =(IBQYJobActionInfo[])IBQYJobActionInfoArrayHelper.read (in);
        value.thinView =(boolean)in.read_boolean();
        value.actionsLocked =(boolean)in.read_boolean();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, IBQYJobInfo that) {
        IJobInfoHelper.write( out, that.jobInfo );
        IBQYJobActionInfoArrayHelper.write( out, that.jobAction );
        out.write_boolean(that.thinView);
        out.write_boolean(that.actionsLocked);
    }

}
