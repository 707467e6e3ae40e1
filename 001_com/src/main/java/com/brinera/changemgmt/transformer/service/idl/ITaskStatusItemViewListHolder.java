/*
 * Holds an ITaskStatusItemView array as a Streamable for out and inout ITaskStatusItemViewList
 * arguments. _read replaces the array with a newly decoded one. _write hands value to
 * ITaskStatusItemViewListHelper, so value must not be null.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class ITaskStatusItemViewListHolder implements org.omg.CORBA.portable.Streamable {
    public com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView value[];

    public ITaskStatusItemViewListHolder() {
    }

    public ITaskStatusItemViewListHolder(com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView[] initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemViewListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemViewListHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemViewListHelper.type();
    }
}
