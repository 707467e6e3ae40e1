/*
 * Keeps an IPODataEnum in a mutable value field for CORBA out and inout arguments, with reading,
 * writing and the TypeCode handed to IPODataEnumHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class IPODataEnumHolder implements Streamable {
    public com.prilenor.one.services.publisher.idl.IPODataEnum value;

    public IPODataEnumHolder() {
    }

    public IPODataEnumHolder(com.prilenor.one.services.publisher.idl.IPODataEnum initial) {
         value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
         value = IPODataEnumHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        // value must be non-null here, since the helper calls value() on it.
        IPODataEnumHelper.write(out, value);
    }

    public TypeCode _type() {
        return IPODataEnumHelper.type();
    }
}
