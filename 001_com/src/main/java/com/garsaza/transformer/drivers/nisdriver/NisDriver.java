/*
 * Supplies only the two NIS settings, host and domain, to StandInAuthDriver, which answers every
 * sign-in and listing with a refusal; the driver registers itself when the class loads.
 */
package com.garsaza.transformer.drivers.nisdriver;

import com.garsaza.transformer.drivers.StandInAuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriverManager;
import com.garsaza.transformer.drivers.authentication.AuthDriverProperty;

/**
 * Stand-in for the driver that signs users in against a NIS server. No NIS
 * server is part of this installation, so the driver keeps its settings but refuses every
 * sign-in and lists nothing.
 */
public class NisDriver extends StandInAuthDriver
{
    /**
     * Loading the class creates the one instance and registers it with AuthDriverManager.
     */
    static
    {
        AuthDriverManager.register(new NisDriver());
    }

    public NisDriver()
    {
    }

    protected AuthDriverProperty[] createProperties()
    {
        // Built once, by getProperties in the base class. The host starts with a default value and
        // the domain with none, and nothing in the driver ever reads either of them.
        AuthDriverProperty properties[] = new AuthDriverProperty[2];
        properties[0] = new AuthDriverProperty("NIS server", "NIS_HOST",
                "Host name of the NIS server", null, false, false, true);
        properties[0].setValue("127.0.0.1");
        properties[1] = new AuthDriverProperty("NIS domain", "NIS_DOMAIN",
                "NIS domain the users belong to", null, false, false, false);
        return properties;
    }
}
