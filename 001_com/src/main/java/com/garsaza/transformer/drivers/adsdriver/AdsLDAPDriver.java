package com.garsaza.transformer.drivers.adsdriver;

import com.garsaza.transformer.drivers.authentication.AuthDriverManager;
import com.garsaza.transformer.drivers.ldapdriver.LDAPDriver;

/**
 * Stand-in for the driver that signs users in against a Microsoft Active Directory server
 * through LDAP. Like LDAPDriver, whose behaviour it has, it refuses every sign-in.
 */
public class AdsLDAPDriver extends LDAPDriver
{
    /**
     * Loading the class creates the one instance and registers it with AuthDriverManager.
     */
    static
    {
        AuthDriverManager.register(new AdsLDAPDriver());
    }

    public AdsLDAPDriver()
    {
    }
}
