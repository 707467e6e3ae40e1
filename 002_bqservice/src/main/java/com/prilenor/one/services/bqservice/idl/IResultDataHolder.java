/*
 * Holder for passing an IResultData as an out or inout argument, handing stream work and the
 * TypeCode to IResultDataHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IResultDataHolder
        implements org.omg.CORBA.portable.Streamable {
    public IResultData value = null;

    public IResultDataHolder() {
    }

    public IResultDataHolder(IResultData initial) {
        value = initial;
    }

    /**
     * Replaces value with a freshly read struct.
     */
    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IResultDataHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IResultDataHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IResultDataHelper.type();
    }
}
