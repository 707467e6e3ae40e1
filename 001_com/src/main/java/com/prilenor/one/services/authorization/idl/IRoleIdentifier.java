/*
 * Plain data struct that pairs a role id string with a short type value; both fields are public
 * and the constructor checks neither.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleIdentifier implements org.omg.CORBA.portable.IDLEntity
{
    // Constructors
    public IRoleIdentifier()
    {
    }

    public IRoleIdentifier(final java.lang.String _roleId, final short _type)
    {
        this.roleId = _roleId;
        this.type = _type;
    }

    public java.lang.String roleId;
    public short type;
}
