/*
 * Streamable holder that carries an IAuthenticationConfiguration for CORBA out and inout
 * parameters. _read and _write delegate to the helper, and _type returns the helper's cached
 * struct TypeCode.
 */
package com.prilenor.one.services.authentication.idl;

public final class IAuthenticationConfigurationHolder
    implements org.omg.CORBA.portable.Streamable{

    /**
     * Null until set by the constructor or replaced by _read.
     */
    public IAuthenticationConfiguration value;

    public IAuthenticationConfigurationHolder() {
    }

    public IAuthenticationConfigurationHolder(IAuthenticationConfiguration value) {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IAuthenticationConfigurationHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IAuthenticationConfigurationHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IAuthenticationConfigurationHelper.type();
    }
}
