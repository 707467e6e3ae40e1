/*
 * Wraps one IScriptDescription in a mutable Streamable holder, the form the Java CORBA mapping
 * uses for out and inout parameters. _read, _write and _type all pass through to
 * IScriptDescriptionHelper, so the wire format is defined in one place.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IScriptDescriptionHolder implements org.omg.CORBA.portable.Streamable {
    public com.brinera.changemgmt.transformer.service.idl.IScriptDescription value;

    public IScriptDescriptionHolder() {
    }

    public IScriptDescriptionHolder(com.brinera.changemgmt.transformer.service.idl.IScriptDescription initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // Replaces value with a newly decoded struct; any earlier reference is dropped, not
        // updated in place.
        value = com.brinera.changemgmt.transformer.service.idl.IScriptDescriptionHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.brinera.changemgmt.transformer.service.idl.IScriptDescriptionHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.brinera.changemgmt.transformer.service.idl.IScriptDescriptionHelper.type();
    }
}
