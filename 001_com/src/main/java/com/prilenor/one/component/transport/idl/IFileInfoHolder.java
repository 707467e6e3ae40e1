package com.prilenor.one.component.transport.idl;

/**
 * 
 * File transportation info, file info is described as local file or remote
 * file.
 */

public final class IFileInfoHolder implements
        org.omg.CORBA.portable.Streamable {
    /**
     * Wraps an IFileInfo for out or inout arguments. _read replaces value, and value must be set
     * before _write.
     */
    public IFileInfo value;

    public IFileInfoHolder() {}

    public IFileInfoHolder(IFileInfo initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IFileInfoHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IFileInfoHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IFileInfoHelper.type();
    }
}
