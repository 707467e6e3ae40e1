/*
 * Streamable wrapper carrying one IRemoteFileInfo for out and inout parameters, with all encoding
 * and the TypeCode supplied by IRemoteFileInfoHelper.
 */
package com.prilenor.one.component.transport.idl;

public final class IRemoteFileInfoHolder implements org.omg.CORBA.portable.Streamable {

    public com.prilenor.one.component.transport.idl.IRemoteFileInfo value = null;

    public IRemoteFileInfoHolder () {
    }

    public IRemoteFileInfoHolder (com.prilenor.one.component.transport.idl.IRemoteFileInfo initial) {
        value = initial;
    }

    /**
     * Each call decodes a new IRemoteFileInfo and drops the reference to any earlier one.
     */
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = com.prilenor.one.component.transport.idl.IRemoteFileInfoHelper.read(i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
        com.prilenor.one.component.transport.idl.IRemoteFileInfoHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return com.prilenor.one.component.transport.idl.IRemoteFileInfoHelper.type();
    }

}
