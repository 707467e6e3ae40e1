/*
 * Wraps one ITaskStatusItemView in a mutable Streamable holder for out and inout parameters.
 * Reading, writing and the TypeCode all pass through to ITaskStatusItemViewHelper. As a result,
 * _write needs value to be non-null, since the helper reads its fields directly.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class ITaskStatusItemViewHolder implements org.omg.CORBA.portable.Streamable {
    public com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView value;

    public ITaskStatusItemViewHolder() {
    }

    public ITaskStatusItemViewHolder(com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemViewHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemViewHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemViewHelper.type();
    }
}
