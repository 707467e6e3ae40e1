/*
 * Mutable holder for an IUserList array, used where an operation hands the value back: _read and
 * _write move value through IUserListHelper, and _type reports that helper's alias TypeCode.
 */
package com.prilenor.one.services.globalservicemanager.idl;

final public class IUserListHolder
implements org.omg.CORBA.portable.Streamable
{
    public com.prilenor.one.common.idl.IFederatedName[] value;

    public IUserListHolder ()
    {}

    public IUserListHolder (com.prilenor.one.common.idl.IFederatedName[] initial)
    {
        value = initial;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Replaces value with the newly allocated array from read instead of filling the existing
        // one.
        value = com.prilenor.one.services.globalservicemanager.idl.IUserListHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        com.prilenor.one.services.globalservicemanager.idl.IUserListHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return com.prilenor.one.services.globalservicemanager.idl.IUserListHelper.type ();
    }
}
