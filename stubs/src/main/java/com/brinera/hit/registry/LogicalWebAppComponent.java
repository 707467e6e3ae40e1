// Stand-in for com.brinera.hit.registry (the outside product registry, a directory service that
// no registry serves): a plain, empty registry; members written from their callers.
package com.brinera.hit.registry;

public class LogicalWebAppComponent extends Component {
    public boolean isSSL() {
        return Boolean.valueOf(getPropertyValue("ssl")).booleanValue();
    }

    public int getSSLPort() {
        String v = getPropertyValue("sslPort");
        return v == null ? 0 : Integer.parseInt(v);
    }
}
