/*
 * Lets a single ICycleValue struct travel through CORBA streams as a Streamable, delegating every
 * step to ICycleValueHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ICycleValueHolder implements Streamable {
    // instance variables
    public ICycleValue value;

    // Constructors
    public ICycleValueHolder() { }

    public ICycleValueHolder(ICycleValue that) {
        value = that;
    }

    // Streamable implementation
    public void _read(InputStream in) {
        value = ICycleValueHelper.read(in);
    }

    public void _write(OutputStream out) {
        // value must be non-null here. The helper writes its three booleans, then customSQL, then
        // cycleValue, in that fixed order.
        ICycleValueHelper.write(out, value);
    }

    public TypeCode _type() {
        return ICycleValueHelper.type();
    }
}
