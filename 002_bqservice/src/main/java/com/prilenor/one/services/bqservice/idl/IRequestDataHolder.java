/*
 * Holder carrying an IRequestData for out and inout parameters, with reading, writing and TypeCode
 * lookup handed to IRequestDataHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IRequestDataHolder
        implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until assigned or filled by _read.
     */
    public IRequestData value = null;

    public IRequestDataHolder() {
    }

    public IRequestDataHolder(IRequestData initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IRequestDataHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IRequestDataHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IRequestDataHelper.type();
    }
}
