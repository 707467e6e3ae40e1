package com.prilenor.one.services.authentication;

/**
 * This interface describes what operations an authentication system supports.
 *
 */
public interface AuthenticationSystemCapabilities {

    /**
     * Determines whether the authentication system would allow the creation of subjects.
     *
     * @return True if subjects can be created in this authentication system.
     */
    boolean canCreateSubject();

    /**
     * Determines whether a user can be deactivated in this authentication system.
     *
     * @return True if a user can be deactivated in this authentication system.
     */
    boolean canDeactivateSubject();

    /**
     * Determines whether the subject credentials can be modified in this authentication system.
     *
     * @return True if subject credentials can be changed in this authentication system.
     */
    boolean canModifySubjectCredentials();

    /**
     * Determines whether a new group can be created in this authentication system.
     *
     * @return True if a new group can be created in this authentication system.
     */
    boolean canCreateGroup();

    /**
     * Determines whether a group can be deactivated in this authentication system.
     *
     * @return True if a group can be deactivated in this authentication system.
     */
    boolean canDeactivateGroup();

    /**
     * Determines whether the group name can be modified in this authentication system.
     *
     * @return True if a group's name in this authentication system can be changed.
     */
    boolean canModifyGroupName();

    /**
     * Determines whether the group membership can be modified in this authentication system.
     *
     * @return True if a group's membership can be modified in this authentication system.
     */
    boolean canModifyGroupMembership();
}// interface AuthenticationSystemCapabilities
