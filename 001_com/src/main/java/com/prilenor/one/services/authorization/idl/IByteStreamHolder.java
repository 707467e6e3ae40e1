/*
 * Carries a byte array as an out or inout argument; all three Streamable methods route through
 * IByteStreamHelper.
 */
package com.prilenor.one.services.authorization.idl;

/**
 * Generated from IDL alias "IByteStream" .
 */

public final class IByteStreamHolder
    implements org.omg.CORBA.portable.Streamable
{

    public byte[] value;

    public IByteStreamHolder()
    {
    }

    public IByteStreamHolder(byte[] initial)
    {
        // Keeps the caller's array reference; no copy is made.
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with a freshly read array.
        value = com.prilenor.one.services.authorization.idl.IByteStreamHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.prilenor.one.services.authorization.idl.IByteStreamHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.authorization.idl.IByteStreamHelper.type();
    }

}
