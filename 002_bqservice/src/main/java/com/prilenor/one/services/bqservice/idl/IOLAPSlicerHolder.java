/*
 * Holds an IOLAPSlicer for CORBA out and inout parameters: _read replaces value with a newly read
 * struct, _write streams the current one, and these calls, like _type, go through
 * IOLAPSlicerHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IOLAPSlicerHolder
        implements org.omg.CORBA.portable.Streamable {
    public IOLAPSlicer value = null;

    public IOLAPSlicerHolder() {
    }

    public IOLAPSlicerHolder(IOLAPSlicer initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IOLAPSlicerHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IOLAPSlicerHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IOLAPSlicerHelper.type();
    }
}
