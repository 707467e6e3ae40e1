/*
 * Mutable Streamable box for an IAuthenticationSystemManager reference, so the ORB can read or
 * write it as an out or inout parameter. Marshalling and the typecode come from
 * IAuthenticationSystemManagerHelper, so a value read back is a narrowed reference.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IAuthenticationSystemManagerHolder implements Streamable {

    public IAuthenticationSystemManager value;

    public IAuthenticationSystemManagerHolder() {
    }

    public IAuthenticationSystemManagerHolder( final IAuthenticationSystemManager value ) {
        this.value = value;
    }

    public void _read( final InputStream i ) {
        value = IAuthenticationSystemManagerHelper.read( i );
    }

    public void _write( final OutputStream o ) {
        IAuthenticationSystemManagerHelper.write( o, value );
    }

    public TypeCode _type() {
        return IAuthenticationSystemManagerHelper.type();
    }

}
