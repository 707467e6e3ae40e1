/*
 * User principal with a provider name and an attached UserPreferences object, both kept in the
 * inherited property store.
 */
package com.brinera.datamodel.hpsu.principals;

public class User extends Principal
{
    public static final Integer TYPE = new Integer(propertyIndex++);
    public static final Integer PROVIDER_NAME = new Integer(propertyIndex++);

    public User()
    {
    }

    public String getProviderName()
    {
        return (String) getProperty(PROVIDER_NAME);
    }

    public void setProviderName(String providerName)
    {
        setProperty(PROVIDER_NAME, providerName);
    }

    /**
     * The preferences are stored under UserPreferences.TYPE, a key number taken from another
     * class. This relies on that number differing from User's own keys, which holds while every
     * key is drawn from the one shared counter.
     */
    public UserPreferences getUserPreferences()
    {
        return (UserPreferences) getProperty(UserPreferences.TYPE);
    }

    public void setUserPreferences(UserPreferences userPreferences)
    {
        setProperty(UserPreferences.TYPE, userPreferences);
    }
}
