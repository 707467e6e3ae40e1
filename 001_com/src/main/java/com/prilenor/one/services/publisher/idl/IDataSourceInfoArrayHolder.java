/*
 * Lets an IDataSourceInfo array travel through CORBA streams as a Streamable, with marshalling and
 * the TypeCode supplied by IDataSourceInfoArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IDataSourceInfoArrayHolder implements Streamable {
    // instance variables
    public IDataSourceInfo value[];

    // Constructors
    public IDataSourceInfoArrayHolder() { }

    public IDataSourceInfoArrayHolder(IDataSourceInfo[] that) {
        value = that;
    }

    // Streamable implementation
    public void _read(InputStream in) {
        value = IDataSourceInfoArrayHelper.read(in);
    }

    public void _write(OutputStream out) {
        // The element count is written before the elements, so value must be non-null. An empty
        // array writes only the count zero.
        IDataSourceInfoArrayHelper.write(out, value);
    }

    public TypeCode _type() {
        return IDataSourceInfoArrayHelper.type();
    }
}
