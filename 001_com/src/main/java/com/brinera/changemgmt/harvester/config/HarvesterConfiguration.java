/*
 * Contract for the harvester's settings: the cache folder, the database schema name and the JDBC
 * connection parts. It also declares a factory for the PersistenceManager built from them, a copy
 * into another configuration and a store operation.
 */
package com.brinera.changemgmt.harvester.config;

import com.brinera.changemgmt.jdbc.PersistenceManager;

import java.io.IOException;
import java.sql.SQLException;

public interface HarvesterConfiguration {

    public String getCacheFolder();

    public void setCacheFolder(String cacheFolder);

    /**
     * Can fail either when loading the JDBC driver class or when opening the connection, hence the
     * two checked exceptions.
     */
    public PersistenceManager harvesterPersistenceManagerInstance() throws ClassNotFoundException, SQLException;

    public String getJdbcHost();

    public void setJdbcHost(String jdbcHost);

    public String getJdbcPassword();

    public void setJdbcPassword(String jdbcPassword);

    public String getJdbcPort();

    public void setJdbcPort(String jdbcPort);

    public String getJdbcUser();

    public void setJdbcUser(String jdbcUser);

    public String getJdbcInstance();

    public void setJdbcInstance(String jdbcInstance);

    public void setDatabaseSchema(String schema);

    public String getDatabaseSchema();

    public void copy(HarvesterConfiguration harvesterConfiguration);

    public void store() throws IOException;
}
