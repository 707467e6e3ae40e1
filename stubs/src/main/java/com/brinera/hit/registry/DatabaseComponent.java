// Stand-in for com.brinera.hit.registry (the outside product registry, a directory service that
// no registry serves): a plain, empty registry; members written from their callers.
package com.brinera.hit.registry;

public class DatabaseComponent extends Component {
    public String getUserName() {
        return getPropertyValue("userName");
    }

    public String getPassword() {
        return getEncryptedPropertyValue("password");
    }

    public String getJdbcUrl() {
        return getPropertyValue("jdbcUrl");
    }

    public Object getDbType() {
        return getPropertyValue("dbType");
    }
}
