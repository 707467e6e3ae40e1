/*
 * Marshals ISQRVersion as a CORBA enum: on the wire it is just the constant's int code, sent as an
 * unsigned long. type() builds an enum TypeCode listing the sixteen constant names, once, and
 * caches it. insert and extract pass an Any's stream through write and read, with an equal
 * TypeCode check before extracting.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ISQRVersionHelper {
    /**
     * Cached enum TypeCode; it is null until the first type() call.
     */
    private static TypeCode _type;

    public static void insert( Any a, ISQRVersion that ) {
        a.type( type() );
        OutputStream out = a.create_output_stream();
        write( out, that );
    }

    public static ISQRVersion extract( Any a ) {
        if (!a.type().equal(type())) {
            throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        }
        InputStream in = a.create_input_stream();
        return read( in );
    }

    public static TypeCode type() {
        if (_type == null) {
            String _members[];
            int _offset = 0;
            // The name at index n belongs to the constant whose value() is n; for example, index 3
            // is SQR_V41, code 3.
            _members = new String[16];
            _members[_offset++] = "SQR_ANY";
            _members[_offset++] = "SQR_V3x";
            _members[_offset++] = "SQR_V4x";
            _members[_offset++] = "SQR_V41";
            _members[_offset++] = "SQR_V42";
            _members[_offset++] = "SQR_V43";
            _members[_offset++] = "SQR_V44";
            _members[_offset++] = "SQR_V45";
            _members[_offset++] = "SQR_V50";
            _members[_offset++] = "SQR_V51";
            _members[_offset++] = "SQR_V52";
            _members[_offset++] = "SQR_V53";
            _members[_offset++] = "SQR_V54";
            _members[_offset++] = "SQR_V60";
            _members[_offset++] = "SQR_V61";
            _members[_offset++] = "SQR_V62";
            _type = _orb().create_enum_tc(id(), "ISQRVersion", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/ISQRVersion:1.0";
    }

    public static ISQRVersion read( InputStream in ) {
        // Codes without a named constant come back as ISQRVersion.IT_ENUM_MAX rather than causing
        // an exception.
        return ISQRVersion.from_int( in.read_ulong() );
    }

    public static void write( OutputStream out, ISQRVersion that ) {
        // Only the int code is written, and read restores the shared instance through from_int.
        out.write_ulong( that.value() );
    }
}
