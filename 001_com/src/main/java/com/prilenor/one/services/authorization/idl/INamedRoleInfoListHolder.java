/*
 * Wraps an INamedRoleInfo array in a Streamable so it can travel as an out or inout parameter,
 * handing all encoding and the TypeCode to INamedRoleInfoListHelper.
 */
package com.prilenor.one.services.authorization.idl;

public final class INamedRoleInfoListHolder
    implements org.omg.CORBA.portable.Streamable
{
    public com.prilenor.one.services.authorization.idl.INamedRoleInfo[] value;

    public INamedRoleInfoListHolder()
    {
    }

    public INamedRoleInfoListHolder(com.prilenor.one.services.authorization.idl.INamedRoleInfo[] value)
    {
        this.value = value;
    }

    /**
     * Replaces value with a newly read array; any earlier array is dropped, not filled in.
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = com.prilenor.one.services.authorization.idl.INamedRoleInfoListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.prilenor.one.services.authorization.idl.INamedRoleInfoListHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.authorization.idl.INamedRoleInfoListHelper.type();
    }
}
