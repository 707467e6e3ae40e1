/*
 * Wraps one ISQRJobOutputInfo in a Streamable so it can be passed as an out or inout argument.
 * _read, _write and _type all delegate to ISQRJobOutputInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * A Streamable holder for ISQRJobOutputInfo
 * @see org.omg.CORBA.portable.Streamable
 */
public final class ISQRJobOutputInfoHolder implements Streamable {
    /**
     * _read replaces this reference; it stays null after the no-argument constructor.
     */
    public ISQRJobOutputInfo value;

    public ISQRJobOutputInfoHolder() {
    }

    public ISQRJobOutputInfoHolder( ISQRJobOutputInfo _value ) {
        value = _value;
    }

    public void _read( InputStream in ) {
        value = ISQRJobOutputInfoHelper.read( in );
    }

    public void _write( OutputStream out ) {
        ISQRJobOutputInfoHelper.write( out, value );
    }

    public TypeCode _type() {
        return ISQRJobOutputInfoHelper.type();
    }
}
