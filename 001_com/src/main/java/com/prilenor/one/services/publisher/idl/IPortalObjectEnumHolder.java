/*
 * Wraps one IPortalObjectEnum so it can be passed as a CORBA out or inout parameter. _read and
 * _write hand the marshalling to IPortalObjectEnumHelper, and _type returns that helper's cached
 * TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

public final class IPortalObjectEnumHolder
    implements org.omg.CORBA.portable.Streamable
{

    public com.prilenor.one.services.publisher.idl.IPortalObjectEnum value;

    public IPortalObjectEnumHolder()
    {
    }

    public IPortalObjectEnumHolder(com.prilenor.one.services.publisher.idl.IPortalObjectEnum initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = IPortalObjectEnumHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        IPortalObjectEnumHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IPortalObjectEnumHelper.type();
    }

}
