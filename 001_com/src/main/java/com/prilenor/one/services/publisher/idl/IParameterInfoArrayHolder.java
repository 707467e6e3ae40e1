/*
 * Holds an IParameterInfo array as a Streamable for out or inout use; _read replaces the whole
 * array with one decoded by IParameterInfoArrayHelper, and _write sends the current length and
 * elements.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class IParameterInfoArrayHolder implements Streamable {
    public IParameterInfo value[];

    public IParameterInfoArrayHolder() {
    }

    public IParameterInfoArrayHolder(IParameterInfo[] value) {
        this.value = value;
    }

    public void _read(InputStream i) {
        value = IParameterInfoArrayHelper.read(i);
    }

    public void _write(OutputStream o) {
        IParameterInfoArrayHelper.write(o, value);
    }

    public TypeCode _type() {
        return IParameterInfoArrayHelper.type();
    }
}
