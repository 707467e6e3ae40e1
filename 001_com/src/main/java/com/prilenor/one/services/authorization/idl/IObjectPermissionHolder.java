/*
 * Streamable wrapper that lets an IObjectPermission travel as an out or inout parameter; encoding
 * and the TypeCode come from IObjectPermissionHelper.
 */
package com.prilenor.one.services.authorization.idl;

public final class IObjectPermissionHolder
    implements org.omg.CORBA.portable.Streamable
{
    public com.prilenor.one.services.authorization.idl.IObjectPermission value;

    public IObjectPermissionHolder()
    {
    }

    public IObjectPermissionHolder(com.prilenor.one.services.authorization.idl.IObjectPermission value)
    {
        this.value = value;
    }

    /**
     * Replaces value with a freshly built struct rather than filling in the existing one.
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = com.prilenor.one.services.authorization.idl.IObjectPermissionHelper.read(in);
    }

    /**
     * Writes whatever value holds; a holder made with the empty constructor still has null here.
     */
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.prilenor.one.services.authorization.idl.IObjectPermissionHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.authorization.idl.IObjectPermissionHelper.type();
    }
}
