/*
 * Moves IAuthenticationSystemManager references to and from CORBA streams and Anys, and narrows
 * generic object references to the typed interface. Only the object reference travels: write emits
 * it, and read takes one back and narrows it, so the receiver gets a stub rather than a copy. The
 * interface typecode is created once and then cached.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class IAuthenticationSystemManagerHelper {

    private static TypeCode _type;

    public static void insert( final Any any, final IAuthenticationSystemManager value ) {
        any.type( type() );
        write( any.create_output_stream(), value );
    }

    public static IAuthenticationSystemManager extract( final Any any ) {

        // This uses equal, not equivalent, so only an Any tagged with exactly this interface
        // typecode passes.
        if ( !any.type().equal( type() ) ) { throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." ); }
        return read( any.create_input_stream() );
    }

    public static TypeCode type() {
        if ( _type == null ) {
            _type = _orb().create_interface_tc( id(), "IAuthenticationSystemManager" );
        }
        return _type;
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/authentication/idl/IAuthenticationSystemManager:1.0";
    }

    public static IAuthenticationSystemManager read( final InputStream istream ) {
        return IAuthenticationSystemManagerHelper.narrow( istream.read_Object() );
    }

    public static void write( final OutputStream ostream, final IAuthenticationSystemManager value ) {
        ostream.write_Object( value );
    }

    /**
     * An object that already implements the interface is returned as it is, and null gives null.
     * Otherwise _is_a decides whether to build a stub, and for a remote reference that can mean a
     * round trip. Anything else gets BAD_PARAM.
     */
    public static IAuthenticationSystemManager narrow( final org.omg.CORBA.Object obj ) throws BAD_PARAM {
        if ( obj == null ) return null;
        else if ( obj instanceof IAuthenticationSystemManager ) return (IAuthenticationSystemManager) obj;
        else if ( obj._is_a( id() ) ) {
            final _IAuthenticationSystemManagerStub stub = new _IAuthenticationSystemManagerStub();
            // The stub reuses the reference's delegate, so its calls go to the same target object.
            stub._set_delegate( ( (ObjectImpl) obj )._get_delegate() );
            return stub;
        }

        throw new BAD_PARAM();
    }

}
