/*
 * Marshals IBQYJobActionInfo structs in a fixed five-step order: jobAction through
 * IJobActionInfoHelper, fileOutput through IBQYOutputFileInfoHelper, the saveResultsWithDocument
 * boolean, bqySection through IStringHelper, and the saveComputedWithDocument boolean. read and
 * write both follow this order, and the cached struct TypeCode lists its five members the same
 * way. A field that is added or moved must change all three together.
 */
package com.prilenor.one.services.publisher.idl;

public class IBQYJobActionInfoHelper {
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any a, IBQYJobActionInfo that) {
        a.type (type());
        write (a.create_output_stream (), that);
    }

    public static IBQYJobActionInfo extract (org.omg.CORBA.Any a) {
        // Fails with BAD_TYPECODE unless the Any's TypeCode equals this struct's TypeCode exactly.
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // Member order here is the wire order; for example, a stream produced by write holds
            // both nested structs before the first boolean.
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[5];
            members[0] = new org.omg.CORBA.StructMember( "jobAction",IJobActionInfoHelper.type(), null );
            members[1] = new org.omg.CORBA.StructMember( "fileOutput",IBQYOutputFileInfoHelper.type(), null );
            members[2] = new org.omg.CORBA.StructMember( "saveResultsWithDocument",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null );
            members[3] = new org.omg.CORBA.StructMember( "bqySection",IStringHelper.type(), null );
            members[4] = new org.omg.CORBA.StructMember( "saveComputedWithDocument",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null );
            _type = _orb().create_struct_tc (id (), "IBQYJobActionInfo", members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb () {
        return org.omg.CORBA.ORB.init ();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/IBQYJobActionInfo:1.0";
    }

    public static IBQYJobActionInfo read (org.omg.CORBA.portable.InputStream in) {
        // Starts from the no-argument constructor so each field can be filled as its bytes arrive.
        IBQYJobActionInfo value = new IBQYJobActionInfo ();
        value.jobAction =(IJobActionInfo)IJobActionInfoHelper.read (in);
        value.fileOutput =(IBQYOutputFileInfo)IBQYOutputFileInfoHelper.read (in);
        value.saveResultsWithDocument =(boolean)in.read_boolean();
        // The string sits between the two booleans on the wire, matching write.
        value.bqySection =(String)IStringHelper.read (in);
        value.saveComputedWithDocument =(boolean)in.read_boolean();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, IBQYJobActionInfo that) {
        IJobActionInfoHelper.write( out, that.jobAction );
        IBQYOutputFileInfoHelper.write( out, that.fileOutput );
        out.write_boolean(that.saveResultsWithDocument);
        IStringHelper.write( out, that.bqySection );
        out.write_boolean(that.saveComputedWithDocument);
    }

}
