/*
 * Streamable holder that carries an ICSSApplication array for CORBA out and inout parameters,
 * delegating to ICSSApplicationListHelper.
 */
package com.prilenor.one.services.authentication.idl;

/** holder */
public final class ICSSApplicationListHolder
    implements org.omg.CORBA.portable.Streamable{

    public ICSSApplication value[];

    public ICSSApplicationListHolder() {
    }

    public ICSSApplicationListHolder(ICSSApplication[] value) {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = ICSSApplicationListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        ICSSApplicationListHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return ICSSApplicationListHelper.type();
    }

}
