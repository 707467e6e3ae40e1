/*
 * Wraps a GSMPropertyCriteriaSearchOperator in a mutable value field so it can be passed as an out
 * or inout parameter; reading, writing and the TypeCode are all delegated to
 * GSMPropertyCriteriaSearchOperatorHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class GSMPropertyCriteriaSearchOperatorHolder implements org.omg.CORBA.portable.Streamable
{
    public GSMPropertyCriteriaSearchOperator value;

    public GSMPropertyCriteriaSearchOperatorHolder()
    {
    }

    public GSMPropertyCriteriaSearchOperatorHolder(GSMPropertyCriteriaSearchOperator initial)
    {
        value = initial;
    }

    /**
     * Replaces value with whatever the helper decodes, which is IT_ENUM_MAX for an unknown number.
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = com.prilenor.one.services.globalservicemanager.idl.GSMPropertyCriteriaSearchOperatorHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.prilenor.one.services.globalservicemanager.idl.GSMPropertyCriteriaSearchOperatorHelper.write(out,value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.globalservicemanager.idl.GSMPropertyCriteriaSearchOperatorHelper.type();
    }

}
