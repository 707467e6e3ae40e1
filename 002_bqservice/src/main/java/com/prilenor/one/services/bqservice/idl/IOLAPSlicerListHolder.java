/*
 * Holds an IOLAPSlicer array for CORBA out and inout parameters, with _read, _write and _type
 * passing straight to IOLAPSlicerListHelper; value starts null and must be set before _write.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IOLAPSlicerListHolder
        implements org.omg.CORBA.portable.Streamable {
    public IOLAPSlicer[] value = null;

    public IOLAPSlicerListHolder() {
    }

    public IOLAPSlicerListHolder(IOLAPSlicer[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IOLAPSlicerListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IOLAPSlicerListHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IOLAPSlicerListHelper.type();
    }
}
