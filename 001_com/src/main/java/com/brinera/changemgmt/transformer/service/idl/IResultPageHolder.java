package com.brinera.changemgmt.transformer.service.idl;

/**
 * Holds one IResultPage as a Streamable, the form the Java CORBA mapping uses for out and inout
 * parameters. _read, _write and _type all pass through to IResultPageHelper, so the holder defines
 * no wire format of its own.
 */
public final class IResultPageHolder implements org.omg.CORBA.portable.Streamable {
    public com.brinera.changemgmt.transformer.service.idl.IResultPage value;

    public IResultPageHolder() {
    }

    public IResultPageHolder(com.brinera.changemgmt.transformer.service.idl.IResultPage initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // Replaces value with a newly decoded IResultPage instead of updating the old one.
        value = com.brinera.changemgmt.transformer.service.idl.IResultPageHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.brinera.changemgmt.transformer.service.idl.IResultPageHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.brinera.changemgmt.transformer.service.idl.IResultPageHelper.type();
    }
}
