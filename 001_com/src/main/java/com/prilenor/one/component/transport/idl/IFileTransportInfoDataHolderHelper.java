/*
 * Converts IFileTransportInfoDataHolder unions to and from CORBA streams and Any values, and
 * describes them with a union TypeCode. read and write mirror each other: a short discriminator
 * comes first, followed by a boolean when it is 0, or by an IFileTransportInfo through
 * IFileTransportInfoHelper for any other value. insert and extract wrap the same encoding in an
 * Any, and extract first compares the Any's TypeCode against type().
 */
package com.prilenor.one.component.transport.idl;

import org.omg.CORBA.ORB;

public class IFileTransportInfoDataHolderHelper {

    public static void insert (org.omg.CORBA.Any a, com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder extract (org.omg.CORBA.Any a) {
        // An Any holding a different type is rejected with BAD_TYPECODE before any bytes are read.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    /**
     * Filled by type() on its first call and reused afterwards.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * Builds the union TypeCode from the two members, nesting IFileTransportInfoHelper.type() for
     * the value branch, and stores it in _type so later calls skip the construction.
     */
    public static  org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // union discriminator's label (if necessary)
            org.omg.CORBA.Any _empty_any = _orb().create_any();
            short _empty_label;
            org.omg.CORBA.TypeCode _empty_type = null;
            _empty_label = (short)0;
            _empty_any.insert_short(_empty_label);
            _empty_type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            org.omg.CORBA.UnionMember _empty_member_0 =
                        new org.omg.CORBA.UnionMember("empty", _empty_any, _empty_type, null);
            org.omg.CORBA.Any _value_any = _orb().create_any();
            byte _value_label;
            org.omg.CORBA.TypeCode _value_type = null;
            _value_label = (byte)0;
            _value_any.insert_octet(_value_label);
            _value_type = com.prilenor.one.component.transport.idl.IFileTransportInfoHelper.type();
            org.omg.CORBA.UnionMember _value_member_1 =
                        new org.omg.CORBA.UnionMember("value", _value_any, _value_type, null);
            // discriminator type
            org.omg.CORBA.TypeCode _discriminator_type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
            org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember[] {_empty_member_0, _value_member_1 };
            _type = _orb().create_union_tc(id(), "IFileTransportInfoDataHolder", _discriminator_type, _members);
        }
        return _type;
    }
    
    /**
     * ORB.init() with no arguments returns the singleton ORB, which here serves only as a factory
     * for Any values and TypeCodes.
     */
    public static ORB _orb(){
        return ORB.init();
    }

    public static String id () {
        return "IDL:com/prilenor/one/component/transport/idl/IFileTransportInfoDataHolder:1.0";
    }

    public static com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder read (org.omg.CORBA.portable.InputStream istream) {
        com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder new_one = new com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder();
        // Example: a short 0 followed by boolean true gives a union with discriminator 0 and
        // empty() true; a short 7 followed by a struct gives discriminator 7, keeping the wire
        // value rather than 32767.
        short _d = istream.read_short();
        switch (_d) {
            case 0 : {
                boolean __empty = istream.read_boolean();
                // Passing _d keeps the exact label read from the stream, and the two-argument
                // setter checks that it belongs to the empty branch.
                new_one.empty(__empty, _d);
                break;
            }
        default: {
                com.prilenor.one.component.transport.idl.IFileTransportInfo __value = com.prilenor.one.component.transport.idl.IFileTransportInfoHelper.read(istream);
                // Here _d is any non-zero short, which is_value accepts, so this call cannot throw
                // BAD_OPERATION.
                new_one.value(__value, _d);
            }
        }

        return new_one;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder value) {
        // The discriminator is written before the branch data because read needs it to choose
        // which branch to decode.
        ostream.write_short((short)value.discriminator());
        switch (value.discriminator()) {
            case 0 : {
                // The switch uses the same test as the accessors' guards, so neither empty() nor
                // value() throws BAD_OPERATION here.
                boolean __empty = value.empty();
                ostream.write_boolean(__empty);
                break;
            }
        default: {
                com.prilenor.one.component.transport.idl.IFileTransportInfo __value = value.value();
                com.prilenor.one.component.transport.idl.IFileTransportInfoHelper.write(ostream, __value);
            }
        }

    }
    
}
