package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.services.publisher.DataSource;
import com.prilenor.one.services.publisher.DatabaseServer;
import com.prilenor.one.services.publisher.info.DataSourceInfo;
import com.prilenor.one.services.publisher.info.DatabaseServerInfo;

/**
 * Java proxy class for all stubbed data sources in the Publisher service.
 */
public class DataSourceProxy extends PortalEntityProxy implements DataSource {

    /**
     * Construct the proxy class.
     *
     * @param serviceProxy the remote service's object transport
     * @param info the <code>DataSourceInfo</code> for this proxy
     */
    public DataSourceProxy(PublisherServiceProxy serviceProxy, DataSourceInfo info) {
        super(serviceProxy, info);
    }

    /**
     * Get the proxied <code>DataSourceInfo</code>.
     *
     * @return the proxied <code>DataSourceInfo</code>
     */
    public DataSourceInfo getDataSourceInfo() {
        return (DataSourceInfo) getInfo();
    }
    
    /**
     * Get the database server for this data source.
     *
     * @return the data source's database server
     */
    public DatabaseServer getDatabaseServer() {
        // A new DatabaseServerProxy is built on every call, so two calls never return the same
        // object. Compare by content, not ==.
        return new DatabaseServerProxy(getPublisherServiceProxy(), (DatabaseServerInfo) getDataSourceInfo().getDatabaseServer());
    }

    /**
     * Set the database server for this data source.
     *
     * @param server the data source's database server
     */
    public void setDatabaseServer(DatabaseServer server) {
        // Only a DatabaseServerProxy is accepted. Any other DatabaseServer throws
        // ClassCastException, and null throws NullPointerException before the info is touched.
        getDataSourceInfo().setDatabaseServer(((DatabaseServerProxy) server).getDatabaseServerInfo());
        // This is reached only after the info update succeeds, so a failed cast leaves the change
        // flag unset.
        setPropertiesChanged();
    }
            
}
