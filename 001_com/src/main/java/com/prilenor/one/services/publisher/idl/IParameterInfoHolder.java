/*
 * Holds one IParameterInfo as a Streamable for out or inout use; _read replaces value with a
 * struct decoded by IParameterInfoHelper, and _write encodes value field by field the same way.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class IParameterInfoHolder implements Streamable {
    public IParameterInfo value;

    public IParameterInfoHolder() {
    }

    public IParameterInfoHolder(IParameterInfo value) {
        this.value = value;
    }

    public void _read(InputStream i) {
        value = IParameterInfoHelper.read(i);
    }

    public void _write(OutputStream o) {
        IParameterInfoHelper.write(o, value);
    }

    public TypeCode _type() {
        return IParameterInfoHelper.type();
    }
}
