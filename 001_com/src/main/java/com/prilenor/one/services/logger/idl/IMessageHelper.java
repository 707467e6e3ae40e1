/*
 * Marshals the IMessage struct as its message type string followed by its element array, and
 * describes it with a lazily built struct TypeCode. read, write and the TypeCode all keep the same
 * member order; insert and extract reuse them for Any values.
 */
package com.prilenor.one.services.logger.idl;

/**
 * Helper for IMessage, a single message consisting of a message type and a list of
 * elements.
 */
public class IMessageHelper {
    /**
     * Built on the first call to type() and reused afterwards.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, IMessage that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IMessage extract(org.omg.CORBA.Any a) {
        // Uses equal, so the Any's TypeCode must match exactly, including the repository id;
        // anything else raises BAD_TYPECODE.
        if (a.type().equal(type())) {
            return read(a.create_input_stream());
        } else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }

    /**
     * The member TypeCodes come from the string and element-array helpers, in the same order read
     * and write use.
     */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = com.prilenor.one.services.logger.idl.IStringHelper.type();
            _members[0] = new org.omg.CORBA.StructMember(
                    "msgType", _tcOf_members0, null);
            org.omg.CORBA.TypeCode _tcOf_members1 = null;
            _tcOf_members1 = com.prilenor.one.services.logger.idl.IElementArrHelper.type();
            _members[1] = new org.omg.CORBA.StructMember(
                    "elements", _tcOf_members1, null);
            _type = _orb().create_struct_tc(id(), "IMessage", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        // The no-argument ORB.init returns the singleton ORB, which is enough to build TypeCodes.
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/logger/idl/IMessage:1.0";
    }

    public static IMessage read(org.omg.CORBA.portable.InputStream strm) {
        // Fields are read in declaration order, so a stream written with the members swapped would
        // decode wrongly.
        com.prilenor.one.services.logger.idl.IMessage result = new com.prilenor.one.services.logger.idl.IMessage();
        result.msgType = com.prilenor.one.services.logger.idl.IStringHelper.read(strm);
        result.elements = com.prilenor.one.services.logger.idl.IElementArrHelper.read(strm);
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream strm, IMessage value) {
        // value must not be null, or the field access throws NullPointerException.
        com.prilenor.one.services.logger.idl.IStringHelper.write(strm, value.msgType);
        com.prilenor.one.services.logger.idl.IElementArrHelper.write(strm, value.elements);
    }

}
