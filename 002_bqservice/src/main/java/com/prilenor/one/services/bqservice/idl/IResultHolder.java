/*
 * Holder carrying an IResult reference as an out or inout parameter; _read narrows through
 * IResultHelper and _write sends the reference.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IResultHolder
        implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until assigned or filled by _read.
     */
    public IResult value = null;

    public IResultHolder() {
    }

    public IResultHolder(IResult initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IResultHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IResultHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IResultHelper.type();
    }
}
