/*
 * Streamable holder for an IFileReceiver reference used as an out or inout parameter; _read goes
 * through IFileReceiverHelper.read, so the stored value is already narrowed or null.
 */
package com.prilenor.one.component.transport.idl;

/**
 * 
 * Server side: definition of interfaces, which need to implement by server.
 */

public final class IFileReceiverHolder implements
        org.omg.CORBA.portable.Streamable {
    public IFileReceiver value;

    public IFileReceiverHolder() {}

    public IFileReceiverHolder(IFileReceiver initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IFileReceiverHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IFileReceiverHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IFileReceiverHelper.type();
    }
}
