/*
 * Rebuilds the change-management schema over one JDBC connection. The instance methods run the
 * drop or create statements of the harvester-service and transformer-service statement registries
 * for the connection's database type. main pairs this class with the harvester's own DatabaseAdmin
 * to drop every table group, then recreate and initialize them. Each instance method turns
 * auto-commit on for its statements and always turns it off again, even when a statement fails.
 */
package com.brinera.changemgmt.db;

import com.brinera.changemgmt.jdbc.DBConstants;
import com.brinera.changemgmt.jdbc.PersistenceManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Collection;

public class DatabaseAdmin {

    /**
     * Supplies the database type that selects each registry's SQL dialect, and runs every
     * statement.
     */
    private PersistenceManager persistenceManager;

    public DatabaseAdmin(PersistenceManager persistenceManager) {
        this.persistenceManager = persistenceManager;
    }

    /**
     * A failing statement ends the loop with SQLException, so later drops do not run, while
     * earlier ones stay committed because auto-commit is on.
     */
    public void dropHarvesterServiceTables() throws SQLException {
        try {
            persistenceManager.setAutoCommit(true);

            com.brinera.changemgmt.harvester.service.db.AdminStatementRegistry asr = new com.brinera.changemgmt.harvester.service.db.AdminStatementRegistry(
                    persistenceManager.getDbType());
            for (final String sql : (Collection<String>) asr.getDropStatements()) {
                persistenceManager.executeAutoCommit(sql);
            }
        }
        finally {
            // Sets manual commit whatever the mode was before the call.
            persistenceManager.setAutoCommit(false);
        }
    }

    public void dropTransformerServiceTables() throws SQLException {
        try {
            persistenceManager.setAutoCommit(true);

            com.brinera.changemgmt.transformer.service.db.AdminStatementRegistry asr = new com.brinera.changemgmt.transformer.service.db.AdminStatementRegistry(
                    persistenceManager.getDbType());
            for (final String sql : (Collection<String>) asr.getDropStatements()) {
                persistenceManager.executeAutoCommit(sql);
            }
        }
        finally {
            persistenceManager.setAutoCommit(false);
        }
    }

    /**
     * Runs the create statements in registry order; as with the drops, statements before a failure
     * stay committed.
     */
    public void createHarvesterServiceTables() throws SQLException {
        try {
            persistenceManager.setAutoCommit(true);

            com.brinera.changemgmt.harvester.service.db.AdminStatementRegistry asr = new com.brinera.changemgmt.harvester.service.db.AdminStatementRegistry(
                    persistenceManager.getDbType());
            for (final String sql : (Collection<String>) asr.getCreateStatements()) {
                persistenceManager.executeAutoCommit(sql);
            }
        }
        finally {
            persistenceManager.setAutoCommit(false);
        }
    }

    public void createTransformerTables() throws SQLException {
        try {
            persistenceManager.setAutoCommit(true);

            com.brinera.changemgmt.transformer.service.db.AdminStatementRegistry asr = new com.brinera.changemgmt.transformer.service.db.AdminStatementRegistry(
                    persistenceManager.getDbType());
            for (final String sql : (Collection<String>) asr.getCreateStatements()) {
                persistenceManager.executeAutoCommit(sql);
            }
        }
        finally {
            persistenceManager.setAutoCommit(false);
        }
    }

    /**
     * Expects at least six arguments: schema type, host, port, instance, user and password. Fewer
     * cause ArrayIndexOutOfBoundsException before any connection is opened.
     */
    public static void main(final String args[]) throws Exception {
        String dbSchemaType = args[0];
        String host = args[1];
        String port = args[2];
        String instance = args[3];
        String dbUser = args[4];
        String dbPwd = args[5];
        boolean useIdentity = true;

        // An optional seventh argument sets useIdentity: only "true", in any case, keeps it true,
        // and any other value makes it false; without it the default is true.
        if (args.length >= 7) {
            useIdentity = args[6].equalsIgnoreCase("true");
        }

        int dbType = DBConstants.getDbType(dbSchemaType);
        String jdbcDriver = DBConstants.getJdbcClassName(dbSchemaType);
        String jdbcUrl = DBConstants.getJdbcUrl(dbSchemaType, host, port, instance);

        Connection con = null;
        try {
            Class.forName(jdbcDriver);
            con = DriverManager.getConnection(jdbcUrl, dbUser, dbPwd);

            PersistenceManager pm = PersistenceManager.newInstance(dbType, con, 2);

            DatabaseAdmin transformerServiceAdmin = new DatabaseAdmin(pm);
            final com.brinera.changemgmt.harvester.db.DatabaseAdmin harvesterAdmin = new com.brinera.changemgmt.harvester.db.DatabaseAdmin(useIdentity, pm);
            // drop service tables and configuration
            transformerServiceAdmin.dropTransformerServiceTables();
            transformerServiceAdmin.dropHarvesterServiceTables();
            harvesterAdmin.dropTables();
            // Creation runs in the reverse order of the drops: harvester tables, then
            // harvester-service tables, then transformer-service tables, with initializeTables
            // last once all tables exist.
            harvesterAdmin.createTables();
            transformerServiceAdmin.createHarvesterServiceTables();
            transformerServiceAdmin.createTransformerTables();
            harvesterAdmin.initializeTables();
        }
        catch (SQLException ex) {
            // Only SQLException is caught and printed, after which main returns normally;
            // driver-loading errors propagate, though the finally block still closes any open
            // connection.
            ex.printStackTrace();
        }
        finally {
            if (con != null) {
                con.close();
            }
        }
    }
}
