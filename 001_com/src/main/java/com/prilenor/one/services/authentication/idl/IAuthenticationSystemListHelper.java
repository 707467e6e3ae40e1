/*
 * Marshals an IAuthenticationSystem array as a CORBA unbounded sequence. write puts the element
 * count and then each element through IAuthenticationSystemHelper, and read takes them back in the
 * same order. insert and extract wrap that same encoding in an Any tagged with the alias typecode
 * from type(), which is built once and then cached. The holder calls read and write, and the POA
 * skeleton uses write for its replies.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IAuthenticationSystemListHelper {

    /**
     * Stays null until the first type() call builds it; every later call reuses it.
     */
    private static TypeCode _type;

    public static void insert( final Any any, final IAuthenticationSystem[] value ) {
        any.type( type() );
        write( any.create_output_stream(), value );
    }

    public static IAuthenticationSystem[] extract( final Any any ) {
        // equivalent looks through aliases, so an Any tagged with the bare sequence typecode is
        // accepted too.
        if ( !any.type().equivalent( type() ) ) { throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." ); }
        return read( any.create_input_stream() );
    }

    public static TypeCode type() {
        if ( _type == null ) {
            // A bound of 0 makes the sequence unbounded; the alias gives it this module's
            // repository id and name.
            final TypeCode sequenceType = _orb().create_sequence_tc( 0, IAuthenticationSystemHelper.type() );
            _type = _orb().create_alias_tc( id(), "IAuthenticationSystemList", sequenceType );
        }
        return _type;
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/authentication/idl/IAuthenticationSystemList:1.0";
    }

    public static IAuthenticationSystem[] read( final InputStream in ) {
        // The count arrives as an int, so a wire value above Integer.MAX_VALUE turns negative and
        // the allocation throws NegativeArraySizeException; a count of 0 yields an empty array.
        final int _len0 = in.read_ulong();
        final IAuthenticationSystem[] _array = new IAuthenticationSystem[_len0];
        try {
            type().content_type();
            for ( int i = 0; i < _len0; i++ ) {
                _array[i] = IAuthenticationSystemHelper.read( in );
            }
        } catch ( final BadKind e ) {
        }
        return _array;
    }

    public static void write( final OutputStream out, final IAuthenticationSystem[] value ) {
        // The count goes first and the elements follow, which is the order read expects; value
        // must be non-null.
        out.write_ulong( value.length );
        for ( int i = 0; i < value.length; i++ ) {
            IAuthenticationSystemHelper.write( out, value[i] );
        }
    }

}
