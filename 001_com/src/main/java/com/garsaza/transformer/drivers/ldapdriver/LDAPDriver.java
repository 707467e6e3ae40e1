package com.garsaza.transformer.drivers.ldapdriver;

import com.garsaza.transformer.drivers.StandInAuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriverManager;
import com.garsaza.transformer.drivers.authentication.AuthDriverProperty;

/**
 * Stand-in for the driver that signs users in against an LDAP directory server. No directory
 * server is part of this installation, so the driver keeps its settings but refuses every
 * sign-in and lists nothing.
 */
public class LDAPDriver extends StandInAuthDriver
{
    /**
     * Loading the class creates the one instance and registers it with AuthDriverManager.
     */
    static
    {
        AuthDriverManager.register(new LDAPDriver());
    }

    public LDAPDriver()
    {
    }

    protected AuthDriverProperty[] createProperties()
    {
        AuthDriverProperty properties[] = new AuthDriverProperty[3];
        properties[0] = new AuthDriverProperty("Directory server URL", "LDAP_URL",
                "URL of the directory server", null, false, false, true);
        properties[0].setValue("ldap://127.0.0.1:389");
        properties[1] = new AuthDriverProperty("Base DN", "BASE_DN",
                "Distinguished name under which users and groups are found", null, false, false, false);
        properties[2] = new AuthDriverProperty("Bind password", "BIND_PASSWORD",
                "Password of the directory user the driver binds as", null, false, false, false);
        properties[2].setConfidential(true);
        return properties;
    }
}
