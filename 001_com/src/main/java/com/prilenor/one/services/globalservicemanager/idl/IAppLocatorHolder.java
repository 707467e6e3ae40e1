/*
 * Carries an IAppLocator through out and inout parameters. Reading, writing and the typecode all
 * go through IAppLocatorHelper, and value stays null after the no-argument constructor.
 */
package com.prilenor.one.services.globalservicemanager.idl;

final public class IAppLocatorHolder implements org.omg.CORBA.portable.Streamable
{
    public IAppLocatorHolder()
    {
    }
    public IAppLocatorHolder(IAppLocator initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = IAppLocatorHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        IAppLocatorHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IAppLocatorHelper.type();
    }

    public IAppLocator value;
}
