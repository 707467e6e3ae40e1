// Stand-in for com.brinera.hit.registry (the outside product registry, a directory service that
// no registry serves): a plain, empty registry; members written from their callers.
package com.brinera.hit.registry;

public class ComponentType {
    public static final ComponentType DATABASE_CONN = new ComponentType("DATABASE_CONN");
    public static final ComponentType DB_TYPE = new ComponentType("DB_TYPE");
    public static final ComponentType FOUNDATION_SERVICES_PRODUCT = new ComponentType("FOUNDATION_SERVICES_PRODUCT");
    public static final ComponentType HOST = new ComponentType("HOST");
    public static final ComponentType LOGICAL_WEB_APP = new ComponentType("LOGICAL_WEB_APP");
    public static final ComponentType RA_FRAMEWORK = new ComponentType("RA_FRAMEWORK");
    public static final ComponentType RA_FRAMEWORK_WEB_APP = new ComponentType("RA_FRAMEWORK_WEB_APP");
    public static final ComponentType RA_SERVICE = new ComponentType("RA_SERVICE");
    public static final ComponentType RA_SETUP = new ComponentType("RA_SETUP");
    public static final ComponentType SHARED_SERVICES_LOGICAL_WEBAPP = new ComponentType("SHARED_SERVICES_LOGICAL_WEBAPP");
    public static final ComponentType SHARED_SERVICES_PRODUCT = new ComponentType("SHARED_SERVICES_PRODUCT");
    public static final ComponentType SHARED_SERVICES_WEBAPP = new ComponentType("SHARED_SERVICES_WEBAPP");
    public static final ComponentType SYSTEM9 = new ComponentType("SYSTEM9");
    public static final ComponentType WEB_SERVER = new ComponentType("WEB_SERVER");
    public static final ComponentType WKS_SERVICE = new ComponentType("WKS_SERVICE");
    public static final ComponentType WORKSPACE = new ComponentType("WORKSPACE");
    public static final ComponentType WORKSPACE_SERVICE = new ComponentType("WORKSPACE_SERVICE");
    public static final ComponentType WORKSPACE_WEBAPP = new ComponentType("WORKSPACE_WEBAPP");

    private final String name;

    protected ComponentType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
