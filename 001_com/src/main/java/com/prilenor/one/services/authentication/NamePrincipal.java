/*
 * Principal whose identity is only a login name. Equality, hash code and string form all depend on
 * that name alone. A null name is allowed, and two principals with null names are equal.
 */
package com.prilenor.one.services.authentication;

import java.io.Serializable;
import java.security.Principal;

/**
 * A Principal identified by its login name only.
 */
public class NamePrincipal implements Principal, Serializable {

    /** The login name of this principal. */
    private String name;

    /**
     * Creates a principal for the given login name.
     *
     * @param name The login name; stored as given.
     */
    public NamePrincipal(String name) {
        this.name = name;
    }

    /**
     * @return The login name specified in the constructor.
     */
    public String getName() {
        return name;
    }

    /**
     * Two principals are equal when they are both NamePrincipals with the same name.
     */
    public boolean equals(Object obj) {
        // instanceof also returns false for a null argument. A subclass instance can compare equal
        // to a plain NamePrincipal with the same name.
        if (!(obj instanceof NamePrincipal)) {
            return false;
        }
        String other = ((NamePrincipal) obj).name;
        // Handles a null name on either side without throwing.
        return (name == null) ? (other == null) : name.equals(other);
    }

    public int hashCode() {
        // Uses 0 for a null name, so hashCode stays consistent with the null handling in equals.
        return (name == null) ? 0 : name.hashCode();
    }

    public String toString() {
        // Returns null when the principal was built with a null name.
        return name;
    }

}// class NamePrincipal
