package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.services.publisher.Database;
import com.prilenor.one.services.publisher.info.DatabaseInfo;

/**
 * Java proxy class for all stubbed databases in the Publisher service.
 */
public class DatabaseProxy extends PortalEntityProxy implements Database {

    /**
     * Construct the proxy class.
     *
     * @param serviceProxy the remote service's object transport
     * @param info the <code>DatabaseInfo</code> for this proxy
     */
    public DatabaseProxy(PublisherServiceProxy serviceProxy, DatabaseInfo info) {
        super(serviceProxy, info);
    }

    /**
     * Get the proxied <code>DatabaseInfo</code>.
     *
     * @return the proxied <code>DatabaseInfo</code>
     */
    public DatabaseInfo getDatabaseInfo() {
        // The cast holds because the only constructor takes a DatabaseInfo. This proxy adds no
        // accessors of its own.
        return (DatabaseInfo) getInfo();
    }

}
