/*
 * Keeps an IPODataMover in a mutable value field so the struct can be a CORBA out or inout
 * argument, with the stream and TypeCode work done by IPODataMoverHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class IPODataMoverHolder implements Streamable {
    public com.prilenor.one.services.publisher.idl.IPODataMover value;

    public IPODataMoverHolder() {
    }

    public IPODataMoverHolder(com.prilenor.one.services.publisher.idl.IPODataMover initial) {
         value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
         value = IPODataMoverHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        // Writes whatever value refers to at the time; a null value fails inside the helper when
        // it reads fileName.
        IPODataMoverHelper.write(out, value);
    }

    public TypeCode _type() {
        return IPODataMoverHelper.type();
    }
}
