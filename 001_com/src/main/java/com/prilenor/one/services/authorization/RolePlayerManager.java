package com.prilenor.one.services.authorization;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;

/**
 * RolePlayerManager declares the interface for something managing role for a role player.
 */
public interface RolePlayerManager
{

    /**
     * Returns all the roles for the RolePlayer instance with the provided object.
     * 
     * @return all roles for the specified role player. Null will be returned if no roles are set.
     * @param rolePlayer the role player object.
     * @exception RoleNotFoundException thrown if the role cannot be located
     * @exception TopicNotFoundException thrown if the role cannot be located
     * @exception AuthorizationException thrown by underlying security implementations should the
     *                caller not be authorized to set the roles on the specified player.
     * @throws BaseException
     * @throws UnauthorizedException
     */
    public NamedRole[] getUserRoles(RolePlayer rolePlayer)
        throws UnauthorizedException, BaseException;

    /**
     * Sets the roles for the provided role player. This action is only supported on
     * AclRolePlayer(use, group, or topic) instances.
     * <p>
     * It is important to note that this call completely replaces any roles with the new ones; the
     * roles passed in are <b>not </b> added to the current set.
     * </P>
     * 
     * @param rolePlayer the role player whose roles should be set.
     * @param roles the roles to set on the role player.
     * @return true if successful, else throws an exception. null roleAddress arrays are not
     *         updated.
     * @exception RoleNotFoundException thrown if the role cannot be located.
     * @exception TopicNotFoundException thrown if the role cannot be located.
     * @exception AuthorizationException thrown by underlying security implementations should the
     *                caller not be authorized to set the roles on the specified player.
     * @exception BaseException thrown if role object passed in is not an instance of RolePlayerImpl
     * @see AclRolePlayer
     */
    public boolean setUserRoles(RolePlayer rolePlayer, NamedRole[] roles)
        throws UnauthorizedException, BaseException;

    /**
     * Sets the roles for the role player with given uuid. This action is only supported on
     * AclRolePlayer (use, group, or topic) instances.
     * <p>
     * It is important to note that this call completely replaces any roles with the new ones; the
     * roles passed in are <b>not </b> added to the current set.
     * </P>
     * 
     * @param uuid of the role player whose roles should be set.
     * @param roles the roles to set on the role player.
     * @return true if successful, else throws an exception. null roleAddress arrays are not
     *         updated.
     * @exception RoleNotFoundException thrown if the role cannot be located
     * @exception TopicNotFoundException thrown if the role cannot be located
     * @exception AuthorizationException thrown by underlying security implementations should the
     *                caller not be authorized to set the roles on the specified player.
     * @exception BaseException thrown if role object passed in is not an instance of RolePlayerImpl
     * @see AclRolePlayer
     */
    public boolean setUserRoles(Uuid uuid, int subjectType, NamedRole[] roles)
    throws UnauthorizedException, BaseException;

}
