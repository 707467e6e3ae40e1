/*
 * Streamable holder for an ISQRSubserviceInfo array, so that sequences can be passed as out or
 * inout parameters. Every method delegates to ISQRSubserviceInfoArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * A Streamable holder for ISQRSubserviceInfo[]
 * @see org.omg.CORBA.portable.Streamable
 */
public final class ISQRSubserviceInfoArrayHolder implements Streamable {
    public ISQRSubserviceInfo[] value;

    public ISQRSubserviceInfoArrayHolder() {
    }

    public ISQRSubserviceInfoArrayHolder( ISQRSubserviceInfo[] _value ) {
        value = _value;
    }

    public void _read( InputStream in ) {
        // Replaces the array reference with a newly read array rather than filling the existing
        // one.
        value = ISQRSubserviceInfoArrayHelper.read( in );
    }

    public void _write( OutputStream out ) {
        ISQRSubserviceInfoArrayHelper.write( out, value );
    }

    public TypeCode _type() {
        return ISQRSubserviceInfoArrayHelper.type();
    }
}
