/*
 * Carries a GSMPropertyCriteriaSearchType in a public field for out and inout parameters; every
 * stream and TypeCode operation goes through GSMPropertyCriteriaSearchTypeHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class GSMPropertyCriteriaSearchTypeHolder implements org.omg.CORBA.portable.Streamable
{
    public GSMPropertyCriteriaSearchType value;

    public GSMPropertyCriteriaSearchTypeHolder()
    {
    }

    public GSMPropertyCriteriaSearchTypeHolder(GSMPropertyCriteriaSearchType initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = com.prilenor.one.services.globalservicemanager.idl.GSMPropertyCriteriaSearchTypeHelper.read(in);
    }

    /**
     * value must be set before writing, because the helper calls value() on it to get the number
     * it sends.
     */
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.prilenor.one.services.globalservicemanager.idl.GSMPropertyCriteriaSearchTypeHelper.write(out,value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.globalservicemanager.idl.GSMPropertyCriteriaSearchTypeHelper.type();
    }

}
