/*
 * Declares IFederatedNameList as an alias of the common list type under this package's repository
 * id. read and write hand the whole array to the common list helper, so the wire format is that
 * helper's. The alias typecode is built once for Any use.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IFederatedName;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IFederatedNameListHelper {

    /**
     * Filled by the first type() call and reused afterwards.
     */
    private static TypeCode _type;

    public static void insert( final Any any, final IFederatedName[] value ) {
        any.type( type() );
        write( any.create_output_stream(), value );
    }

    public static IFederatedName[] extract( final Any any ) {
        // equivalent looks past the alias, so an Any tagged with the common list typecode also
        // passes.
        if ( !any.type().equivalent( type() ) ) { throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." ); }
        return read( any.create_input_stream() );
    }

    public static TypeCode type() {
        if ( _type == null ) {
            // The alias wraps the common list typecode rather than building a new sequence
            // typecode.
            final TypeCode originalType = com.prilenor.one.common.idl.IFederatedNameListHelper.type();
            _type = _orb().create_alias_tc( id(), "IFederatedNameList", originalType );
        }
        return _type;
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/authentication/idl/IFederatedNameList:1.0";
    }

    public static IFederatedName[] read( final InputStream in ) {

        return com.prilenor.one.common.idl.IFederatedNameListHelper.read( in );
    }

    public static void write( final OutputStream out, final IFederatedName[] value ) {

        com.prilenor.one.common.idl.IFederatedNameListHelper.write( out, value );
    }

}
