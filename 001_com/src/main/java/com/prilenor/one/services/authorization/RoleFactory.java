package com.prilenor.one.services.authorization;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.UnauthorizedException;

/**
 * Defines the set of methods that enable Role instances to be created.
 */
public interface RoleFactory 
{

    /**
     * Returns an empty instance of a NamedRoleModel.
     * 
     * @return the newly created NamedRoleModel.
     * @exception AuthorizationAdminPermissionException thrown if the operation requires
     *                AuthorizationAdminPermission and the caller was not authorized.
     */
    public NamedRoleModel createNamedRoleModel()
        throws UnauthorizedException, BaseException;


    /**
     * Returns a new NamedRoleModel that is an exact duplicate of the passed in NamedRole instance.
     * <P>
     * All state of the passed in object is preserved within the new NamedRoleModel.
     * </P>
     * 
     * @return the newly created NamedRoleModel.
     * @param role the role instance to duplicate.
     * @exception AuthorizationAdminPermissionException thrown if the operation requires
     *                AuthorizationAdminPermission and the caller was not authorized.
     */
    public NamedRoleModel createNamedRoleModel( NamedRole role )
        throws UnauthorizedException, BaseException, InvalidNameException;

    /**
     * Returns a new role instance from the passed in RoleModel    
     * @throws InvalidNameException 
     * 
     * @throws AuthorizationAdminPermissionException thrown if the operation requires
     *                AuthorizationAdminPermission and the caller was not authorized.    
     */
    public NamedRole createRole( NamedRoleModel roleModel )
    throws UnauthorizedException, BaseException, InvalidNameException;

}
