package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.services.authentication.AuthenticationSystemCapabilities;
import com.prilenor.one.services.authentication.info.AuthenticationSystemInfo;

/**
 * This class determines what capabilities are available to the
 * specified authentication system.
 *
 */
public class AuthenticationSystemCapabilitiesProxy implements AuthenticationSystemCapabilities
{

    /**
     * Every capability is computed from this info on each call, and nothing is cached.
     * canModifySubjectCredentials and canModifyGroupName ignore isSystem, so the system
     * authentication system can allow them while refusing creation.
     */
    private AuthenticationSystemInfo authenticationSystem;


    /**
     * The constructor.
     *
     * @param authenticationSystemInfo
     *  The authentication system information to use for this
     *  authentication system.
     */
    public AuthenticationSystemCapabilitiesProxy(
            AuthenticationSystemInfo authenticationSystemInfo)
    {
        this.authenticationSystem = authenticationSystemInfo;
    }


    /**
     * Indicates whether additional subjects can be created in the
     * associated authentication system using the {@link
     * com.prilenor.one.services.authentication.SubjectManager#createSubject(
     *  com.prilenor.one.services.authentication.SubjectLocatorInfo,
     *  Uuid) SubjectManager::createSubject} method.
     *
     * @return  True if subject creation is allowed;  false otherwise.
     */
    public boolean canCreateSubject()
    {
        // Allow if not the system one and either internal or external but does not auto create.
        return !(this.authenticationSystem.isSystem()) &&
               !(this.authenticationSystem.isExternal() &&
                 this.authenticationSystem.areExternalUsersAutomaticallySubjects());
    }


    /**
     * Indicates whether subjects in the associated authentication system
     * can be deactivated using the {@link com.prilenor.one.services.authentication
     * .SubjectManager#deactivateSubject(Uuid)
     * SubjectManager::deactivateSubject} method.
     *
     * @return  True if subject deactivation is allowed;  false otherwise.
     */
    public boolean canDeactivateSubject()
    {
        // Deactivation follows creation exactly. For example, an external system whose users are
        // automatically subjects allows neither, while an internal non-system one allows both.
        return this.canCreateSubject();
    }


    /**
     * Indicates whether subject credentials in the associated authentication
     * system can be modified using the {@link com.prilenor.one.services
     * .authentication.SubjectManager#modifySubjectCredentials(Uuid,
     * com.prilenor.one.services.authentication.StringCredential,
     * com.prilenor.one.services.authentication.StringCredential)
     * SubjectManager::modifySubjectCredentials} method.
     *
     * @return  True if credential modification is allowed;  false otherwise.
     */
    public boolean canModifySubjectCredentials()
    {
        // Not allowed for external systems.
        return !(this.authenticationSystem.isExternal());
    }


    /**
     * Indicates whether additional subject groups can be created in the
     * associated authentication system using the {@link
     * com.prilenor.one.services.authentication.SubjectGroupManager
     * #createSubjectGroup(
     * com.prilenor.one.services.authentication.SubjectGroupLocatorInfo,
     * Uuid)
     * SubjectGroupManager::createSubjectGroup} method.
     *
     * @return  True if group creation is allowed;  false otherwise.
     */
    public boolean canCreateGroup()
    {
        // Allow if not the system one and either internal or external and not using external groups.
        return !(this.authenticationSystem.isSystem()) &&
               !(this.authenticationSystem.isExternal() &&
                 this.authenticationSystem.isUsingExternalGroups());
    }


    /**
     * Indicates whether groups in the associated authentication system
     * can be deactivated using the {@link com.prilenor.one.services
     * .authentication.SubjectGroupManager#deactivateSubjectGroup(
     * Uuid)
     * SubjectGroupManager::deactivateSubjectGroup} method.
     *
     * @return  True if group deactivation is allowed;  false otherwise.
     */
    public boolean canDeactivateGroup()
    {
        // Same rule as group creation: this is false for the system authentication system and for
        // an external one using external groups, and true otherwise.
        return this.canCreateGroup();
    }


    /**
     * Indicates whether subject group names in the associated authentication
     * system can be modified using the {@link com.prilenor.one.services.
     * authentication.SubjectGroupManager#modifySubjectGroupName(
     * Uuid, String)
     * SubjectGroupManager::modifySubjectGroupName} method.
     *
     * @return  True if group name modification is allowed;  false otherwise.
     */
    public boolean canModifyGroupName()
    {
        // Not allowed for external systems with external groups.
        return (!(this.authenticationSystem.isExternal()) ||
                !(this.authenticationSystem.isUsingExternalGroups()));
    }


    /**
     * Indicates whether subject group memberships in the associated
     * authentication system can be modified using the {@link com.prilenor.one.services
     * .authentication.SubjectGroupManager#addSubjectToSubjectGroup(
     * Uuid, Uuid)
     * SubjectGroupManager::addSubjectToSubjectGroup}  or {@link
     * com.prilenor.one.services.authentication.SubjectGroupManager
     * #removeSubjectFromSubjectGroup(Uuid, Uuid)
     * SubjectGroupManager::removeSubjectFromSubjectGroup} methods.
     *
     * @return  True if group membership modification is allowed;  false
     *          otherwise.
     */
    public boolean canModifyGroupMembership()
    {
        // Membership edits follow group creation, so they are refused on the system authentication
        // system. canModifyGroupName ignores isSystem and may still return true there.
        return this.canCreateGroup();
    }

} // End of AuthenticationSystemCapabilitiesProxy
