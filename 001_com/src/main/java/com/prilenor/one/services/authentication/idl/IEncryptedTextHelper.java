/*
 * Handles IEncryptedText in Anys through an alias typecode local to this package. The alias is
 * created on the first type() call around the common type's typecode, and insert and extract both
 * depend on it.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IEncryptedText;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Alias of com.prilenor.one.common.idl.IEncryptedText under this module's repository id. Reading and
 * writing are left entirely to the common helper.
 */
public class IEncryptedTextHelper {

    /**
     * Null until type() runs for the first time; after that it holds the alias.
     */
    private static TypeCode _type;

    public static void insert( final Any any, final IEncryptedText value ) {
        any.type( type() );
        write( any.create_output_stream(), value );
    }

    public static IEncryptedText extract( final Any any ) {
        // equivalent compares after removing aliases, so values inserted with the common helper's
        // own typecode are extracted as well.
        if ( !any.type().equivalent( type() ) ) { throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." ); }
        return read( any.create_input_stream() );
    }

    public static TypeCode type() {
        if ( _type == null ) {
            // Fetching the common typecode first lets the alias carry it as content.
            final TypeCode originalType = com.prilenor.one.common.idl.IEncryptedTextHelper.type();
            _type = _orb().create_alias_tc( id(), "IEncryptedText", originalType );
        }
        return _type;
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/authentication/idl/IEncryptedText:1.0";
    }

    public static IEncryptedText read( final InputStream in ) {

        return com.prilenor.one.common.idl.IEncryptedTextHelper.read( in );
    }

    public static void write( final OutputStream out, final IEncryptedText value ) {

        com.prilenor.one.common.idl.IEncryptedTextHelper.write( out, value );
    }

}
