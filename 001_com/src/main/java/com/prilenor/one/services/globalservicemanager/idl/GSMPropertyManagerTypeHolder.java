/*
 * Holds a GSMPropertyManagerType in a public field for out and inout parameters, with reading,
 * writing and the TypeCode all handled by GSMPropertyManagerTypeHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class GSMPropertyManagerTypeHolder implements org.omg.CORBA.portable.Streamable
{
    public GSMPropertyManagerType value;

    public GSMPropertyManagerTypeHolder()
    {
    }

    public GSMPropertyManagerTypeHolder(GSMPropertyManagerType initial)
    {
        value = initial;
    }

    /**
     * Overwrites value with the decoded instance; an unknown number becomes IT_ENUM_MAX.
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = com.prilenor.one.services.globalservicemanager.idl.GSMPropertyManagerTypeHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.prilenor.one.services.globalservicemanager.idl.GSMPropertyManagerTypeHelper.write(out,value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.globalservicemanager.idl.GSMPropertyManagerTypeHelper.type();
    }

}
