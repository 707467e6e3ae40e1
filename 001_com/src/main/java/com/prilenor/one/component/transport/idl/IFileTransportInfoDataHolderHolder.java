/*
 * Wraps one IFileTransportInfoDataHolder in a Streamable so it can be passed as an out or inout
 * parameter; _read, _write and _type all delegate to IFileTransportInfoDataHolderHelper.
 */
package com.prilenor.one.component.transport.idl;

public final class IFileTransportInfoDataHolderHolder implements org.omg.CORBA.portable.Streamable {

    /**
     * Null until it is set by a constructor, by direct assignment or by _read, which replaces it
     * with a freshly decoded union.
     */
    public com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder value = null;

    public IFileTransportInfoDataHolderHolder () {
    }

    public IFileTransportInfoDataHolderHolder (com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder initial) {
        value = initial;
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolderHelper.read(i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
        com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolderHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolderHelper.type();
    }

}
