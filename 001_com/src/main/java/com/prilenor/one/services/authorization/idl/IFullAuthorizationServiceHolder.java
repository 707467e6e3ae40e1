/*
 * Lets a full authorization service reference be passed as an out or inout argument, using the
 * helper's read, write and TypeCode.
 */
package com.prilenor.one.services.authorization.idl;

/**
 * Generated from IDL interface "IFullAuthorizationService".
 */

public final class IFullAuthorizationServiceHolder
    implements org.omg.CORBA.portable.Streamable
{

    public IFullAuthorizationService value;

    public IFullAuthorizationServiceHolder()
    {
    }

    public IFullAuthorizationServiceHolder(IFullAuthorizationService initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // read narrows the incoming reference, so an unsuitable object raises BAD_PARAM here.
        value = com.prilenor.one.services.authorization.idl.IFullAuthorizationServiceHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        // A null value is written as a null object reference.
        com.prilenor.one.services.authorization.idl.IFullAuthorizationServiceHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.authorization.idl.IFullAuthorizationServiceHelper.type();
    }

}
