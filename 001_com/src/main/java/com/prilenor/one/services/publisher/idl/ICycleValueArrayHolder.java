/*
 * Lets an ICycleValue array travel through CORBA streams as a Streamable, with all reading,
 * writing and type lookup handed to ICycleValueArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ICycleValueArrayHolder implements Streamable {
    // instance variables
    public ICycleValue value[];

    // Constructors
    public ICycleValueArrayHolder() { }

    public ICycleValueArrayHolder(ICycleValue[] that) {
        value = that;
    }

    // Streamable implementation
    public void _read(InputStream in) {
        // Replaces value with a new array read from the stream. The length prefix comes first, and
        // a length above Integer.MAX_VALUE fails with MARSHAL.
        value = ICycleValueArrayHelper.read(in);
    }

    public void _write(OutputStream out) {
        ICycleValueArrayHelper.write(out, value);
    }

    public TypeCode _type() {
        return ICycleValueArrayHelper.type();
    }
}
