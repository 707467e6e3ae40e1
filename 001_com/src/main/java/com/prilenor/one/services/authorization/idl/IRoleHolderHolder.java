/*
 * Streamable wrapper that carries an IRoleHolder in its public value field for out and inout
 * parameters; _read, _write and _type all delegate to IRoleHolderHelper, and value starts null.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleHolderHolder implements org.omg.CORBA.portable.Streamable
{
    public IRoleHolder value;

    public IRoleHolderHolder()
    {
    }

    public IRoleHolderHolder(final IRoleHolder _value)
    {
        this.value = _value;
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = IRoleHolderHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        IRoleHolderHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IRoleHolderHelper.type();
    }
}
