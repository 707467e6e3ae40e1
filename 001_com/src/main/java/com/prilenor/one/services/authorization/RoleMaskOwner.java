package com.prilenor.one.services.authorization;

import com.prilenor.one.common.BaseException;

/**
 * Implemented by objects that keep a RoleMask for the current user; both the getter and the setter
 * act for that user and take no user argument.
 */
public interface RoleMaskOwner
{
    /**
     * Returns the role mask value for the current user.
     * <p>
     * Role masks represent the sum of all of a user's roles for a particular resource.
     * </p>
     * 
     * @return the <tt>RoleMask</tt> object for the current user.
     * @exception AuthorizationException if the user does not have sufficient read permissions to
     *                retrieve the value of the mask.
     * @exception BaseException -- SQL exception
     * @see RoleMask
     */
    public RoleMask getRoleMask()
        throws BaseException;
    
    /**
     * Sets the mask value for the current user.
     * 
     * <p>
     * Role masks represent the sum of all of a user's roles for a particular resource.
     * </p>
     * 
     * @param mask the new <tt>RoleMask</tt> object.
     * @throws BaseException -- SQL exception
     * @see RoleMask
     */
    public void setRoleMask(RoleMask mask)
        throws BaseException;

}
