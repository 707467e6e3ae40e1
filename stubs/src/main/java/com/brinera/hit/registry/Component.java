// Stand-in for com.brinera.hit.registry (the outside product registry, a directory service that
// no registry serves): a plain, empty registry; members written from their callers.
package com.brinera.hit.registry;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Component {
    protected String name;
    protected InetAddress host;
    protected int port;
    protected Map properties = new HashMap();
    protected Map children = new HashMap();
    protected List parents = new ArrayList();

    public String getName() {
        return name;
    }

    public InetAddress getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public List getChildren(ComponentType type) {
        List l = (List) children.get(type);
        return l == null ? new ArrayList() : l;
    }

    public List getParents(ComponentType type) {
        return new ArrayList();
    }

    public String getPropertyValue(String name) {
        Object v = properties.get(name);
        return v == null ? null : v.toString();
    }

    public String getEncryptedPropertyValue(String name) {
        return getPropertyValue(name);
    }

    public Map getProperties() {
        return properties;
    }
}
