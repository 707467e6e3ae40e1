/*
 * Streamable holder for one ISQRSubserviceInfo, for out and inout arguments. _read, _write and
 * _type delegate to ISQRSubserviceInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * A Streamable holder for ISQRSubserviceInfo
 * @see org.omg.CORBA.portable.Streamable
 */
public final class ISQRSubserviceInfoHolder implements Streamable {
    /**
     * _read overwrites this reference; it starts null with the no-argument constructor.
     */
    public ISQRSubserviceInfo value;

    public ISQRSubserviceInfoHolder() {
    }

    public ISQRSubserviceInfoHolder( ISQRSubserviceInfo _value ) {
        value = _value;
    }

    public void _read( InputStream in ) {
        value = ISQRSubserviceInfoHelper.read( in );
    }

    public void _write( OutputStream out ) {
        ISQRSubserviceInfoHelper.write( out, value );
    }

    public TypeCode _type() {
        return ISQRSubserviceInfoHelper.type();
    }
}
