package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;

/**
 * Manages services interface for the role factory service.
 * The role factory service allows the creation of roles.
 */

public interface IRoleFactoryOperations extends IRoleLocatorOperations
{
    /**
     * Creates a role.
     *
     * @param context the request context
     * @param iRole   the role to create
     * @return the id of the new role
     */
    java.lang.String createRole(IRequestContext context, IRoleHolder iRole) throws IBaseException;

}
