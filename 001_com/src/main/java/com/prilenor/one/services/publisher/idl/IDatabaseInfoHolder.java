/*
 * Lets a single IDatabaseInfo travel through CORBA streams as a Streamable, delegating to
 * IDatabaseInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IDatabaseInfoHolder implements Streamable {
    // instance variables
    public IDatabaseInfo value;

    // Constructors
    public IDatabaseInfoHolder() { }

    public IDatabaseInfoHolder(IDatabaseInfo that) {
        value = that;
    }

    // Streamable implementation
    public void _read(InputStream in) {
        // Reads only the miniInfo member, since IDatabaseInfoHelper puts nothing else on the wire
        // for this struct.
        value = IDatabaseInfoHelper.read(in);
    }

    public void _write(OutputStream out) {
        IDatabaseInfoHelper.write(out, value);
    }

    public TypeCode _type() {
        return IDatabaseInfoHelper.type();
    }
}
