package com.prilenor.one.services.authentication;

import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.common.Uuid;

/**
 * Extended search criteria for the authentication service.
 *
 */
public class AuthenticationSearchCriteria extends SearchCriteria {

    /**
     * The constant to be used for search by fullName (equivalent to subject name).
     */
    public static final byte SUBJECT_FULL_NAME = 1;

    /**
     * Stays null until setAuthenticationSystemId is called. The setter stores null as given.
     */
    private Uuid authenticationSystem = null;

    /**
     * Returns the Uuid of the authentication system in which the search
     *  is executed.
     *
     * @return the Uuid that represents the authentication system.
     */
    public Uuid getAuthenticationSystemId() {
        return authenticationSystem;
    }

    /**
     * Sets the Uuid of the <tt>AuthenticationSystem</tt> in which the current executing
     * search query is valid for.
     *
     * @param authenticationSystem the Uuid of the authentication system.
     */
    public void setAuthenticationSystemId(Uuid authenticationSystem) {
        this.authenticationSystem = authenticationSystem;
    }

    /**
     *  This is printing for debugging purpose.
     */
    public String toString() {
    // Appends to the superclass text with no separator. A null system prints as "null", and the
    // output ends with a newline.
    StringBuffer strBuf = (new StringBuffer()).append(super.toString());
    strBuf.append("authenticationSystem: ").append(authenticationSystem);   //$NON-NLS-1$
    strBuf.append("\n");    //$NON-NLS-1$
    return strBuf.toString();
    }


}
