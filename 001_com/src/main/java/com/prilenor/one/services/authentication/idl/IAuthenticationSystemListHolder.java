/*
 * Holds an IAuthenticationSystem array in a mutable Streamable box so the ORB can fill or send it
 * for out and inout parameters; the streams and the typecode both come from
 * IAuthenticationSystemListHelper.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IAuthenticationSystemListHolder implements Streamable {

    /**
     * Null until it is set by the constructor or filled by _read.
     */
    public IAuthenticationSystem[] value;

    public IAuthenticationSystemListHolder() {
    }

    public IAuthenticationSystemListHolder( final IAuthenticationSystem[] value ) {
        this.value = value;
    }

    public void _read( final InputStream i ) {
        value = IAuthenticationSystemListHelper.read( i );
    }

    public void _write( final OutputStream o ) {
        IAuthenticationSystemListHelper.write( o, value );
    }

    public TypeCode _type() {
        return IAuthenticationSystemListHelper.type();
    }

}
