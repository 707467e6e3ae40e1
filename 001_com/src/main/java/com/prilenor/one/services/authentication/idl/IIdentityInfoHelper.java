/*
 * Handles IIdentityInfo in Anys under an alias typecode owned by this package. The alias is built
 * once from the common typecode and cached for insert and extract.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IIdentityInfo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Alias of com.prilenor.one.common.idl.IIdentityInfo under this module's repository id. Read and write
 * delegate to the common helper.
 */
public class IIdentityInfoHelper {

    /**
     * Null until type() first builds the alias.
     */
    private static TypeCode _type;

    public static void insert( final Any any, final IIdentityInfo value ) {
        any.type( type() );
        write( any.create_output_stream(), value );
    }

    public static IIdentityInfo extract( final Any any ) {
        // equivalent ignores aliases, so Anys tagged with the common IIdentityInfo typecode are
        // extracted as well.
        if ( !any.type().equivalent( type() ) ) { throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." ); }
        return read( any.create_input_stream() );
    }

    public static TypeCode type() {
        if ( _type == null ) {
            // The common typecode is needed first as the content of the alias.
            final TypeCode originalType = com.prilenor.one.common.idl.IIdentityInfoHelper.type();
            _type = _orb().create_alias_tc( id(), "IIdentityInfo", originalType );
        }
        return _type;
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/authentication/idl/IIdentityInfo:1.0";
    }

    public static IIdentityInfo read( final InputStream in ) {

        return com.prilenor.one.common.idl.IIdentityInfoHelper.read( in );
    }

    public static void write( final OutputStream out, final IIdentityInfo value ) {

        com.prilenor.one.common.idl.IIdentityInfoHelper.write( out, value );
    }

}
