/*
 * Converts IEventType arrays to and from the CORBA wire form of the IEventTypeList alias, an
 * unbounded sequence whose elements are marshalled by IEventTypeHelper. write and read frame the
 * data as a ulong length followed by each element in order. insert and extract wrap that framing
 * in an Any, and extract first checks the Any's type code. The type code is built on the first
 * type() call and kept in a static field shared by all callers.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IEventTypeListHelper {
    /**
     * Stays null until the first type() call, after which every call returns this same alias
     * TypeCode.
     */
    private static org.omg.CORBA.TypeCode _type;
    public IEventTypeListHelper() {
    }

    public static void insert(Any _any, IEventType[] IEventTypeList) {
        _any.type(type());
        write(_any.create_output_stream(), IEventTypeList);
    }

    public static IEventType[] extract(Any _any) {
        // An Any whose type is not equivalent to this alias is rejected before any bytes are read.
        if (_any.type().equivalent(type()) == false)
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(_any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            TypeCode _element_type = IEventTypeHelper.type();
            // A bound of 0 makes the sequence unbounded, so any array length can be written.
            TypeCode _sequence_type = _orb().create_sequence_tc(0, _element_type);
            _type = _orb().create_alias_tc(IEventTypeListHelper.id(), "IEventTypeList", _sequence_type);
        }
        return _type;
    }

    public static ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/event/idl/IEventTypeList:1.0";
    }

    public static IEventType[] read(org.omg.CORBA.portable.InputStream in) {
        // The ulong prefix sizes the array, so a prefix of 3 gives three slots filled by three
        // element reads.
        int _length_value = in.read_ulong();
        IEventType[] value;
        value = new IEventType[_length_value];
        try {
            TypeCode type = type();
            type.content_type();
            for (int i = 0; i < _length_value; ++i) {
                value[i] = IEventTypeHelper.read(in);
            }
            return value;
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind ignore) {
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IEventType[] value) {
        out.write_ulong(value.length);
        for (int i = 0; i < value.length; ++i) {
            {
                IEventTypeHelper.write(out, value[i]);
            }
        }
    }
}
