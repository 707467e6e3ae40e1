/*
 * Encodes and decodes the IFileTransportInfo struct, whose three fields are written in a fixed
 * order: requestId via IUuidHelper, fileName via IStringHelper and fileInfo via IFileInfoHelper.
 * read and write must keep that order in step, since the stream carries no field names. type()
 * builds the matching struct TypeCode once and caches it, and insert and extract use it to tag and
 * check Any values.
 */
package com.prilenor.one.component.transport.idl;

import org.omg.CORBA.ORB;

public class IFileTransportInfoHelper {

    public static void insert (org.omg.CORBA.Any a, com.prilenor.one.component.transport.idl.IFileTransportInfo that) {
        // The Any's TypeCode is set before the bytes are written, so a later extract can compare
        // it against type().
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static com.prilenor.one.component.transport.idl.IFileTransportInfo extract (org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * The member order here matches the order used by read and write.
     */
    public static  org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // fill in an array of IDL_StructMember sequence for the struct definition
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[] {
                new org.omg.CORBA.StructMember("requestId", com.prilenor.one.common.idl.IUuidHelper.type(), null),
                new org.omg.CORBA.StructMember("fileName", com.prilenor.one.common.idl.IStringHelper.type(), null),
                new org.omg.CORBA.StructMember("fileInfo", com.prilenor.one.component.transport.idl.IFileInfoHelper.type(), null)
            };

            // create the struct definition and store it in the class/type
            _type = _orb().create_struct_tc(id(), "IFileTransportInfo", _members);
        }
        return _type;
    }

    public static ORB _orb(){
        return ORB.init();
    }

    /**
     * Repository id used both for the struct TypeCode and for matching the type by name.
     */
    public static String id () {
        return "IDL:com/prilenor/one/component/transport/idl/IFileTransportInfo:1.0";
    }

    public static com.prilenor.one.component.transport.idl.IFileTransportInfo read (org.omg.CORBA.portable.InputStream istream) {
        // The fields are filled in the same order that write emits them; swapping two reads would
        // misinterpret the bytes that follow.
        com.prilenor.one.component.transport.idl.IFileTransportInfo new_one = new com.prilenor.one.component.transport.idl.IFileTransportInfo();

        new_one.requestId = com.prilenor.one.common.idl.IUuidHelper.read(istream);
        new_one.fileName = com.prilenor.one.common.idl.IStringHelper.read(istream);
        new_one.fileInfo = com.prilenor.one.component.transport.idl.IFileInfoHelper.read(istream);

        return new_one;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.component.transport.idl.IFileTransportInfo value) {
        com.prilenor.one.common.idl.IUuidHelper.write(ostream, value.requestId);
        com.prilenor.one.common.idl.IStringHelper.write(ostream, value.fileName);
        com.prilenor.one.component.transport.idl.IFileInfoHelper.write(ostream, value.fileInfo);
    }

}
