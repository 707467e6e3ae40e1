/*
 * Converts ISQRJobOutputInfo structs to and from CORBA streams and Any values, and describes their
 * layout as a struct TypeCode. insert and extract wrap write and read around the stream an Any
 * provides. type() builds the TypeCode on its first call and caches it in a static field. The
 * field order jobOutputInfo, spfSets, documents must be the same in type(), read and write,
 * because the stream carries values only and no field names.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ISQRJobOutputInfoHelper {
    /**
     * Cached struct TypeCode; it stays null until the first type() call builds it.
     */
    private static TypeCode _type;

    public static void insert( Any a, ISQRJobOutputInfo that ) {
        // Setting the type before writing tags the Any, so extract can check the tag before it
        // decodes.
        a.type( type() );
        OutputStream out = a.create_output_stream();
        write( out, that );
    }

    public static ISQRJobOutputInfo extract( Any a ) {
        // An Any whose TypeCode is not equal to this struct's TypeCode is rejected with
        // BAD_TYPECODE before any byte is read.
        if (!a.type().equal(type())) {
            throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        }
        InputStream in = a.create_input_stream();
        return read( in );
    }

    public static TypeCode type() {
        if (_type == null) {
            StructMember _members[] = new StructMember[3];
            TypeCode _tmp;
            int _offset = 0;
            // Member TypeCodes come from the nested helpers; spfSets and documents both use the
            // IUuidArrayHelper type.
            _tmp = com.prilenor.one.services.publisher.idl.IJobOutputInfoHelper.type();
            _members[_offset++] = new StructMember( "jobOutputInfo", _tmp, null );
            _tmp = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.type();
            _members[_offset++] = new StructMember( "spfSets", _tmp, null );
            _tmp = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.type();
            _members[_offset++] = new StructMember( "documents", _tmp, null );
            _type = _orb().create_struct_tc(id(), "ISQRJobOutputInfo", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        // ORB.init() with no arguments returns the singleton ORB, and here it serves only as a
        // TypeCode factory.
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/ISQRJobOutputInfo:1.0";
    }

    public static ISQRJobOutputInfo read( InputStream in ) {
        ISQRJobOutputInfo that = new ISQRJobOutputInfo();
        // Fields are read in the order write emits them, so reordering either side breaks
        // decoding.
        that.jobOutputInfo = com.prilenor.one.services.publisher.idl.IJobOutputInfoHelper.read( in );
        that.spfSets = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.read( in );
        that.documents = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.read( in );
        return that;
    }

    public static void write( OutputStream out, ISQRJobOutputInfo that ) {
        com.prilenor.one.services.publisher.idl.IJobOutputInfoHelper.write( out, that.jobOutputInfo );
        com.prilenor.one.services.publisher.idl.IUuidArrayHelper.write( out, that.spfSets );
        com.prilenor.one.services.publisher.idl.IUuidArrayHelper.write( out, that.documents );
    }
}
