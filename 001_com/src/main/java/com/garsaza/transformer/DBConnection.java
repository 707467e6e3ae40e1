/*
 * Wraps one physical JDBC connection opened for a DBLogicalConnection, keeping its URL, user name,
 * starting auto-commit mode and the database facts shared with other connections to the same URL.
 * createStatement hands back one cached DBStatement until closeStatements closes the tracked JDBC
 * statements. createPreparedStatement goes through a per-connection statement pool that is built
 * on first use. Commit and rollback are skipped on read-only connections. An owner thread and a
 * questionable flag are kept for callers to test; checkAge sets the flag once the last-valid time
 * is older than the recycle limit.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.Performance;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

public class DBConnection {

    private String   m_url;
    private String   m_username;
    protected Connection m_phycon;

    /**
     * Auto-commit mode read from the driver at construction; reset() restores it.
     */
    private boolean  m_initial_autocommit;
    private DBStatement  m_dbstat;
    /**
     * Type code passed to each DBStatement: 2 when the URL holds ":mssqlserver:", 1 for
     * ":sybase:", otherwise 0.
     */
    private int      m_dbtype;
    private DBPreparedStatementPool m_cursorPool;
    private java.lang.Thread m_ownerThread;
    private boolean m_bQuestionable = false;

    /**
     * Every raw JDBC Statement made by createStatement, kept so closeStatements can close them.
     */
    private ArrayList m_statement;

    private long m_creationTime = System.currentTimeMillis();
    /**
     * Refreshed only by setQuestionable(false); checkAge measures the connection's age from this
     * time.
     */
    private long m_lastValidTime = System.currentTimeMillis();

    private static volatile int creation_counter = 1;

    /**
     * Each instance takes the next value of the shared static counter, starting at 1; only
     * printCursorSummary reports it.
     */
    private int creation_count = creation_counter++;

    private DBConnectionInfo m_connInfo;

    protected DBConnection(DBLogicalConnection c, Connection con)
    throws SQLException
    {
        m_url = c.getURL();
        m_username = c.getUsername();
        m_phycon = con;
        m_initial_autocommit = m_phycon.getAutoCommit();
        m_dbstat = null;
        // indexOf > 0 counts a marker only when it comes after the first character of the URL.
        if (m_url.indexOf(":mssqlserver:") > 0) {
            m_dbtype = 2;
        } else {
            if (m_url.indexOf(":sybase:") > 0)
                m_dbtype = 1;
            else
                m_dbtype = 0;
        }
        // Must run after m_url is set, because getInfo keys its cache on getURL(); the first
        // connection for a URL loads the metadata and later ones reuse it.
        m_connInfo = DBConnectionInfo.getInfo(this);
    }

    public DBConnectionInfo getConnectionInfo() {
        return m_connInfo;
    }

    public long getCreationTime() {
        return m_creationTime;
    }

    void setOwnerThread() {
        m_ownerThread = java.lang.Thread.currentThread();
    }

    void clearOwnerThread() {
        m_ownerThread = null;
    }

    /**
     * False when no owner is recorded, so a cleared connection belongs to no thread.
     */
    boolean isOwnerThread() {
        return (m_ownerThread != null)
            && (m_ownerThread == java.lang.Thread.currentThread());
    }

    /**
     * Compares by identity, so two wrappers match only when they hold the very same JDBC
     * Connection object.
     */
    boolean sameSQLConnection(DBConnection conn) {
        return (m_phycon == conn.m_phycon);
    }

    public void setReadOnly(boolean b) throws SQLException {
        m_phycon.setReadOnly(b);
    }

    public boolean isReadOnly() throws SQLException {
        return m_phycon.isReadOnly();
    }

    public void close()
        throws SQLException
    {
        // Uncommitted work is rolled back unless the connection is read-only; an SQLException from
        // this step is ignored so the physical close still runs.
        try {
            if (!isReadOnly()) {
                rollback();
            }
        } catch (SQLException ex) {
        }
        m_phycon.close();
    }

    public String getURL() {
        return m_url;
    }

    public String getUsername() {
        return m_username;
    }

    public Connection getConnection() {
        return m_phycon;
    }

    public DBPreparedStatement createPreparedStatement(String query)
        throws TransformerException
    {
        if (m_cursorPool == null) {
            m_cursorPool = new DBPreparedStatementPool(this);
        }
        return m_cursorPool.getCursorForSQL(query);
    }

    public void printCursorSummary() {
        if (m_cursorPool != null) {
            System.out.println("Connection Creation Count = " + creation_count);
            m_cursorPool.printCursorSummary();
        }
    }

    public void closeStatementsInCursorPool() {
        if (m_cursorPool != null) {
            m_cursorPool.closeAllPreparedStatements();
        }
    }

    /**
     * Returns the same DBStatement on every call until closeStatements clears it, so between
     * closes the list holds at most one statement from here.
     */
    public DBStatement createStatement()
        throws SQLException
    {
        if (m_dbstat != null) {
            return m_dbstat;
        }
        java.sql.Statement s = m_phycon.createStatement();
        m_dbstat = new DBStatement(s);
        if (m_statement == null) {
            m_statement = new ArrayList(15);
        }

        m_statement.add(s);
        m_dbstat.setDBType(m_dbtype);
        return m_dbstat;
    }

    public void closeStatements()
    {
        if (m_statement != null) {
            int len = m_statement.size();
            for (int i = 0; i < len; i++) {
                // Close failures are ignored one statement at a time, so one failing statement
                // does not stop the rest from being closed.
                try {
                    java.sql.Statement s = (java.sql.Statement)m_statement.get(i);
                    s.close();
                } catch (Exception e) {
                }
            }
            // Clearing the cache makes the next createStatement build a fresh JDBC statement.
            m_dbstat = null;
            m_statement.clear();
        }
    }

    public void rollback()
        throws SQLException
    {
        if (!isReadOnly())
            m_phycon.rollback();
    }

    public void commit()
        throws SQLException
    {
        if (!isReadOnly())
            m_phycon.commit();
    }

    public void reset()
        throws SQLException
    {
        // On Sybase, restoring a different auto-commit mode first rolls back the open transaction,
        // as setAutoCommit shows.
        setAutoCommit(m_initial_autocommit);
        setReadOnly(false);
    }

    public void setAutoCommit(boolean t)
        throws SQLException
    {
        // Returning early when the mode is unchanged also avoids the Sybase rollback below.
        if (getAutoCommit() == t) {
            return;
        }
        if (m_connInfo.isSybase()) {
            // on Sybase, end the open transaction before switching autocommit
            rollback();
        }
        m_phycon.setAutoCommit(t);
    }

    public boolean getAutoCommit()
        throws SQLException
    {
        return m_phycon.getAutoCommit();
    }

    public boolean isQuestionable() {
        return m_bQuestionable;
    }

    /**
     * Passing false marks the connection as just validated by refreshing m_lastValidTime; passing
     * true only logs, when debug is on, and keeps the old time.
     */
    public void setQuestionable(boolean bValue) {
        if (DebugLog.CONNECTIONS.isDebugEnabled() && bValue) {
            DebugLog.CONNECTIONS.debug("DBConnection.setQuestionable(true)");
        } else if (!bValue) {
            m_lastValidTime = System.currentTimeMillis();
        }
        m_bQuestionable = bValue;
    }

    public void checkAge() {
        // Example: with a recycle time of 600000 and the last valid time 700000 ms ago, the
        // difference is over the limit and the flag is set; this method never clears it.
        long j = System.currentTimeMillis();
        if ((j - m_lastValidTime)
        > Performance.JDBC_CONNECTION_RECYCLE_TIME) {
            setQuestionable(true);
        }
    }

    /**
     * True while the physical connection is open and answers the driver's validity check.
     */
    public static boolean isValid(Connection con)
    {
        try {
            // A timeout of 0 means the driver applies no time limit; a null connection or a driver
            // error counts as invalid.
            return con != null && con.isValid(0);
        } catch (SQLException e) {
            return false;
        }
    }

    public boolean supportsBatchUpdates()
    throws SQLException
    {
        // Reads the value cached in the shared DBConnectionInfo instead of asking the driver
        // again.
        return m_connInfo.m_supportsBatchUpdates;
    }

}
