/*
 * Wraps one ITaskStatusResultView in a mutable Streamable holder for out and inout parameters.
 * _read replaces value with a newly decoded struct. _write and _type pass through to
 * ITaskStatusResultViewHelper, and _write needs a non-null value.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class ITaskStatusResultViewHolder implements org.omg.CORBA.portable.Streamable {
    public com.brinera.changemgmt.transformer.service.idl.ITaskStatusResultView  value;

    public ITaskStatusResultViewHolder() {
    }

    public ITaskStatusResultViewHolder(com.brinera.changemgmt.transformer.service.idl.ITaskStatusResultView  initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.brinera.changemgmt.transformer.service.idl.ITaskStatusResultViewHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.brinera.changemgmt.transformer.service.idl.ITaskStatusResultViewHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.brinera.changemgmt.transformer.service.idl.ITaskStatusResultViewHelper.type();
    }
}
