package com.garsaza.transformer.drivers.authentication;

/**
 * The can... methods below report support for the listing methods, which may otherwise throw
 * AuthUnsupportedException.
 */
public interface AuthDriver {

    public void configure(AuthDriverProperty[] props);

    public AuthDriverProperty[] getProperties();

    // IMPORTANT: This function must be implemented by all drivers. It should perform
    //            the following:
    //            - validate that it is valid to have a NULL property.
    //            - if something in the setup is invalid, throw an AuthException
    //            - it returns false if it is a valid property but the user name is not in the service
    public boolean validateProperties() throws AuthException, AuthInternalException, AuthUnsupportedException;

    // this should return Standard userid and properties
    public String[] authenticate(String userid, String password) throws AuthException, AuthInternalException; /* Authenticate user */

    public boolean standardAuth();

    /**
     * This overload takes no password. Each driver decides whether it accepts a user on the userid
     * alone.
     */
    public String[] authenticate(String userid) throws AuthException, AuthInternalException; /*Authenticate user */

    public String[] listUsers() throws AuthUnsupportedException, AuthInternalException; /* Return users */

    public String[] listUsers(String groupName) throws AuthUnsupportedException, AuthInternalException;

    public String[] listGroups() throws AuthUnsupportedException, AuthInternalException; /* return groups */

    public String[] listGroups(String userName) throws AuthUnsupportedException, AuthInternalException; /* use to return groups of a user */

    public boolean isValid(String userName) throws AuthUnsupportedException, AuthInternalException; /* Use to validate user name */

    public boolean canListUsers();

    public boolean canListGroupMembership();

    public boolean canListGroups();

    public boolean canListGroupsOfUser();

}
