/*
 * Streamable holder for one ISQRVersionInfo, for out and inout arguments. _read, _write and _type
 * delegate to ISQRVersionInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * A Streamable holder for ISQRVersionInfo
 * @see org.omg.CORBA.portable.Streamable
 */
public final class ISQRVersionInfoHolder implements Streamable {
    /**
     * _read replaces this reference; it starts null with the no-argument constructor.
     */
    public ISQRVersionInfo value;

    public ISQRVersionInfoHolder() {
    }

    public ISQRVersionInfoHolder( ISQRVersionInfo _value ) {
        value = _value;
    }

    public void _read( InputStream in ) {
        value = ISQRVersionInfoHelper.read( in );
    }

    public void _write( OutputStream out ) {
        ISQRVersionInfoHelper.write( out, value );
    }

    public TypeCode _type() {
        return ISQRVersionInfoHelper.type();
    }
}
