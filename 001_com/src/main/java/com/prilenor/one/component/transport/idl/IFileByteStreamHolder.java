/*
 * Streamable wrapper that lets a byte array travel as an out or inout argument; _read and _write
 * delegate to IFileByteStreamHelper, and _type reports the helper's cached TypeCode.
 */
package com.prilenor.one.component.transport.idl;

/**
 * 
 * IDL definition of the data transportation related stuff.
 */

public final class IFileByteStreamHolder implements
        org.omg.CORBA.portable.Streamable {
    /**
     * Stays null until it is set or read; _write on a null value fails in the helper when it takes
     * the array length.
     */
    public byte[] value;

    public IFileByteStreamHolder() {}

    public IFileByteStreamHolder(byte[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IFileByteStreamHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IFileByteStreamHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IFileByteStreamHelper.type();
    }
}
