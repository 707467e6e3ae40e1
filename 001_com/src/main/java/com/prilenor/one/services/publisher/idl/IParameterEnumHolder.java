/*
 * Wraps one IParameterEnum in a mutable Streamable so it can travel as an out or inout value;
 * _read replaces value and _write sends the current value, both through IParameterEnumHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class IParameterEnumHolder implements Streamable {
    public IParameterEnum value;

    public IParameterEnumHolder() {
    }

    public IParameterEnumHolder(IParameterEnum value) {
        this.value = value;
    }

    public void _read(InputStream i) {
        value = IParameterEnumHelper.read(i);
    }

    public void _write(OutputStream o) {
        IParameterEnumHelper.write(o, value);
    }

    public TypeCode _type() {
        return IParameterEnumHelper.type();
    }
}
