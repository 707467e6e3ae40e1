/*
 * Carries an IAppLocator array through out and inout parameters and hands marshalling and the
 * typecode to IAppLocatorListHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

final public class IAppLocatorListHolder implements org.omg.CORBA.portable.Streamable
{
    public IAppLocatorListHolder()
    {
    }
    public IAppLocatorListHolder(com.prilenor.one.services.globalservicemanager.idl.IAppLocator[] initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = com.prilenor.one.services.globalservicemanager.idl.IAppLocatorListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        com.prilenor.one.services.globalservicemanager.idl.IAppLocatorListHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.globalservicemanager.idl.IAppLocatorListHelper.type();
    }

    /**
     * Holds the caller's array by reference. A null value makes _write throw once the helper asks
     * for its length.
     */
    public com.prilenor.one.services.globalservicemanager.idl.IAppLocator[] value;
}
