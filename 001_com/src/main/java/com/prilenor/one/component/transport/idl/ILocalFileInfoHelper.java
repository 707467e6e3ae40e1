/*
 * Moves ILocalFileInfo structs across CORBA streams and Any values: write emits fileLocation
 * through IStringHelper followed by canMove as a boolean, and read consumes them in that same
 * order into a new instance. type() describes the struct with the same two members in the same
 * order and caches the result. insert tags an Any with that TypeCode before writing, and extract
 * refuses any Any whose TypeCode differs.
 */
package com.prilenor.one.component.transport.idl;

import org.omg.CORBA.ORB;

public class ILocalFileInfoHelper {

    public static void insert (org.omg.CORBA.Any a, com.prilenor.one.component.transport.idl.ILocalFileInfo that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static com.prilenor.one.component.transport.idl.ILocalFileInfo extract (org.omg.CORBA.Any a) {
        // A mismatched TypeCode raises BAD_TYPECODE before the stream is touched.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    /**
     * Set on the first type() call and returned on every later one.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * canMove uses the ORB's primitive boolean TypeCode, matching the write_boolean call in write.
     */
    public static  org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // fill in an array of IDL_StructMember sequence for the struct definition
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[] {
                new org.omg.CORBA.StructMember("fileLocation", com.prilenor.one.common.idl.IStringHelper.type(), null),
                new org.omg.CORBA.StructMember("canMove", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null)
            };

            // create the struct definition and store it in the class/type
            _type = _orb().create_struct_tc(id(), "ILocalFileInfo", _members);
        }
        return _type;
    }

    public static ORB _orb(){
        return ORB.init();
    }
        
    public static String id () {
        return "IDL:com/prilenor/one/component/transport/idl/ILocalFileInfo:1.0";
    }

    public static com.prilenor.one.component.transport.idl.ILocalFileInfo read (org.omg.CORBA.portable.InputStream istream) {
        com.prilenor.one.component.transport.idl.ILocalFileInfo new_one = new com.prilenor.one.component.transport.idl.ILocalFileInfo();

        new_one.fileLocation = com.prilenor.one.common.idl.IStringHelper.read(istream);
        // Read after fileLocation, because write puts the string first.
        new_one.canMove = istream.read_boolean();

        return new_one;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.component.transport.idl.ILocalFileInfo value) {
        com.prilenor.one.common.idl.IStringHelper.write(ostream, value.fileLocation);
        ostream.write_boolean(value.canMove);
    }
    
}
