/*
 * Streamable holder for one ISQRVersion, for out and inout arguments. Its methods delegate to
 * ISQRVersionHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * A Streamable holder for ISQRVersion
 * @see org.omg.CORBA.portable.Streamable
 */
public final class ISQRVersionHolder implements Streamable {
    /**
     * _read sets this to a shared constant instance; it is null until assigned.
     */
    public ISQRVersion value;

    public ISQRVersionHolder() {
    }

    public ISQRVersionHolder( ISQRVersion _value ) {
        value = _value;
    }

    public void _read( InputStream in ) {
        value = ISQRVersionHelper.read( in );
    }

    public void _write( OutputStream out ) {
        ISQRVersionHelper.write( out, value );
    }

    public TypeCode _type() {
        return ISQRVersionHelper.type();
    }
}
