/*
 * Converts ISQRSubserviceInfo structs to and from CORBA streams and Any values, and supplies their
 * struct TypeCode. insert and extract route an Any's stream through write and read. type() builds
 * the TypeCode on its first call from the nested helpers' TypeCodes and caches it. read and write
 * must visit miniInfo, engine and dataSource in the same order that type() lists them.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ISQRSubserviceInfoHelper {
    /**
     * Cached struct TypeCode; it is null until type() first runs.
     */
    private static TypeCode _type;

    public static void insert( Any a, ISQRSubserviceInfo that ) {
        a.type( type() );
        OutputStream out = a.create_output_stream();
        write( out, that );
    }

    public static ISQRSubserviceInfo extract( Any a ) {
        // The Any's TypeCode must be equal to this struct's TypeCode, otherwise BAD_TYPECODE is
        // thrown before the stream is touched.
        if (!a.type().equal(type())) {
            throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        }
        InputStream in = a.create_input_stream();
        return read( in );
    }

    public static TypeCode type() {
        if (_type == null) {
            // Three slots, filled in order through _offset, follow the order that read and write
            // use.
            StructMember _members[] = new StructMember[3];
            TypeCode _tmp;
            int _offset = 0;
            _tmp = com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.type();
            _members[_offset++] = new StructMember( "miniInfo", _tmp, null );
            _tmp = com.prilenor.one.services.publisher.idl.ISQREngineInfoHelper.type();
            _members[_offset++] = new StructMember( "engine", _tmp, null );
            _tmp = com.prilenor.one.services.publisher.idl.IDataSourceInfoHelper.type();
            _members[_offset++] = new StructMember( "dataSource", _tmp, null );
            // The TypeCode built from id(), the name and the members is the one that Any values
            // and ISQRSubserviceInfoHolder report.
            _type = _orb().create_struct_tc(id(), "ISQRSubserviceInfo", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/ISQRSubserviceInfo:1.0";
    }

    public static ISQRSubserviceInfo read( InputStream in ) {
        // Starts from an instance with all fields null; each nested read then fills one field from
        // the stream in turn.
        ISQRSubserviceInfo that = new ISQRSubserviceInfo();
        that.miniInfo = com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.read( in );
        that.engine = com.prilenor.one.services.publisher.idl.ISQREngineInfoHelper.read( in );
        that.dataSource = com.prilenor.one.services.publisher.idl.IDataSourceInfoHelper.read( in );
        return that;
    }

    public static void write( OutputStream out, ISQRSubserviceInfo that ) {
        // Each field is passed straight to its nested helper, so the value carried by a null field
        // is decided there.
        com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.write( out, that.miniInfo );
        com.prilenor.one.services.publisher.idl.ISQREngineInfoHelper.write( out, that.engine );
        com.prilenor.one.services.publisher.idl.IDataSourceInfoHelper.write( out, that.dataSource );
    }
}
