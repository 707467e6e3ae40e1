/*
 * Holder that carries an IQueryVariableLimit array as an out or inout parameter, passing stream
 * reads, stream writes and the TypeCode lookup to IQueryVariableLimitListHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IQueryVariableLimitListHolder
        implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until assigned or filled by _read.
     */
    public IQueryVariableLimit value[] = null;

    public IQueryVariableLimitListHolder() {
    }

    public IQueryVariableLimitListHolder(IQueryVariableLimit[] initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IQueryVariableLimitListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IQueryVariableLimitListHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IQueryVariableLimitListHelper.type();
    }

}
