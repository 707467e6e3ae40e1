/*
 * Stateless static helpers. One picks the CSS system out of an array of authentication systems.
 * The other chooses the name to show for a subject.
 */
package com.prilenor.one.services.authentication.utils;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.Subject;

/**
 * Helpers shared by the authentication clients and the services that record who asked for work.
 */
public class AuthenticationHelper
{
    /**
     * @return the first of the given authentication systems that is the CSS one, or null when
     *         there is none (or the array is null)
     */
    public static AuthenticationSystem getCSSAuthenticationSystem(AuthenticationSystem[] systems)
        throws BaseException
    {
        if (systems == null)
            return null;
        for (int i = 0; i < systems.length; i++)
        {
            // Null entries are skipped. If several systems are CSS, the first one in array order
            // is returned.
            if (systems[i] != null && systems[i].isCSS())
                return systems[i];
        }
        return null;
    }

    /**
     * @return the subject's full name, or its login name when no full name is set
     */
    public static String fetchFullIdentityName(Subject subject)
        throws BaseException
    {
        // The subject must not be null, because its getter is called directly.
        String fullName = subject.getFullName();
        // A full name made only of blanks counts as unset. Example: "  " falls back to the login
        // name, while a real full name is returned untrimmed.
        if (fullName != null && fullName.trim().length() > 0)
            return fullName;
        return subject.getName();
    }
}
