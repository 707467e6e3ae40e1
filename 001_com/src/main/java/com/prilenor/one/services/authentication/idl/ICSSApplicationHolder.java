/*
 * Streamable holder that carries one ICSSApplication for CORBA out and inout parameters,
 * delegating _read, _write and _type to ICSSApplicationHelper.
 */
package com.prilenor.one.services.authentication.idl;

/** Holder */
public final class ICSSApplicationHolder
    implements org.omg.CORBA.portable.Streamable{

    public ICSSApplication value;

    public ICSSApplicationHolder() {
    }

    public ICSSApplicationHolder(ICSSApplication value) {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = ICSSApplicationHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        ICSSApplicationHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return ICSSApplicationHelper.type();
    }

}
