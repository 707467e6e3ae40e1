// Stand-in for com.brinera.hit.registry (the outside product registry, a directory service that
// no registry serves): a plain, empty registry; members written from their callers.
package com.brinera.hit.registry;

import com.brinera.hit.registry.exceptions.RegistryException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class Registry {
    private static final Registry INSTANCE = new Registry();

    public static Registry getInstance() {
        return INSTANCE;
    }

    /** This stand-in holds no component: every lookup finds nothing. */
    public Component lookupComponent(ComponentType type) throws RegistryException {
        return null;
    }

    public Collection lookupComponents(ComponentType type) throws RegistryException {
        return new ArrayList();
    }

    public Collection lookupComponents(ComponentType type, Map properties) throws RegistryException {
        return new ArrayList();
    }

    public Collection lookupComponents(ComponentType type, String propertyName, String propertyValue)
            throws RegistryException {
        return new ArrayList();
    }
}
