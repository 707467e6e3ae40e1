package com.prilenor.one.services.authorization;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Identity;
import com.prilenor.one.common.PrefetchAdvice;

/**
 * Interface for defining an entity that is able to play roles. For example, a User, Group, or
 * Topic.
 */
public interface RolePlayer extends Identity
{
    /**
     * Same values as Role.SUBJECT_TYPE and SUBJECT_GROUP_TYPE, which is what Role.getUser takes as
     * its int type; keep both pairs in step.
     */
    public static final int SUBJECT_TYPE = 1;
    public static final int SUBJECT_GROUP_TYPE = 2;

    /**
     * Holds every subject type, SUBJECT_TYPE first and then SUBJECT_GROUP_TYPE, for code that
     * loops over all kinds of player. Only the reference is final, so a write to an entry is seen
     * by every reader.
     */
    public static final int[] USER_TYPES_LIST =
        { SUBJECT_TYPE, SUBJECT_GROUP_TYPE };

    /**
     * This method is used to add a role to the role players's role collection.
     * @param namedRole - asks the player to store this role in it's role collection. 
     * @exception BaseException thrown if specified role cannot be added to the player's role
     *                        collection.
     */
    public void addRole( NamedRole namedRole )
        throws BaseException;
    
    /**
     * This method is used to add one or more roles to a role player.
     * @param namedRoles - asks the player to store these roles in it's role collection. 
     * @exception BaseException thrown if one or more of the specified roles cannot be added to the player's role
     *                        collection.
     */
    public void addRoles( NamedRole[] namedRoles )
        throws BaseException;

    /**
     * This method is used to remove a role from the role players's role collection.
     * @param namedRole - asks the player to remove this role from it's role collection. This call must be supported
     * within a transaction. 
     * @exception BaseException thrown if specified role cannot be removed from the player's role
     *                        collection.
     */
    public void removeRole( NamedRole namedRole )
    throws BaseException;
    
    /**
     * This method is used to remove one or more roles from a role player.
     * @param namedRoles - asks the player to remove these roles from it's role collection. This call must be supported
     * within a transaction. 
     * @exception BaseException thrown if one or more of the specified roles cannot be removed from the player's role
     *                        collection.
     */
    public void removeRoles( NamedRole[] namedRoles )
    throws BaseException;

    /**
     * Returns a copy of the role collection.
     * @exception BaseException thrown if the role collection cannot be retrieved.
     */
    public NamedRole[] getRoles(PrefetchAdvice prefetchAdvice)
        throws BaseException;
}
