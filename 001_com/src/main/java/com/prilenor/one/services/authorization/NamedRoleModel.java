package com.prilenor.one.services.authorization;

/**
 * An unsaved named role, used as the template from which RoleFactory creates a stored role.
 */
public interface NamedRoleModel extends NamedRole
{
}
