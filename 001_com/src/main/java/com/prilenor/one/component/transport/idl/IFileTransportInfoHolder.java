/*
 * Streamable wrapper around a single IFileTransportInfo, used where CORBA needs an out or inout
 * parameter; each method forwards to IFileTransportInfoHelper.
 */
package com.prilenor.one.component.transport.idl;

public final class IFileTransportInfoHolder implements org.omg.CORBA.portable.Streamable {

    public com.prilenor.one.component.transport.idl.IFileTransportInfo value = null;

    public IFileTransportInfoHolder () {
    }

    public IFileTransportInfoHolder (com.prilenor.one.component.transport.idl.IFileTransportInfo initial) {
        value = initial;
    }

    /**
     * Replaces value with a newly decoded struct rather than filling in the existing one.
     */
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = com.prilenor.one.component.transport.idl.IFileTransportInfoHelper.read(i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
        com.prilenor.one.component.transport.idl.IFileTransportInfoHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return com.prilenor.one.component.transport.idl.IFileTransportInfoHelper.type();
    }

}
