package com.garsaza.transformer.drivers.authentication;

import java.util.Hashtable;

/**
 * This is a registry for all authentication providers.  
 * This helps to hide all the underlying providers (CSS, LDAP etc) under this 
 * interface. 
 */
public class AuthDriverManager {

    /**
     * The driver registered last is the one getDriver() returns. Every registered driver stays
     * reachable by its class name.
     */
    private static AuthDriver m_driver = null;
    private static Hashtable  m_drivers = new Hashtable();

    /**
     * Register the driver that is being used.
     *
     * @param driver Authentication driver to be used by the system
     */
    public static void register(AuthDriver driver) {
        m_driver = driver;
        // Entries are keyed by runtime class name, so registering another instance of the same
        // class replaces the earlier entry.
        m_drivers.put(m_driver.getClass().getName(), driver);
    }

    /**
     * Get the authentication driver being used by the system
     *
     * @return AuthDriver
     */
    public static AuthDriver getDriver() {
        return m_driver;
    }


    /**
     * Returns null for a class name that was never registered.
     */
    public static AuthDriver getDriver(String classname) {
        return (AuthDriver)m_drivers.get(classname);
    }

}
