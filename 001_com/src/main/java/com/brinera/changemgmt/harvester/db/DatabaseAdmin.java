/*
 * Each public method builds a new AdminStatementRegistry for the manager's database type and the
 * publisher flag. It takes one set of statements from that registry and hands the set to execute.
 * The methods share only the manager and the flag given at construction.
 */
package com.brinera.changemgmt.harvester.db;

import com.brinera.changemgmt.jdbc.PersistenceManager;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Runs the drop, create and insert statements of the harvester registry (the V8_H_* tables)
 * through a PersistenceManager, with auto-commit on so each statement commits by itself.
 */
public class DatabaseAdmin {

    private boolean usingPublisher;
    private PersistenceManager persistenceManager;

    public DatabaseAdmin(boolean usingPublisher, PersistenceManager persistenceManager) {
        this.usingPublisher = usingPublisher;
        this.persistenceManager = persistenceManager;
    }

    public void dropTables() throws SQLException {
        execute(new AdminStatementRegistry(persistenceManager.getDbType(), usingPublisher).getDropStatements());
    }

    public void createTables() throws SQLException {
        execute(new AdminStatementRegistry(persistenceManager.getDbType(), usingPublisher).getCreateStatements());
    }

    public void initializeTables() throws SQLException {
        execute(new AdminStatementRegistry(persistenceManager.getDbType(), usingPublisher).getInsertStatements());
    }

    /**
     * Turns auto-commit on for the whole set, then runs the statements in the collection's order.
     * A statement that fails stops the loop and its exception passes to the caller, while the
     * statements already run stay committed.
     */
    private void execute(Collection statements) throws SQLException {
        try {
            persistenceManager.setAutoCommit(true);
            for (final String sql : (Collection<String>) statements) {
                persistenceManager.executeAutoCommit(sql);
            }
        }
        finally {
            // Runs even when a statement throws, so the manager always leaves with auto-commit
            // off, whatever its state was before the call.
            persistenceManager.setAutoCommit(false);
        }
    }
}
