package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * This interface combines search operations with the capability of determining the default
 * authentication system.
 *
 */
public interface AuthenticationSystemManager {

    /**
     * Retrieves all available authentication systems.
     *
     * @return An array of authentication systems.
     * @throws BaseException
     */
    AuthenticationSystem[] getAuthenticationSystems() throws BaseException;

    /**
     * Retrieves the default authentication system.
     *
     * @return The default authentication system.
     * @throws BaseException
     */
    AuthenticationSystem getDefaultAuthenticationSystem() throws BaseException;

    /**
     * Retrieves the CSS authentication system.
     *
     * @return The CSS authentication system.
     * @throws BaseException
     */
    AuthenticationSystem getCSSAuthenticationSystem() throws BaseException;

    /**
     * Retrieves the requested authentication system.
     *
     * @param identifier The authentication system identifier.
     * @return The AuthenticationSystem identified by the supplied identifier.
     * @throws BaseException
     */
    AuthenticationSystem getAuthenticationSystem(Uuid identifier) throws BaseException;

}// AuthenticationSystemManager
