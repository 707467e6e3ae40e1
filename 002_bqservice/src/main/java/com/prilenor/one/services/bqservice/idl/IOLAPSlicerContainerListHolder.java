/*
 * Wraps an IOLAPSlicerContainer array for CORBA out and inout parameters, passing _read, _write
 * and _type straight to IOLAPSlicerContainerListHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IOLAPSlicerContainerListHolder
        implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null, so value must be set before _write, which reads the array's length.
     */
    public IOLAPSlicerContainer[] value = null;

    public IOLAPSlicerContainerListHolder() {
    }

    public IOLAPSlicerContainerListHolder(
            IOLAPSlicerContainer[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IOLAPSlicerContainerListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IOLAPSlicerContainerListHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IOLAPSlicerContainerListHelper.type();
    }
}
