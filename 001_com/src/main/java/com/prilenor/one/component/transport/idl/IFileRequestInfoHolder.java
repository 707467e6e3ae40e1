/*
 * Streamable holder for an IFileRequestInfo passed as an out or inout argument; _read replaces
 * value with a new struct decoded by IFileRequestInfoHelper, and _write encodes the current value,
 * which must not be null.
 */
package com.prilenor.one.component.transport.idl;

/**
 * 
 * File request info
 */

public final class IFileRequestInfoHolder implements
        org.omg.CORBA.portable.Streamable {
    public IFileRequestInfo value;

    public IFileRequestInfoHolder() {}

    public IFileRequestInfoHolder(IFileRequestInfo initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IFileRequestInfoHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IFileRequestInfoHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IFileRequestInfoHelper.type();
    }
}
