/*
 * Holds an IAppConfig array in a public field for out and inout parameters; all stream and
 * TypeCode work is delegated to IAppConfigListHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class IAppConfigListHolder implements org.omg.CORBA.portable.Streamable
{
    public IAppConfig value[];

    public IAppConfigListHolder()
    {
    }

    public IAppConfigListHolder(IAppConfig initial[])
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = com.prilenor.one.services.globalservicemanager.idl.IAppConfigListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        // The array must be set before writing, because the helper reads its length.
        com.prilenor.one.services.globalservicemanager.idl.IAppConfigListHelper.write(out,value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.globalservicemanager.idl.IAppConfigListHelper.type();
    }

}
