/*
 * Each NativeAuthDriver operation here throws AuthInternalException instead of checking or storing
 * a credential, so no call returns normally and callers get that exception for authentication and
 * for every credential change.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.drivers.authentication.AuthException;
import com.garsaza.transformer.drivers.authentication.AuthInternalException;

public class NativeAuthDriverImpl implements NativeAuthDriver {

    public NativeAuthDriverImpl() {

    }

    /**
     * Declares only AuthInternalException, which Java allows because an implementing method may
     * throw fewer checked exceptions than the interface method it implements.
     */
    public boolean authenticate(Uuid subjectId, String credential) throws AuthInternalException {
        throw new AuthInternalException("not implemented");
    }

    public void addCredential(Uuid subjectId, String credential) throws AuthException, AuthInternalException {
        throw new AuthInternalException("not implemented");
    }

    public void setCredential(Uuid subjectId, String credential) throws AuthException,
            AuthInternalException {
        throw new AuthInternalException("not implemented");
    }

    public void setCredential(Uuid subjectId, String oldCredential, String newCredential) throws AuthException,
            AuthInternalException {
        throw new AuthInternalException("not implemented");
    }
}
