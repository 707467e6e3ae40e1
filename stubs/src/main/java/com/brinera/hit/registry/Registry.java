// Stand-in for com.brinera.hit.registry (the outside product registry, a directory service that
// no registry serves): a plain, empty registry; members written from their callers. With the setting
// registry.db.url, its RA_FRAMEWORK holds that one DATABASE_CONN (registry.db.user, registry.db.password;
// the type is the URL's subprotocol) whose DB_TYPE names registry.db.driver, and the application id of
// the setting registry.applicationId.
package com.brinera.hit.registry;

import com.brinera.hit.registry.exceptions.RegistryException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class Registry {
    private static final Registry INSTANCE = new Registry();

    public static Registry getInstance() {
        return INSTANCE;
    }

    /** Every lookup finds nothing, but RA_FRAMEWORK when registry.db.url is set. */
    public Component lookupComponent(ComponentType type) throws RegistryException {
        String url = System.getProperty("registry.db.url");
        if (type != ComponentType.RA_FRAMEWORK || url == null) {
            return null;
        }
        DBTypeComponent dbType = new DBTypeComponent();
        dbType.properties.put("jdbcDriver", System.getProperty("registry.db.driver"));
        DatabaseComponent db = new DatabaseComponent();
        db.properties.put("userName", System.getProperty("registry.db.user"));
        db.properties.put("password", System.getProperty("registry.db.password"));
        db.properties.put("jdbcUrl", url);
        db.properties.put("dbType", url.split(":")[1]);
        db.children.put(ComponentType.DB_TYPE, Collections.singletonList(dbType));
        ProductComponent raFramework = new ProductComponent();
        raFramework.properties.put("applicationId", System.getProperty("registry.applicationId"));
        raFramework.children.put(ComponentType.DATABASE_CONN, Collections.singletonList(db));
        return raFramework;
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
