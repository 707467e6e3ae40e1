package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;

/**
 * This interface defines a native authentication system.
 *
 */
public interface NativeAuthenticationSystem extends AuthenticationSystem {

    /**
     * Retrieves all trusted password identifiers in the authentication system.
     *
     * @return Identifiers for all trusted passwords.
     */
    String[] getTrustedPasswordIdentifiers() throws BaseException;

    /**
     * Removes a trusted password for this authentication system.
     *
     * @param identifier The password identifier.
     * @return The password removed.
     */
    String removeTrustedPassword(int identifier) throws BaseException;

    /**
     * Modifies the given password.
     *
     * @param identifier The identifier of the given password.
     * @param password The new password to store for the requested password.
     * @return The old value for the password.
     * @throws BaseException
     */
    String changeTrustedPassword(int identifier, String password) throws BaseException;

    /**
     * Adds a trusted password.
     *
     * @param authenticationSystemIdentifier The authentication system identifier to which this
     *        password applies.
     * @param trustedPassword The trusted password to store.
     * @throws BaseException
     */
    void addTrustedPassword(String authenticationSystemIdentifier, String trustedPassword)
            throws BaseException;

    /**
     * Sets the authentication scheme.
     *
     * @param scheme The new scheme to use for the authentication system.
     */
    void setAuthenticationScheme(int scheme) throws BaseException;
}// interface NativeAuthenticationSystem
