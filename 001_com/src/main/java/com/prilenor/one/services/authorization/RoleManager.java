package com.prilenor.one.services.authorization;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;

/**
 * Defines the set of methods needed to manage Role objects.
 * <p>
 * This is the most generic of role management interfaces. Applications wishing to manage specific
 * Role sub-types should use the appropriate Role manager interface.
 * </p>
 * <p>
 * Implementors are free to extend these Role managers to add additional management requirements.
 * For historical documentation on each Role manager, look at the particular manager type.
 * </p>
 * <P>
 * Although it is possible to delete any Role managed unequivocally by this interface, in practice
 * it will leave behind any of the resources that are managed by them. This is primarily only done
 * in very specific circumstances (deleting an owner of an UnnamedRole) and best practices should be
 * employed to delete these types of roles.
 * </P>
 * <pre>
 * RoleManager manager = ...
 * ReferenceRoleModel model = ...
 *
 * try
 * {
 *   ReferenceRole role = manager.createReferenceRole( model );
 * }
 * catch ( RoleExistsException e )
 * {
 *   // Role already exists
 * }
 * catch ( BaseException e )
 * {
 *   // handle exception
 * }
 * </pre>
 */
public interface RoleManager extends RoleLocator, RoleFactory
{

    /**
     * Deletes the specified role object. Note: all a user's objects (directly owned) must be
     * deleted.
     * 
     * @param role -- the role object to delete.
     * @exception RoleNotFoundException thrown if the role cannot be located
     * @exception TopicNotFoundException thrown if the role cannot be located
     * @throws AuthorizationAdminPermissionException -- if the user does not have permission to
     *             delete the role object.
     */
    public void deleteRole(Role role)
        throws UnauthorizedException, EntityNotFoundException, BaseException;

    /**
     * Deletes the specified role objects. This is a convenience method and it is equivalent to
     * delete each role individually.
     * 
     * @param roles -- the list of role objects to delete.
     * @exception RoleNotFoundException thrown if one or more of the specified roles cannot be
     *                located.
     * @exception TopicNotFoundException thrown if one or more of the specified roles cannot be
     *                located.
     * @throws AuthorizationAdminPermissionException -- if the user does not have permission to
     *             delete any one of the specified objects.
     */
    public void deleteRoles(Role[] roles)
        throws UnauthorizedException, EntityNotFoundException, BaseException;

    /**
     * Deletes the specified role objects. This is a convenience method and it is equivalent to
     * delete each role individually.
     * 
     * @param roleIds -- the ids of the role objects to delete.
     * @exception RoleNotFoundException thrown if one or more of the specified roles cannot be
     *                located.
     * @exception TopicNotFoundException thrown if one or more of the specified roles cannot be
     *                located.
     * @throws AuthorizationAdminPermissionException -- if the user does not have permission to
     *             delete any one of the specified objects.
     */
    public void deleteRoles(Uuid[] roleIds)
        throws UnauthorizedException, EntityNotFoundException, BaseException;

    /**
     * Updates the state of the Role.
     * <p>
     * Only the owner of Role objects can update an existing Role. If the requesting user does not
     * own the role, an security violation will be raised.
     * </p>
     * <p>
     * Attributes of the Role object that are frozen cannot be modified and will be ignored if
     * present in the passed in Role object.
     * </p>
     * <p>
     * The method will throw an exception if an attempt is made to modify an object that does not
     * exist.
     * </p>
     * 
     * @param role - define the attributes for the role that should be updated.
     * @exception RoleNotFoundException thrown if the role cannot be located
     * @exception TopicNotFoundException thrown if the role cannot be located
     * @exception RoleExistsException thrown if another role with the same name exists.
     * @throws AuthorizationAdminPermissionException -- if the user does not have permission to
     *             update the specified role object.
     */
    public void updateRole(Role role)
        throws EntityNotFoundException, BaseException;

    /**
     * Changes the activation state of specified Role.
     * <p>
     * If true is passed in then this role will be "activated". If false is passed in then this role
     * will be "deactivated".
     * </p>
     * 
     * @param obj -- the role to change the activation state of.
     * @param newState - the new state of the activation.
     * @exception RoleNotFoundException thrown if the role cannot be located
     * @exception TopicNotFoundException thrown if the role cannot be located
     * @throws AuthorizationAdminPermissionException -- if the user does not have permission to
     *             modify the activation state on the specified role object.
     */
    public void changeActivation(Role obj, boolean newState)
        throws UnauthorizedException, EntityNotFoundException, BaseException;

    /**
     * Changes the activation state of the specified Role's.
     * <p>
     * If true is passed in then this role will be "activated". If false is passed in then the role
     * will be "deactivated".
     * </p>
     * <p>
     * Roles passed into this call must be contained by this object.
     * </p>
     * 
     * @param objs -- an array of roles to change the activation state of.
     * @param newState - the new state of the activation. If true is passed in then this role will
     *            be "activated". If false is passed in then this role will be "deactivated".
     * @exception RoleNotFoundException thrown if one or more roles cannot be located
     * @exception TopicNotFoundException thrown if one or more roles cannot be located
     * @throws AuthorizationAdminPermissionException -- if the user does not have permission to
     *             modify the activation state on any one of the specified role objects.
     */
    public void changeActivation(Role[] objs, boolean newState)
        throws UnauthorizedException, EntityNotFoundException, BaseException;

    /**
     * Changes the activation state of the specified Role list.
     * <P>
     * If true is passed in then this role will be "activated". If false is passed in then the role
     * will be "deactivated".
     * </p>
     * 
     * @param roleIds -- an array of roles to change the activation state of.
     * @param newState - the new state of the activation.
     * @exception RoleNotFoundException thrown if one or more roles cannot be located
     * @exception TopicNotFoundException thrown if one or more roles cannot be located
     * @throws AuthorizationAdminPermissionException -- if the user does not have permission to
     *             modify the activation state on any one of the specified role objects.
     */
    public void changeActivation(Uuid[] roleIds, boolean newState)
        throws UnauthorizedException, EntityNotFoundException, BaseException;
}
