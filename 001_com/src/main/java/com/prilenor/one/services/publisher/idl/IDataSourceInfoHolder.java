/*
 * Lets a single IDataSourceInfo travel through CORBA streams as a Streamable, delegating to
 * IDataSourceInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IDataSourceInfoHolder implements Streamable {
    // instance variables
    public IDataSourceInfo value;

    // Constructors
    public IDataSourceInfoHolder() { }

    public IDataSourceInfoHolder(IDataSourceInfo that) {
        value = that;
    }

    // Streamable implementation
    public void _read(InputStream in) {
        // Builds a new IDataSourceInfo by reading miniInfo and then databaseServer, the same order
        // IDataSourceInfoHelper.write uses.
        value = IDataSourceInfoHelper.read(in);
    }

    public void _write(OutputStream out) {
        IDataSourceInfoHelper.write(out, value);
    }

    public TypeCode _type() {
        return IDataSourceInfoHelper.type();
    }
}
