/*
 * Carries an IEventType array through CORBA out and inout parameters, and hands all marshalling
 * and the type code to IEventTypeListHelper.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class IEventTypeListHolder
    implements Streamable {
    /**
     * _read replaces this whole array, and _write marshals whatever array is set here.
     */
    public IEventType value[];
    public IEventTypeListHolder() {
    }

    public IEventTypeListHolder(IEventType[] _value) {
        this.value = _value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        this.value = IEventTypeListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IEventTypeListHelper.write(out, this.value);
    }

    public TypeCode _type() {
        return IEventTypeListHelper.type();
    }
}
