/*
 * Plain IDL struct that holds one object's permission data as public fields and has no behavior of
 * its own; IObjectPermissionHelper reads and writes the fields in the declared order.
 */
package com.prilenor.one.services.authorization.idl;

public final class IObjectPermission
    implements org.omg.CORBA.portable.IDLEntity
{
    public     com.prilenor.one.common.idl.IIdentifier               m_identifier;
    public     java.lang.String                                  m_ownerId;
    public     java.lang.String                                  m_ownerRoleId;
    public     com.prilenor.one.common.idl.IPrefetchAdvice           m_advice;
    public     com.prilenor.one.services.authorization.idl.IRight[]        m_methodRights;
    public     com.prilenor.one.services.authorization.idl.IAccessorInfo[] m_accessorList;

    /**
     * Leaves every field null, which is the state IObjectPermissionHelper.read starts from before
     * it assigns each field from the stream.
     */
    public IObjectPermission()
    {
    }

    /**
     * Stores each argument as given, so the arrays are shared with the caller rather than copied.
     */
    public IObjectPermission(
        com.prilenor.one.common.idl.IIdentifier               m_identifier,
        java.lang.String                                        m_ownerId,
        java.lang.String                                        m_ownerRoleId,
        com.prilenor.one.common.idl.IPrefetchAdvice           m_advice,
        com.prilenor.one.services.authorization.idl.IRight[]        m_methodRights,
        com.prilenor.one.services.authorization.idl.IAccessorInfo[] m_accessorList
    )
    {
        this.m_identifier = m_identifier;
        this.m_ownerId = m_ownerId;
        this.m_ownerRoleId = m_ownerRoleId;
        this.m_advice = m_advice;
        this.m_methodRights = m_methodRights;
        this.m_accessorList = m_accessorList;
    }
}
