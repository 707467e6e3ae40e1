package com.garsaza.transformer.drivers.authentication;

/**
 * Adds a password-less overload taking a distinguished name, next to the
 * relative-name-and-password form inherited from AuthDriver_8_1_2.
 */
public interface AuthDriver_8_2_0 extends AuthDriver_8_1_2 {

    /**
     * Auth using the userID (DN) and no password.
     *
     * @exception AuthException if an error occurred while performing
     * the authentication
     * @exception AuthInternalException if an internal error occurred
     * while performing the authentication - this could be due to an
     * unavailable authentication service or communications breakdown,
     * etc.
     */
    public String authenticateUser(String userID) throws AuthException, AuthInternalException;
}
