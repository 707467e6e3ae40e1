/*
 * Holds a role id together with its RoleType; both fields are stored as passed, null included, and
 * either can be replaced later through its setter.
 */
package com.prilenor.one.services.authorization;

import com.prilenor.one.common.Uuid;

public class RoleIdentifier
{
	Uuid m_roleId;
	RoleType m_type;

	public RoleIdentifier(Uuid roleId, RoleType roleType)
	{
		m_roleId	= roleId;
		m_type		= roleType;
	}
	
	public RoleType getType()
	{
		return m_type;
	}
	public void setType(RoleType type)
	{
		this.m_type = type;
	}
	public Uuid getRoleId()
	{
		return m_roleId;
	}
	public void setRoleId(Uuid id)
	{
		this.m_roleId = id;
	}
	
}
