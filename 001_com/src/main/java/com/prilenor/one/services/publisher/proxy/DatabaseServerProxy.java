package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.Database;
import com.prilenor.one.services.publisher.DatabaseServer;
import com.prilenor.one.services.publisher.Host;
import com.prilenor.one.services.publisher.info.DatabaseInfo;
import com.prilenor.one.services.publisher.info.DatabaseServerInfo;
import com.prilenor.one.services.publisher.info.HostInfo;

/**
 * Java proxy class for all stubbed database servers in the Publisher service.
 */
public class DatabaseServerProxy extends PortalEntityProxy implements DatabaseServer {

    /**
     * Construct the proxy class.
     *
     * @param serviceProxy the remote service's object transport
     * @param info the <code>DatabaseServerInfo</code> for this proxy
     */
    public DatabaseServerProxy(PublisherServiceProxy serviceProxy, DatabaseServerInfo info) {
        super(serviceProxy, info);
    }

    /**
     * Get the proxied <code>DatabaseServerInfo</code>.
     *
     * @return the proxied <code>DatabaseServerInfo</code>
     */
    public DatabaseServerInfo getDatabaseServerInfo() {
        return (DatabaseServerInfo) getInfo();
    }

    /**
     * Get the host for this database server.
     *
     * @return the host for this database server
     */
    public Host getHost() {
        // Each call wraps the host info in a new HostProxy, so the returned objects are never
        // identical across calls.
        return new HostProxy(getPublisherServiceProxy(), (HostInfo) getDatabaseServerInfo().getHost());
    }

    /**
     * Set the host for this database server.
     *
     * @param host the host for this database server
     */
    public void setHost(Host host) {
        // Only a HostProxy is accepted. Another Host implementation fails with ClassCastException
        // and null with NullPointerException, leaving the change flag unset.
        getDatabaseServerInfo().setHost(((HostProxy) host).getHostInfo());
        setPropertiesChanged();
    }

    /**
     * Get the port for this database server.
     *
     * @return the port for this database server
     */
    public int getPort() {
        return getDatabaseServerInfo().getPort();
    }

    /**
     * Set the port for this database server.
     *
     * @param port the port for this database server
     */
    public void setPort(int port) {
        // No range check on the port happens here; whatever int is given reaches the info.
        getDatabaseServerInfo().setPort(port);
        setPropertiesChanged();
    }
    
    /**
     * Get the database for this server.
     *
     * @return the database for this server
     */
    public Database getDatabase() {
        // As with getHost, a fresh DatabaseProxy is built per call.
        return new DatabaseProxy(getPublisherServiceProxy(), (DatabaseInfo) getDatabaseServerInfo().getDatabase());
    }

    /**
     * Set the database for this server.
     *
     * @param database the database for this server
     */
    public void setDatabase(Database database) {
        // A DatabaseProxy is required, for the same reason as in setHost.
        getDatabaseServerInfo().setDatabase(((DatabaseProxy) database).getDatabaseInfo());
        setPropertiesChanged();
    }
        
    /**
     * Get the default database user name for this database server.
     *
     * @return the default database user name for this database server
     */
    public String getDBUserName() {
        return getDatabaseServerInfo().getDBUserName();
    }

    /**
     * Set the default database user name for this database server.
     *
     * @param userName the default database user name for this database server
     */
    public void setDBUserName(String userName) {
        getDatabaseServerInfo().setDBUserName(userName);
        setPropertiesChanged();
    }

    /**
     * Get the default database password for this database server.
     *
     * @return the default password for this database server
     */
    public String getDBPassword() throws BaseException {
        return getDatabaseServerInfo().getDBPassword();
    }

    /**
     * Set the default database password for this database server.
     *
     * @param password the default password for this database server
     */
    public void setDBPassword(String password) throws BaseException {
        // Every setter here updates the info first and then marks properties changed, so a setter
        // that throws never sets the flag.
        getDatabaseServerInfo().setDBPassword(password);
        setPropertiesChanged();
    }
                
}
