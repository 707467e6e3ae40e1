/*
 * Holds one IParameter as a Streamable for out or inout use; _read replaces value with a union
 * decoded by IParameterHelper, and _write encodes value the same way.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class IParameterHolder implements Streamable {
    public IParameter value;

    public IParameterHolder() {
    }

    public IParameterHolder(IParameter value) {
        this.value = value;
    }

    public void _read(InputStream i) {
        value = IParameterHelper.read(i);
    }

    public void _write(OutputStream o) {
        IParameterHelper.write(o, value);
    }

    public TypeCode _type() {
        return IParameterHelper.type();
    }
}
