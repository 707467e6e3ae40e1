package com.garsaza.transformer.drivers.authentication;

/**
 * Each versioned interface extends the previous one. A driver implementing this one must also
 * accept a LogWriter and provide every AuthDriver method.
 */
public interface AuthDriver_8_1_2 extends AuthDriver_8_0_0 {

    /**
     * Performs the named authentication for the specified user and
     * password. If this authentication is successful, it returns the
     * user's distinguished name (which is unique across the
     * application system). This must be used in place of
     * <code>...validateProperties()</code> in the sense that the
     * <code>...validateProperties()</code> is not required to be
     * called if <code>...authenticateUser()</code> is used.
     *
     * @param relativeName the relative name of the user (that is
     * relative to the enterprise)
     * @param password the user's password
     *
     * @return the distinguished name of the user on successful
     * authentication
     *
     * @exception AuthException if an error occurred while performing
     * the authentication
     * @exception AuthInternalException if an internal error occurred
     * while performing the authentication - this could be due to an
     * unavailable authentication service or communications breakdown,
     * etc.
     */
    public String authenticateUser(String relativeName, String password) throws AuthException, AuthInternalException;

    /**
     * Obtains the distinguished name of the user specified. This
     * requires that the user's password not be supplied - note that
     * this is only applicable to drivers that are used to access
     * trusted applications.
     *
     * @param relativeName the relative name of the user (that is
     * relative to the enterprise)
     *
     * @return the distinguished name of the user, or null if the user
     * is not defined in the underlying authentication mechanism -
     * this allows the caller to check for the presence of a user
     * without the need to know what the underlying directory tree is
     * (which is not available from any other user rpc).
     *
     * @exception AuthInternalException if an internal error occurred
     * while performing the authentication - this could be due to an
     * unavailable authentication service or communications breakdown,
     * etc.
     */
    public String getUserID(String relativeName) throws AuthInternalException;
}
