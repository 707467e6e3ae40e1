package com.prilenor.one.services.authentication;

import com.prilenor.one.utils.Configuration;

/**
 * This class encapsulates a String credential together with its type.
 *
 */
public class StringCredential {

    /**
     * Public and not final, so any code can reassign it. The type is stored as a plain int and is
     * never checked against this value.
     */
    public static int PASSWORD = 1;

    /**
     * Same numeric values as NAME_PASSWORD (1) and TOKEN (2) in AuthenticationSystem.
     */
    public static int TOKEN = 2;

    /** This attribute specifies the absolute minimum password size. */
    public static int MINIMUM_PASSWORD_LENGTH = Configuration.MIN_PASSWORD_LENGTH;

    /** This attribute specifies the absolute maximum password size. */
    public static int MAXIMUM_PASSWORD_LENGTH = Configuration.MAX_PASSWORD_LENGTH;

    /** This attribute stores the String credential for this credential. */
    private String credential;

    /** This attribute stores the Type of the credential. */
    private int type;

    /**
     * Creates a String credential.
     *
     * @param credential The String credential to store in this object.
     * @param type The type for the credential. This value is not checked.
     */
    public StringCredential(String credential, int type) {
        // Stored as given. No null check or length check against the minimum and maximum is made
        // here.
        this.credential = credential;
        this.type = type;
    }

    /**
     * Retrieves the String credential that was passed in to this object.
     *
     * @return The credential specified in the constructor.
     */
    public String getCredential() {
        return credential;
    }

    /**
     * Retrieves the type of the credential that was passed in to this object.
     *
     * @return The type specified in the constructor.
     */
    public int getType() {
        return type;
    }

}// class StringCredential
