/*
 * Keeps an IPOData union in a mutable value field so it can be passed as a CORBA out or inout
 * argument, with marshalling and the TypeCode taken from IPODataHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class IPODataHolder implements Streamable {
    public com.prilenor.one.services.publisher.idl.IPOData value;

    public IPODataHolder() {
    }

    public IPODataHolder(com.prilenor.one.services.publisher.idl.IPOData initial) {
         value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
         // Replaces value with a newly read union rather than filling the old one.
         value = IPODataHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IPODataHelper.write(out, value);
    }

    public TypeCode _type() {
        return IPODataHelper.type();
    }
}
