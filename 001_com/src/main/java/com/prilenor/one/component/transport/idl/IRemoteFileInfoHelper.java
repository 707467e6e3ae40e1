/*
 * Serialises IRemoteFileInfo, a piece of a file sent in sections, to and from CORBA streams and
 * Any values. write emits fileSize as a longlong, currentSection and maxSections as longs,
 * dataLength as a longlong and then the data bytes through IFileByteStreamHelper; read takes them
 * back in the same order. type() builds and caches a struct TypeCode whose five members follow
 * that order, and insert and extract use it to tag and check Any contents.
 */
package com.prilenor.one.component.transport.idl;

import org.omg.CORBA.ORB;

public class IRemoteFileInfoHelper {

    public static void insert (org.omg.CORBA.Any a, com.prilenor.one.component.transport.idl.IRemoteFileInfo that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static com.prilenor.one.component.transport.idl.IRemoteFileInfo extract (org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * The IDL kinds map to the Java fields: tk_longlong to long for fileSize and dataLength, and
     * tk_long to int for the two section counters.
     */
    public static  org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // fill in an array of IDL_StructMember sequence for the struct definition
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[] {
                new org.omg.CORBA.StructMember("fileSize", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong), null),
                new org.omg.CORBA.StructMember("currentSection", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null),
                new org.omg.CORBA.StructMember("maxSections", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null),
                new org.omg.CORBA.StructMember("dataLength", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong), null),
                new org.omg.CORBA.StructMember("data", com.prilenor.one.component.transport.idl.IFileByteStreamHelper.type(), null)
            };

            // create the struct definition and store it in the class/type
            _type = _orb().create_struct_tc(id(), "IRemoteFileInfo", _members);
        }
        return _type;
    }

    public static ORB _orb(){
        return ORB.init();
    }

    public static String id () {
        return "IDL:com/prilenor/one/component/transport/idl/IRemoteFileInfo:1.0";
    }

    public static com.prilenor.one.component.transport.idl.IRemoteFileInfo read (org.omg.CORBA.portable.InputStream istream) {
        com.prilenor.one.component.transport.idl.IRemoteFileInfo new_one = new com.prilenor.one.component.transport.idl.IRemoteFileInfo();

        // The field order is fixed by write: the 8-byte fileSize, the 4-byte currentSection and
        // maxSections, the 8-byte dataLength, then data.
        new_one.fileSize = istream.read_longlong();
        new_one.currentSection = istream.read_long();
        new_one.maxSections = istream.read_long();
        new_one.dataLength = istream.read_longlong();
        // dataLength and the byte sequence are decoded independently, and nothing here ties one to
        // the other.
        new_one.data = com.prilenor.one.component.transport.idl.IFileByteStreamHelper.read(istream);

        return new_one;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.component.transport.idl.IRemoteFileInfo value) {
        ostream.write_longlong(value.fileSize);
        ostream.write_long(value.currentSection);
        ostream.write_long(value.maxSections);
        ostream.write_longlong(value.dataLength);
        // data goes last through IFileByteStreamHelper, so that helper decides how the byte array
        // itself is encoded.
        com.prilenor.one.component.transport.idl.IFileByteStreamHelper.write(ostream, value.data);
    }
    
}
