/*
 * Domain authentication driver that registers one instance with AuthDriverManager when the class
 * loads. It defines two settings, a default domain and the characters that separate the domain
 * from the user name, and returns their current values. All other driver behaviour is inherited
 * from StandInAuthDriver.
 */
package com.prilenor.one.securitywinnt;

import com.garsaza.transformer.drivers.StandInAuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriverManager;
import com.garsaza.transformer.drivers.authentication.AuthDriverProperty;
import com.garsaza.transformer.drivers.authentication.DomainDriver;

/**
 * Stand-in for the driver that signs users in against a Windows NT domain. No domain controller
 * is part of this installation, so the driver keeps its settings but refuses every sign-in and
 * lists nothing.
 */
public class Authentication extends StandInAuthDriver implements DomainDriver
{
    /**
     * Loading the class creates the one instance and registers it with AuthDriverManager.
     */
    static
    {
        // Runs once, when the class is initialised. The manager cannot see this driver until
        // something loads the class.
        AuthDriverManager.register(new Authentication());
    }

    public Authentication()
    {
    }

    protected AuthDriverProperty[] createProperties()
    {
        // The order of the array matters: getDomain reads element 0 and getSeparators reads
        // element 1.
        AuthDriverProperty properties[] = new AuthDriverProperty[2];
        properties[0] = new AuthDriverProperty("Domain", "DOMAIN",
                "Default domain of the users", null, false, false, false);
        properties[1] = new AuthDriverProperty("Separators", "SEPARATORS",
                "Characters that separate the domain from the user name", null, false, false, false);
        // The default separator is a single backslash; the Java literal escapes it as two
        // characters. The Domain setting gets no default here.
        properties[1].setValue("\\");
        return properties;
    }

    public String getDomain()
    {
        return getProperties()[0].getValue();
    }

    public String getSeparators()
    {
        return getProperties()[1].getValue();
    }
}
