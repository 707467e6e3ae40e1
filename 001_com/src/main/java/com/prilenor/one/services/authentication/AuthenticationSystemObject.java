package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;

/**
 * This interface defines an object that belongs to an AuthenticationSystem.
 *
 */
public interface AuthenticationSystemObject {

    /**
     * Retrieves the authentication system for the object.
     *
     * @return The authentication system of this object.
     */
    AuthenticationSystem getAuthenticationSystem() throws BaseException;

    /**
     * Sets the authentication system for the object.
     *
     * @param authenticationSystem The new authentication system for the object.
     */
    void setAuthenticationSystem(AuthenticationSystem authenticationSystem) throws BaseException;

    /**
     * Retrieves the name of the provider for this subject or group.
     *
     * @return The provider name for this subject or group.
     */
    String getProviderName() throws BaseException;

    /**
     * Retrieves the NTLM domain for the object.
     *
     * @return The NTLM domain for the object.
     */
    String getNTLMDomain() throws BaseException;

}// interface AuthenticationSystemObject
