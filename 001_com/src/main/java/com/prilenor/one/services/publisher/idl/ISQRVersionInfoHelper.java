/*
 * Converts ISQRVersionInfo to and from CORBA streams and Any values, and supplies its struct
 * TypeCode. The struct has one member, jobInfo, whose encoding, reading and TypeCode all come from
 * IJobVersionInfoHelper. type() builds its TypeCode on first use and caches it. extract accepts
 * only an Any whose TypeCode is equal to that cached one.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ISQRVersionInfoHelper {
    /**
     * Cached struct TypeCode; it is null until type() first runs.
     */
    private static TypeCode _type;

    public static void insert( Any a, ISQRVersionInfo that ) {
        a.type( type() );
        OutputStream out = a.create_output_stream();
        write( out, that );
    }

    public static ISQRVersionInfo extract( Any a ) {
        if (!a.type().equal(type())) {
            throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        }
        InputStream in = a.create_input_stream();
        return read( in );
    }

    public static TypeCode type() {
        if (_type == null) {
            // One member, so the TypeCode describes a struct that wraps jobInfo alone.
            StructMember _members[] = new StructMember[1];
            TypeCode _tmp;
            int _offset = 0;
            _tmp = com.prilenor.one.services.publisher.idl.IJobVersionInfoHelper.type();
            _members[_offset++] = new StructMember( "jobInfo", _tmp, null );
            _type = _orb().create_struct_tc(id(), "ISQRVersionInfo", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/ISQRVersionInfo:1.0";
    }

    public static ISQRVersionInfo read( InputStream in ) {
        ISQRVersionInfo that = new ISQRVersionInfo();
        // The struct adds no bytes of its own, so its stream form is the same as a bare
        // IJobVersionInfo.
        that.jobInfo = com.prilenor.one.services.publisher.idl.IJobVersionInfoHelper.read( in );
        return that;
    }

    public static void write( OutputStream out, ISQRVersionInfo that ) {
        com.prilenor.one.services.publisher.idl.IJobVersionInfoHelper.write( out, that.jobInfo );
    }
}
