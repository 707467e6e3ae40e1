/*
 * Changes only the class and attribute names that LDAPDriver searches by; binding, searching and
 * group lookup are inherited unchanged.
 */
package com.garsaza.transformer.drivers.adsdriver;

import com.garsaza.transformer.drivers.authentication.AuthDriverManager;
import com.garsaza.transformer.drivers.ldapdriver.LDAPDriver;

/**
 * The driver that signs users in against a Microsoft Active Directory server through LDAP. It is
 * LDAPDriver over Active Directory's names: users are "user" entries named by sAMAccountName,
 * groups are "group" entries, and a user's memberOf names its groups.
 */
public class AdsLDAPDriver extends LDAPDriver
{
    /**
     * Loading the class creates the one instance and registers it with AuthDriverManager.
     */
    static
    {
        // Initializing this class first initializes LDAPDriver if that has not happened yet, and
        // LDAPDriver's own static block then registers a plain LDAPDriver as well.
        AuthDriverManager.register(new AdsLDAPDriver());
    }

    public AdsLDAPDriver()
    {
        m_userClass = "user";
        m_userAttribute = "sAMAccountName";
        m_groupClass = "group";
        // A non-null membership attribute makes groupsOf read the groups from the user entry
        // itself.
        m_memberOfAttribute = "memberOf";
    }
}
