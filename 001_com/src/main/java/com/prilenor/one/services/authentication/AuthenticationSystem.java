package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Updateable;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

/**
 * This interface defines the interface that all authentication systems must implement.
 *
 */
public interface AuthenticationSystem extends BusinessObject, Updateable {

    /** Resource type uuid for authentication systems. */
    static final Uuid type = ResourceTypeUuidList.AUTHENTICATION_SYSTEM;

    /** Resource type version uuid for authentication systems. */
    static final Uuid version = ResourceTypeUuidList.AUTHENTICATION_SYSTEM_VERSION_1;

    /** Object identifier for the system authentication system. */
    static final Uuid SYSTEM_UUID = AuthenticationConst.SYSTEM_AUTHENTICATION_SYSTEM_UUID;

    /** Default setting for whether this authentication system accepts the user login credential. */
    static final boolean DEFAULT_USER_LOGIN_CREDENTIAL = false;

    /** Default setting for whether this authentication system uses user specified credentials. */
    static final boolean DEFAULT_USER_SPEC_CREDENTIAL = false;

    /**
     * Default setting for whether or not this authentication system protects sessions from being
     * hijacked.
     */
    static final boolean DEFAULT_IS_SECURITY_AGENT_PROTECTED = false;

    // Authentication scheme constants

    /** Constant indicating an invalid authentication scheme. */
    static final int INVALID = 0;

    /** Constant indicating the name and password authentication scheme. */
    static final int NAME_PASSWORD = 1;

    /** Constant indicating the token authentication scheme. */
    static final int TOKEN = 2;

    /** Constant indicating that no authentication is required. */
    static final int NONE = 3;

    /**
     * Constant indicating that other types of authentication is possible.
     */
    static final int OTHER = 4;

    // Authentication system capability methods.

    /**
     * Method to determine if this is the built-in system authentication system.
     *
     * @return True if this is the built-in system authentication system.
     */
    boolean isSystem();

    /**
     * Method to determine if the object represents the system default authentication system.
     *
     * @return True if this object defines the default authentication system.
     */
    boolean isDefault();

    /**
     * Marks or unmarks this object as the default authentication system. isDefault reports the
     * value set here. The built-in system is identified separately through isSystem and
     * SYSTEM_UUID.
     */
    void setDefault(boolean setDefault);

    /**
     * Returns a value denoting the authentication scheme supported by this authentication system.
     *
     * @return A value denoting the authentication scheme as defined by the available constants
     *         defined in the class.
     */
    int getAuthenticationScheme();

    /**
     * Method to return the capabilities of this authentication system.
     *
     * @return An AuthenticationSystemCapabilities object.
     * @throws BaseException
     */
    AuthenticationSystemCapabilities getCapabilities() throws BaseException;

    /**
     * Determines whether this authentication system will accept the current user's login credential
     * (that is, User Name and Password).
     *
     * @return True if the current user's login credential for this authentication system is valid.
     * @throws BaseException
     */
    boolean useUserLoginCredential() throws BaseException;

    /**
     * Sets whether this authentication system will accept or ignore the current user's login
     * credential (that is, User Name and Password).
     *
     * @param accept Sets if the current user's user name and password should be accepted by this
     *        authentication system.
     * @throws BaseException
     */
    void setUserLoginCredential(boolean accept) throws BaseException;

    /**
     * Determines if the user specified credentials are valid for this system.
     *
     * @return True if user specified credentials are used by this authentication system.
     * @throws BaseException
     */
    boolean useUserSpecCredential() throws BaseException;

    /**
     * Sets if this authentication system must use user specified credentials.
     *
     * @param useUserSpec The new value for useUserSpecCredential.
     * @throws BaseException
     */
    void setUserSpecCredential(boolean useUserSpec) throws BaseException;

    /**
     * Returns true if this is a CSS object.
     *
     * @return True if this is a CSS object.
     */
    boolean isCSS() throws BaseException;

    /**
     * Returns true if this authentication system supports security agent integration for
     * authentication or identity acquisition.
     *
     * @return True if this authentication system supports security agent integration.
     * @throws BaseException
     */
    boolean supportsSecurityAgent() throws BaseException;

    /**
     * Returns true if this authentication system protects sessions from being hijacked.
     *
     * @return True if this authentication system protects sessions from being hijacked.
     * @throws BaseException
     */
    boolean isSecurityAgentProtected() throws BaseException;

    /**
     * Returns an array of header names that are expected to have meaningful values when processed
     * by this authentication system.
     *
     * @return An array of header names that are expected to have meaningful values when processed
     *         by this authentication system.
     * @throws BaseException
     */
    String[] getHeaderNamesFromSecurityAgent() throws BaseException;

}// interface AuthenticationSystem
