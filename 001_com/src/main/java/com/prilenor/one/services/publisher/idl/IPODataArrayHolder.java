/*
 * Keeps an IPODataMover array in a mutable value field so it can be passed as a CORBA out or inout
 * argument, handing marshalling and the TypeCode to IPODataArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class IPODataArrayHolder implements Streamable {
    public com.prilenor.one.services.publisher.idl.IPODataMover[] value;

    public IPODataArrayHolder() {
    }

    public IPODataArrayHolder(com.prilenor.one.services.publisher.idl.IPODataMover[] initial) {
         value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
         value = IPODataArrayHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        // A null value throws NullPointerException when the helper reads its length.
        IPODataArrayHelper.write(out, value);
    }

    public TypeCode _type() {
        return IPODataArrayHelper.type();
    }
}
