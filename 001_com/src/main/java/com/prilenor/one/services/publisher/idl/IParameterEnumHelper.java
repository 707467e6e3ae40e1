/*
 * Maps the two-member IParameterEnum to and from CORBA streams and Anys, where each value travels
 * as a single unsigned long; type() builds the enum TypeCode once and caches it for insert,
 * extract and the union and holder classes that rely on it.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IParameterEnumHelper {
    private static TypeCode _type;

    public static void insert(Any a, IParameterEnum that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IParameterEnum extract(Any a) {
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
        // The TypeCode is built on the first call and reused after that. The member order here
        // fixes the wire numbers, so BASEPARAM_ENUM is 0 and BQYPARAM_ENUM is 1.
        if (_type == null) {
            String[] _members = new String[2];
            _members[0] = "BASEPARAM_ENUM";
            _members[1] = "BQYPARAM_ENUM";

            _type = _orb().create_enum_tc(id(), "IParameterEnum", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/IParameterEnum:1.0";
    }

    public static IParameterEnum read(InputStream istream) {
        return IParameterEnum.from_int(istream.read_ulong());
    }

    public static void write(OutputStream ostream, IParameterEnum value) {
        ostream.write_ulong(value.value());
    }
}
