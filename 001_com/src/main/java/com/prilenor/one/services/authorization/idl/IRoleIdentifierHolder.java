/*
 * Streamable wrapper that carries an IRoleIdentifier in its public value field for out and inout
 * parameters; _read, _write and _type delegate to IRoleIdentifierHelper, and value starts null.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleIdentifierHolder implements org.omg.CORBA.portable.Streamable
{
    public IRoleIdentifier value;

    public IRoleIdentifierHolder()
    {
    }

    public IRoleIdentifierHolder(final IRoleIdentifier _value)
    {
        this.value = _value;
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = IRoleIdentifierHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        IRoleIdentifierHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IRoleIdentifierHelper.type();
    }
}
