/*
 * Holds an IOLAPSlicerViewMode for CORBA out and inout parameters; _read, _write and _type pass to
 * IOLAPSlicerViewModeHelper, and value stays null until it is set or read.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IOLAPSlicerViewModeHolder
        implements org.omg.CORBA.portable.Streamable {
    public IOLAPSlicerViewMode value = null;

    public IOLAPSlicerViewModeHolder() {
    }

    public IOLAPSlicerViewModeHolder(IOLAPSlicerViewMode initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IOLAPSlicerViewModeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IOLAPSlicerViewModeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IOLAPSlicerViewModeHelper.type();
    }
}
