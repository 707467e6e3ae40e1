/*
 * Entry point to the authorization component. It hands out the objects that create resources,
 * locate, build and manage roles, and manage resource types. It also reads and changes object
 * permissions, role masks and federated names by resource Uuid. As a RolePlayerManager it carries
 * that interface's operations too.
 */
package com.prilenor.one.services.authorization;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.Resource;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

import java.util.HashMap;

/**
 * API for access to the Authorization component: roles, role assignments, object permissions,
 * role masks and resource types.
 */
public interface AuthorizationService extends BusinessService, RolePlayerManager {
    /**
     * This type uuid represents the AuthorizationService type.
     */
    public static final Uuid type = ResourceTypeUuidList.AUTHORIZATION;

    public HashMap getSystemRolesParentMap() throws UnauthorizedException, BaseException;

    public ResourceCreator getResourceCreator() throws UnauthorizedException, BaseException;

    public RoleLocator getRoleLocator() throws UnauthorizedException, BaseException;

    public RoleFactory getRoleFactory() throws UnauthorizedException, BaseException;

    public RoleManager getRoleManager() throws UnauthorizedException, BaseException;

    public ResourceTypeManager getResourceTypeManager() throws UnauthorizedException, BaseException;

    public ObjectPermission getPermissions(Uuid identifier) throws EntityNotFoundException, BaseException;

    /**
     * Array form of the lookup above, with the same exceptions. getFederatedName follows the same
     * pairing of single and array forms.
     */
    public ObjectPermission[] getPermissions(Uuid[] resourcesId) throws EntityNotFoundException, BaseException;

    public FederatedName[] getFederatedNames(Uuid[] identifiedResources) throws BaseException;

    public FederatedName getFederatedName(Uuid identifiedResource) throws BaseException;

    /**
     * Takes a whole ObjectPermission, the type getPermissions returns, so a caller can read
     * permissions, edit them and pass the object back.
     */
    public void changePermissions(ObjectPermission newPermissions)
        throws UnauthorizedException, EntityNotFoundException, BaseException;

    public RoleMask getRoleMask(Resource identifier)
        throws EntityNotFoundException, UnauthorizedException, BaseException;

    /**
     * The mask can also be fetched by the Uuid of the resource instance that owns it, with no
     * Resource object. setRoleMask takes the RoleMask that either lookup returns.
     */
    public RoleMask getRoleMask(Uuid maskOwnerresInstUuid)
        throws EntityNotFoundException, UnauthorizedException, BaseException;

    public void setRoleMask(RoleMask roleMask) throws UnauthorizedException, BaseException;

    public NamedRole[] getPermissionMaskRoles(PermissionType permType) throws UnauthorizedException, BaseException;

    public Accessor[] getAdminResourcesAccess(Uuid rpId) throws UnauthorizedException, BaseException;
}
