package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.drivers.authentication.AuthException;
import com.garsaza.transformer.drivers.authentication.AuthInternalException;

/**
 * The NativeAuthDriver interface provides the functionality of the native
 * authentication driver. The authentication here refers to
 * password authentication of credentials.
 */

public interface NativeAuthDriver {

    /**
     * Authenticate the given subject with given credential using
     * the authentication drivers available
     *
     * @param subjectId
     * @param credential
     *
     * @return true if authenticated, false if authentication failed
     *
     * @throws AuthException    if credentials not valid
     * @throws AuthInternalException if authentication failed for various reasons.
     *
     */
    public boolean authenticate(Uuid subjectId, String credential) throws AuthException,
            AuthInternalException;

    /**
     * Add a new credential to the password driver.
     *
     * @param subjectId
     * @param credential
     * @throws AuthException
     * @throws AuthInternalException
     */
    public void addCredential(Uuid subjectId, String credential) throws AuthException,
            AuthInternalException;

    /**
     * Set a new credential with user supplied old credential.
     *
     * @param subjectId
     * @param oldCredential
     * @param newCredential
     */
    public void setCredential(Uuid subjectId, String oldCredential,
                              String newCredential) throws AuthException, AuthInternalException;

    /**
     * Set a new credential on behalf of some user.
     *
     * @param subjectId
     * @param credential
     *
     * @throws AuthException
     * @throws AuthInternalException
     */
    public void setCredential(Uuid subjectId, String credential) throws AuthException, AuthInternalException;


}
