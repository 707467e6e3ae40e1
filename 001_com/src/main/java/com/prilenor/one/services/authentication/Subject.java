package com.prilenor.one.services.authentication;

import com.prilenor.one.common.Active;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Described;
import com.prilenor.one.common.Updateable;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authorization.RoleMaskOwner;
import com.prilenor.one.services.authorization.RolePlayer;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

import java.security.Principal;
import java.util.Date;

/**
 * This interface specifies the methods for the individual subject objects.
 *
 */
public interface Subject extends Active, AuthenticationSystemObject, AuthenticationPropertyOwner,
        Described, Updateable, RolePlayer, RoleMaskOwner, SubjectGroupMember, BusinessObject,
        Cloneable {

    /** This constant defines the resource type for subjects. */
    static final Uuid type = ResourceTypeUuidList.SUBJECT;

    /** This constant uniquely identifies the version. */
    static final Uuid version = ResourceTypeUuidList.SUBJECT_VERSION_1;

    /** This constant specifies an empty list of subjects. */
    static final Subject[] EMPTYLIST = new Subject[] {};

    // Subject attributes
    /**
     * This attribute stores the maximum number of characters that a subject's fullname can have.
     */
    static final int MAXIMUM_FULL_NAME_LENGTH = 250;

    // Operations
    /**
     * Method for obtaining the Principals that represent this Subject.
     *
     * @return The Principals associated with this Subject.
     * @throws BaseException
     */
    Principal[] getPrincipals() throws BaseException;

    /**
     * The full name of this subject.
     *
     * @return The full name of this subject.
     */
    String getFullName() throws BaseException;

    /**
     * The identity of this subject in the external (CSS) directory; null or empty for a subject of
     * the system's own directory.
     */
    String getCSSIdentity() throws BaseException;

    /**
     * Sets the full name for this subject.
     *
     * @param name The name to set.
     */
    void setFullName(String name) throws BaseException;

    /**
     * Sets the credential for the subject. The credential format is defined by the subject's
     * authentication system.
     *
     * @param credential The new credential for the subject.
     * @throws BaseException
     */
    void setCredential(Object credential) throws BaseException;

    /**
     * Update or Create a subject credential. A credential is typically thought of as a password.
     *
     * @param currentCredential The current credential, which may or may not be used by the target
     *        Authentication System to verify the identity of the requestor.
     * @param proposedCredential The desired credential.
     * @throws BaseException
     */
    void setCredential(Object currentCredential, Object proposedCredential) throws BaseException;

    /**
     * Retrieves the creation date/time of this subject.
     *
     * @return The date in which this subject was created.
     */
    Date getCreationDate() throws BaseException;

    /**
     * Creates a clone of this object.
     *
     * @see Object#clone()
     */
    Object clone();

    /**
     * Method that checks if the subject is the current user.
     *
     * @return True if this subject is the current user.
     */
    boolean isCurrentUser() throws BaseException;

    /**
     * Checks to see whether the subject has the specified role.
     *
     * @param roleId The identifier of the role.
     * @return True if this subject has the given role.
     */
    boolean checkRole(Uuid roleId) throws BaseException;

    /**
     * Method that returns a property manager for the given service.
     *
     * @param service The service for which the property manager is needed.
     * @return A property manager for the subject.
     */
    PropertyManager getPropertyManager(BusinessServiceImpl service) throws BaseException;

} // interface Subject
