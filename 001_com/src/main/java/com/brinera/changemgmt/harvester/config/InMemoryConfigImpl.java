/*
 * Keeps the harvester settings in plain fields and, on first request, turns them into a JDBC
 * connection wrapped in a PersistenceManager that is cached for later calls. The setters should
 * therefore run before harvesterPersistenceManagerInstance, because later changes do not reach the
 * cached manager. copy pushes these settings into another configuration, and store persists
 * nothing here, which leaves persistence to subclasses.
 */
package com.brinera.changemgmt.harvester.config;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.jdbc.DBConstants;
import com.brinera.changemgmt.jdbc.PersistenceManager;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class InMemoryConfigImpl implements HarvesterConfiguration {

    private static final Log log = Log.getLog(InMemoryConfigImpl.class);

    private String databaseSchema;
    private String jdbcHost;
    private String jdbcPort;
    private String jdbcUser;
    private String jdbcPassword;
    private String jdbcInstance;
    private String cacheFolder;

    /**
     * Stays null until the first harvesterPersistenceManagerInstance call and is reused after
     * that. That method is synchronized, so two threads cannot both see null and each open a
     * connection.
     */
    private PersistenceManager servicePersistenceManager;

    public String getCacheFolder() {
        return this.cacheFolder;
    }

    public void setCacheFolder(String cacheFolder) {
        this.cacheFolder = cacheFolder;
    }

    public String getDatabaseSchema() {
        return this.databaseSchema;
    }

    public void setDatabaseSchema(String schema) {
        this.databaseSchema = schema;
    }

    public String getJdbcHost() {
        return this.jdbcHost;
    }

    public void setJdbcHost(String jdbcHost) {
        this.jdbcHost = jdbcHost;
    }

    public String getJdbcPassword() {
        return this.jdbcPassword;
    }

    public void setJdbcPassword(String password) {
        this.jdbcPassword = password;
    }

    public String getJdbcPort() {
        return this.jdbcPort;
    }

    public void setJdbcPort(String jdbcPort) {
        this.jdbcPort = jdbcPort;
    }

    public String getJdbcUser() {
        return this.jdbcUser;
    }

    public void setJdbcUser(String user) {
        this.jdbcUser = user;
    }

    public String getJdbcInstance() {
        return this.jdbcInstance;
    }

    public void setJdbcInstance(String jdbcInstance) {
        this.jdbcInstance = jdbcInstance;
    }

    public void store() throws IOException {
    }

    /**
     * Requires databaseSchema and every JDBC field to be non-null. String.replace throws
     * NullPointerException on a null replacement, and equalsIgnoreCase is called on the schema
     * name.
     */
    public synchronized PersistenceManager harvesterPersistenceManagerInstance() throws ClassNotFoundException, SQLException {

        if (this.servicePersistenceManager == null) {
            Class.forName(DBConstants.getJdbcClassName(this.databaseSchema));
            String jdbcUrlTemplate = DBConstants.getJdbcUrlTemplate(this.databaseSchema);
            // Fills each placeholder in the URL template. For example, the template
            // "...//{host}:{port}/{instance}" with host db1, port 5000 and instance main gives
            // "...//db1:5000/main". Placeholders absent from the template are simply not replaced.
            String jdbcUrl = jdbcUrlTemplate.replace("{host}", this.jdbcHost)
                    .replace("{port}", this.jdbcPort).replace("{username}", this.jdbcUser)
                    .replace("{password}", this.jdbcPassword)
                    .replace("{instance}", this.jdbcInstance);

            Connection jdbcConnection = DriverManager.getConnection(jdbcUrl, this.jdbcUser, this.jdbcPassword);

            // TODO: something smarter?
            int dbType;
            // The numeric type equals the index of the matching name in
            // DBConstants.databaseSchema, checked only for indices 0, 2, 4 and 3; any other name
            // throws IllegalStateException.
            if (this.databaseSchema.equalsIgnoreCase(DBConstants.databaseSchema[0]))
                dbType = 0;
            else if (this.databaseSchema.equalsIgnoreCase(DBConstants.databaseSchema[2]))
                dbType = 2;
            else if (this.databaseSchema.equalsIgnoreCase(DBConstants.databaseSchema[4]))
                dbType = 4;
            else if (this.databaseSchema.equalsIgnoreCase(DBConstants.databaseSchema[3]))
                dbType = 3;
            else
                throw new IllegalStateException("unknown databaseSchema: " + databaseSchema);

            // same URL with the password masked, for logging
            String loggedUrl = jdbcUrlTemplate.replace("{host}", this.jdbcHost)
                    .replace("{port}", this.jdbcPort).replace("{username}", this.jdbcUser)
                    .replace("{password}", "****")
                    .replace("{instance}", this.jdbcInstance);

            log.debug("Initializing PersistenceManager, database type=" + this.databaseSchema + ", url="
                    + loggedUrl + ", user=" + this.jdbcUser);

            this.servicePersistenceManager = PersistenceManager.newInstance(dbType, jdbcConnection, 1);
        }
        return this.servicePersistenceManager;
    }

    /**
     * Copies the seven settings into the other configuration but not the cached
     * PersistenceManager, so the target opens its own connection when asked.
     */
    public void copy(HarvesterConfiguration otherConfig) {
        otherConfig.setDatabaseSchema(this.databaseSchema);
        otherConfig.setJdbcHost(this.jdbcHost);
        otherConfig.setJdbcPort(this.jdbcPort);
        otherConfig.setJdbcUser(this.jdbcUser);
        otherConfig.setJdbcPassword(this.jdbcPassword);
        otherConfig.setJdbcInstance(this.jdbcInstance);

        otherConfig.setCacheFolder(this.cacheFolder);
    }
}
