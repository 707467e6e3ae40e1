/*
 * Streamable wrapper that carries an IRoleHolder array in its public value field for out and inout
 * parameters; _read, _write and _type delegate to IRoleHolderListHelper, and value starts null.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleHolderListHolder implements org.omg.CORBA.portable.Streamable
{
    public IRoleHolder[] value;

    public IRoleHolderListHolder()
    {
    }

    public IRoleHolderListHolder(final IRoleHolder[] _value)
    {
        this.value = _value;
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = IRoleHolderListHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        IRoleHolderListHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IRoleHolderListHelper.type();
    }
}
