package com.garsaza.transformer.drivers.authentication;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;

/**
 * This class provides utility methods for authentication drivers.
 */
public class AuthDriverUtility {

    /**
     * The name of the package containing the authentication driver logging categories.
     */
    public static final String LOG_PACKAGE = "com.prilenor.one.services.authentication.drivers";

    /**
     * The prefix name for all services authentication driver  classes that create
     * their own logging categories.
     */
    public static final String LOG_PACKAGE_PREFIX = LOG_PACKAGE + ".";

    /**
     * A generic AuthException that is thrown when the user authentication fails.
     */
    private static AuthException invalidLoginException = new AuthException(CommonServices.getErrorMessageInternal(ErrorMessages.m_INVALID_LOGIN));

    /**
     * Validates the credential passed by ensuring it is not null and not blank
     * @param credential - The credential to check
     * @return The trimmed value of the credential passed.
     * @throws AuthException If the credential is null or blank
     */
    public static String validateNonNullCredential(String credential) throws AuthException {
        // Null and blank input throw the same shared instance, so callers cannot tell them apart.
        // Its stack trace is the one captured when the class was initialised.
        if (credential == null)
            throw invalidLoginException;

        // Surrounding whitespace is removed first, so "  bob " returns "bob" and "   " is
        // rejected.
        credential = credential.trim();
        if (credential.length() <= 0)
            throw invalidLoginException;

        return credential;
    }

}
