package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ConnectionException;

import java.security.Principal;

/**
 * Each and every XIS <tt>AuthenticationService</tt>
 * implements this interface to define how
 * it supports ids for subjects that may be authenticated in the system.
 *
 */
public interface AuthenticationManager {

    /**
     * Authenticates a single subject to the authentication system ignoring the typical guest subject concept.
     *
     * The name and credential give a specific identity.
     * Returns either the authenticated user or throws an exception.
     *
     *
     * @param  name        - The name of the subject
     * @param  credential  - The pass phrase
     *
     * @exception  AuthenticationException  If the subject does not exist or an invalid credential is provided
     * @exception  com.prilenor.one.common.BaseException    BaseException system exception
     *
     */
    public AuthenticatedSubject authenticate(Principal name,
                    Object credential) throws BaseException, AuthenticationException, ConnectionException;


   /**
    * Authenticates a single subject to the authentication system ignoring the typical guest subject concept.
    *
    * The name and credential give a specific identity.
    * Returns either the authenticated user or throws an exception.
    *
    *
    * @param  name        - The name of the subject
    * @param  credential  - The pass phrase
    *
    * @exception  AuthenticationException  If the subject does not exist or an invalid credential is provided
    * @exception  com.prilenor.one.common.BaseException    BaseException system exception
    *
    */
    public Subject systemAuthenticate(Principal name,
                    Object credential) throws BaseException, AuthenticationException, ConnectionException;


    /**
     * Authenticates a single subject to the authentication system ignoring the typical guest subject concept.

     * Returns either the authenticated user or throws an exception.
     *
     *
     * @param  identity        - Identity of the subject
     * @param  password  - The pass phrase
     *
     * @exception  CSSAuthenticationException  If the subject does not exist or an invalid credential is provided
     * @exception  com.prilenor.one.common.BaseException    BaseException system exception
     *
     */

    public AuthenticatedSubject authenticate(String identity, String password)
            throws BaseException, CSSAuthenticationException, ConnectionException;

    /**
     * Authenticates a single subject to the authentication system ignoring the typical guest subject concept.

     * Returns either the authenticated user or throws an exception.
     *
     *
     * @param  CSSToken        - CSSToken of the subject
     *
     * @exception  CSSAuthenticationException  If the subject does not exist or an invalid credential is provided
     * @exception  com.prilenor.one.common.BaseException    BaseException system exception
     *
     */
    public AuthenticatedSubject authenticate(String CSSToken)
            throws BaseException, CSSAuthenticationException, ConnectionException;


    /**
     * Restores the original CSS token from the given token.
     *
     * @exception com.prilenor.one.common.BaseException <tt>BaseException</tt>
     * @exception CSSAuthenticationException <tt>CSSAuthenticationException</tt>
     */
    public String restoreCSSToken(String cssToken) throws com.prilenor.one.common.BaseException, CSSAuthenticationException, ConnectionException;

}
