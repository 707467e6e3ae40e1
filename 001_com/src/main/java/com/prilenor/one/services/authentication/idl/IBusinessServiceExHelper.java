/*
 * Puts IBusinessServiceEx values into Anys and takes them out under this package's alias typecode.
 * That typecode wraps the one from the type's own helper and is built on first use.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Re-declares com.prilenor.one.services.idl.IBusinessServiceEx under this module's repository id.
 * Values marshal exactly like the original type, because read and write delegate to its helper.
 */
public class IBusinessServiceExHelper {

    /**
     * Cached alias typecode; null until the first type() call.
     */
    private static TypeCode _type;

    public static void insert( final Any any, final IBusinessServiceEx value ) {
        any.type( type() );
        write( any.create_output_stream(), value );
    }

    public static IBusinessServiceEx extract( final Any any ) {
        // equivalent strips aliases, so an Any tagged with the original type's typecode instead of
        // this alias is also accepted.
        if ( !any.type().equivalent( type() ) ) { throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." ); }
        return read( any.create_input_stream() );
    }

    public static TypeCode type() {
        if ( _type == null ) {
            // The original typecode is resolved first because the alias needs it as its content
            // type.
            final TypeCode originalType = com.prilenor.one.services.idl.IBusinessServiceExHelper.type();
            _type = _orb().create_alias_tc( id(), "IBusinessServiceEx", originalType );
        }
        return _type;
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/authentication/idl/IBusinessServiceEx:1.0";
    }

    public static IBusinessServiceEx read( final InputStream in ) {

        return com.prilenor.one.services.idl.IBusinessServiceExHelper.read( in );
    }

    public static void write( final OutputStream out, final IBusinessServiceEx value ) {

        com.prilenor.one.services.idl.IBusinessServiceExHelper.write( out, value );
    }

}
