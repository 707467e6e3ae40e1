/*
 * Lets an IDatabaseInfo array travel through CORBA streams as a Streamable, with marshalling and
 * the TypeCode supplied by IDatabaseInfoArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IDatabaseInfoArrayHolder implements Streamable {
    // instance variables
    public IDatabaseInfo value[];

    // Constructors
    public IDatabaseInfoArrayHolder() { }

    public IDatabaseInfoArrayHolder(IDatabaseInfo[] that) {
        value = that;
    }

    // Streamable implementation
    public void _read(InputStream in) {
        value = IDatabaseInfoArrayHelper.read(in);
    }

    public void _write(OutputStream out) {
        IDatabaseInfoArrayHelper.write(out, value);
    }

    public TypeCode _type() {
        // Returns the alias TypeCode for a sequence of IDatabaseInfo. The helper builds it on
        // first use and keeps it in its static field.
        return IDatabaseInfoArrayHelper.type();
    }
}
