/*
 * Streamable wrapper that carries an IRoleFactory reference in its public value field, so it can
 * serve as an out or inout parameter; reading, writing and the type code all go through
 * IRoleFactoryHelper.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleFactoryHolder implements org.omg.CORBA.portable.Streamable
{
    public IRoleFactory value;

    public IRoleFactoryHolder()
    {
    }

    public IRoleFactoryHolder(final IRoleFactory _value)
    {
        this.value = _value;
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = IRoleFactoryHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        IRoleFactoryHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IRoleFactoryHelper.type();
    }
}
