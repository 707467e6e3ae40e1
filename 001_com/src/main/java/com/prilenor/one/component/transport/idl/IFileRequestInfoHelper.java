/*
 * Marshals IFileRequestInfo structs. write emits requestId through IUuidHelper, then isLocal as a
 * boolean and transferMode as a short. read takes the fields back in the same order into a new
 * instance. type() builds and caches a struct TypeCode with those three members. insert and
 * extract carry the struct in a CORBA Any, and insert reads the written bytes back so the Any
 * holds the value.
 */
package com.prilenor.one.component.transport.idl;

/**
 * 
 * File request info
 */

public class IFileRequestInfoHelper {
    public static void insert(org.omg.CORBA.Any a, IFileRequestInfo that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Reading the bytes back under type() stores the complete struct in the Any rather than
        // leaving an open output stream.
        a.read_value(out.create_input_stream(), type());
    }

    public static IFileRequestInfo extract(org.omg.CORBA.Any a) {
        // equal requires an exact TypeCode match, so an aliased struct type is rejected.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type() {
        // The member order in the TypeCode must match the order used by write, so Any-based
        // decoding sees the same layout.
        if (_type == null) {
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[3];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            // requestId is typed with IUuidHelper's TypeCode rather than a plain string, matching
            // how write encodes it.
            _tcOf_members0 = com.prilenor.one.common.idl.IUuidHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("requestId",
                    _tcOf_members0, null);
            org.omg.CORBA.TypeCode _tcOf_members1 = _orb().get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_boolean);
            _members[1] = new org.omg.CORBA.StructMember("isLocal",
                    _tcOf_members1, null);
            org.omg.CORBA.TypeCode _tcOf_members2 = _orb().get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_short);
            _members[2] = new org.omg.CORBA.StructMember("transferMode",
                    _tcOf_members2, null);
            _type = _orb().create_struct_tc(id(), "IFileRequestInfo", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/transport/idl/IFileRequestInfo:1.0";
    }

    public static IFileRequestInfo read(org.omg.CORBA.portable.InputStream in) {
        IFileRequestInfo result = new IFileRequestInfo();
        // The field order is fixed: reading isLocal before requestId would misread every later
        // byte, for example taking the boolean octet as part of the id.
        result.requestId = com.prilenor.one.common.idl.IUuidHelper.read(in);
        result.isLocal = in.read_boolean();
        result.transferMode = in.read_short();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
            IFileRequestInfo that) {
        com.prilenor.one.common.idl.IUuidHelper.write(out, that.requestId);
        // The boolean is one CDR octet, and the short that follows comes after it.
        out.write_boolean(that.isLocal);
        out.write_short(that.transferMode);
    }
}
