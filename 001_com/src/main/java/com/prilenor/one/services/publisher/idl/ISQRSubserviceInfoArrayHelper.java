/*
 * Marshals ISQRSubserviceInfo arrays as a CORBA sequence. type() declares this as an alias named
 * ISQRSubserviceInfoArray over a sequence of the element struct TypeCode. On the wire the element
 * count comes first and the elements follow. Each element passes through ISQRSubserviceInfoHelper,
 * so the element layout is defined there.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ISQRSubserviceInfoArrayHelper {
    private static TypeCode _type;

    public static void insert( Any a, ISQRSubserviceInfo[] that ) {
        a.type( type() );
        OutputStream out = a.create_output_stream();
        write( out, that );
    }

    public static ISQRSubserviceInfo[] extract( Any a ) {
        // This check uses equivalent, which compares TypeCodes while ignoring alias wrappers and
        // names.
        if (!a.type().equivalent(type())) {
            throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        }
        InputStream in = a.create_input_stream();
        return read( in );
    }

    public static TypeCode type() {
        if (_type == null) {
            TypeCode _tmp;
            _tmp = com.prilenor.one.services.publisher.idl.ISQRSubserviceInfoHelper.type();
            // A bound of 0 makes the sequence unbounded.
            _tmp = _orb().create_sequence_tc(0, _tmp);
            _type = _orb().create_alias_tc(id(), "ISQRSubserviceInfoArray", _tmp);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return  ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/ISQRSubserviceInfoArray:1.0";
    }

    public static ISQRSubserviceInfo[] read( InputStream in ) {
        ISQRSubserviceInfo[] that;
        // The length prefix that write emits sets the array size before any element is read. A
        // count of 0 yields an empty array, and the loop reads nothing.
        int bounds = in.read_ulong();
        that = new ISQRSubserviceInfo[bounds];
    TypeCode _ctmp = type();
    try
    {
       _ctmp.content_type();
                    for (int i=0; i<bounds; i++) {
            that[i] = com.prilenor.one.services.publisher.idl.ISQRSubserviceInfoHelper.read( in );
        }
    }
    catch( BadKind kind ) {}
        return that;
    }

    public static void write( OutputStream out, ISQRSubserviceInfo[] that ) {
        // The count is written first, then each element in index order; a null array throws
        // NullPointerException here.
        out.write_ulong(that.length);
        for (int i=0; i<that.length; i++) {
            com.prilenor.one.services.publisher.idl.ISQRSubserviceInfoHelper.write( out, that[i] );
        }
    }
}
