/*
 * Lets an IDataType enum value travel through CORBA streams as a Streamable, delegating to
 * IDataTypeHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IDataTypeHolder implements Streamable {
    // instance variables
    public IDataType value;

    // Constructors
    public IDataTypeHolder() { }

    public IDataTypeHolder(IDataType that) {
        value = that;
    }

    // Streamable implementation
    public void _read(InputStream in) {
        // The wire form is an unsigned long code. An unknown code yields IT_ENUM_MAX rather than
        // an exception.
        value = IDataTypeHelper.read(in);
    }

    public void _write(OutputStream out) {
        IDataTypeHelper.write(out, value);
    }

    public TypeCode _type() {
        return IDataTypeHelper.type();
    }
}
