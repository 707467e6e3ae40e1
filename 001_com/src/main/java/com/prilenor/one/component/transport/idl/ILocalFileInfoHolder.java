/*
 * Streamable wrapper holding one ILocalFileInfo for out and inout parameters; reading, writing and
 * the TypeCode all come from ILocalFileInfoHelper.
 */
package com.prilenor.one.component.transport.idl;

public final class ILocalFileInfoHolder implements org.omg.CORBA.portable.Streamable {

    public com.prilenor.one.component.transport.idl.ILocalFileInfo value = null;

    public ILocalFileInfoHolder () {
    }

    public ILocalFileInfoHolder (com.prilenor.one.component.transport.idl.ILocalFileInfo initial) {
        value = initial;
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = com.prilenor.one.component.transport.idl.ILocalFileInfoHelper.read(i);
    }

    /**
     * ILocalFileInfoHelper.write dereferences value to reach its fields, so value must be non-null
     * when this is called.
     */
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        com.prilenor.one.component.transport.idl.ILocalFileInfoHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return com.prilenor.one.component.transport.idl.ILocalFileInfoHelper.type();
    }
    
}
