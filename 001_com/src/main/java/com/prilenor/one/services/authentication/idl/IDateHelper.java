/*
 * Lets IDate values travel in Anys under a local alias typecode. The alias is built once from the
 * common IDate typecode and cached in _type.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IDate;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Alias of com.prilenor.one.common.idl.IDate under this module's repository id. The wire format is the
 * original helper's.
 */
public class IDateHelper {

    /**
     * Lazily created by type() and reused afterwards.
     */
    private static TypeCode _type;

    public static void insert( final Any any, final IDate value ) {
        any.type( type() );
        write( any.create_output_stream(), value );
    }

    public static IDate extract( final Any any ) {
        // Since equivalent ignores alias layers, an Any carrying the common IDate typecode passes
        // this check too.
        if ( !any.type().equivalent( type() ) ) { throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." ); }
        return read( any.create_input_stream() );
    }

    public static TypeCode type() {
        if ( _type == null ) {
            // The alias wraps this typecode, so both describe the same layout.
            final TypeCode originalType = com.prilenor.one.common.idl.IDateHelper.type();
            _type = _orb().create_alias_tc( id(), "IDate", originalType );
        }
        return _type;
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/authentication/idl/IDate:1.0";
    }

    public static IDate read( final InputStream in ) {

        return com.prilenor.one.common.idl.IDateHelper.read( in );
    }

    public static void write( final OutputStream out, final IDate value ) {

        com.prilenor.one.common.idl.IDateHelper.write( out, value );
    }

}
