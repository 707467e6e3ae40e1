/*
 * Wraps one JDBC Connection for the persistence layer. newInstance picks a database-specific
 * subclass by numeric code and sets auto-commit and isolation, and the subclass supplies dialect
 * SQL fragments and the last generated id. Callers get cached SqlStatement objects keyed by SQL
 * text and pass them to the execute and query helpers. Each helper prepares a fresh
 * PreparedStatement, lets the statement bind its parameters, maps rows through an SqlObjectFactory
 * and closes every JDBC resource in finally blocks. In transactional mode the expected sequence is
 * work, commit, then closeTransaction, which rolls back uncommitted work and releases each
 * enlisted Database. The cached auto-commit flag, the counter and the statement cache are
 * unsynchronized instance state.
 */
package com.brinera.changemgmt.jdbc;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.DBConnection;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public abstract class PersistenceManager {

    private static final Log log = Log.getLog(PersistenceManager.class);
    /**
     * Separate named logger used only for the info-level trace of each executed statement; log
     * records errors and transaction events.
     */
    private static final Log jdbcLogger = Log.getLog("impact_manager.jdbc.PersistenceManager");

    public static final TimeZone UTC_TIMEZONE = TimeZone.getTimeZone("Etc/UTC");

    /**
     * Modes for newInstance: transactional turns auto-commit off, auto-commit turns it on, and
     * use-current leaves the connection's settings untouched.
     */
    public static final int TYPE_TRANSACTIONAL = 1;
    public static final int TYPE_AUTO_COMMIT = 2;
    public static final int TYPE_USE_CURRENT = 3;


    /**
     * Current active status of autocommit for the underlying Connection.
     */
    protected boolean isAutoCommitFlag;


    private Connection connection;

    /**
     * Set by commit and read by closeTransaction so a transaction whose commit was attempted is
     * not rolled back a second time; reset by closeTransaction.
     */
    private boolean commitWasCalled;
    /**
     * Per-transaction sequence handed out by nextCounterValue; reset to 0 after a successful
     * commit and in closeTransaction.
     */
    private int counter;
    /**
     * Databases enlisted in the current transaction; being a Set, a database added twice is told
     * to quit only once.
     */
    private Set<Database> databases;
    /**
     * Statements keyed by exact SQL text; entries live as long as this instance and are never
     * removed here.
     */
    protected Map<String, SqlStatement> sqlStatements;

    /**
     * Example: newInstance(2, conn, TYPE_TRANSACTIONAL) builds a SqlServerPersistenceManager,
     * switches auto-commit off and applies its repeatable-read level. An unknown dbType or type
     * throws UnsupportedOperationException; for an unknown type the subclass has already been
     * built around the connection by then.
     */
    public static PersistenceManager newInstance(int dbType, Connection connection, int type) throws SQLException  {
        PersistenceManager db;

        switch (dbType) {

            case 4:
                db = new Db2PersistenceManager(connection);
                break;

            case 3:
                db = new OraclePersistenceManager(connection);
                break;

            case 2:
                db = new SqlServerPersistenceManager(connection);
                break;

            case 0:
                db = new MySqlPersistenceManager(connection);
                break;

            default:
                throw new UnsupportedOperationException("Unknown DB type: " + dbType);
        }

        switch (type) {

            case TYPE_TRANSACTIONAL:
                db.setAutoCommit(false);
                db.setTransactionIsolation(db.getRecommendedTransactionalLevel());
                break;

            case TYPE_AUTO_COMMIT:
                db.setAutoCommit(true);
                db.setTransactionIsolation(db.getRecommendedAutoCommitLevel());
                break;

            case TYPE_USE_CURRENT:
                // Do nothing.
                break;

            default:
                throw new UnsupportedOperationException("Unknown PersistenceManager type: " + type);
        }
        return db;
    }
    public abstract int getDbType();
    public abstract int getRecommendedTransactionalLevel();
    public abstract int getRecommendedAutoCommitLevel();
    public abstract String utcDateFunction();
    public abstract String addDateFunction(String dateOrExpression, int delta);
    public abstract Date getNow() throws SQLException, FinderException;

    /**
     * Returns a new Calendar on each call, set to the UTC zone, so callers may change it without
     * affecting others.
     */
    public static Calendar getUtcCalendar() {
        return Calendar.getInstance(UTC_TIMEZONE);
    }

    /**
     * getAutoCommit is called here so the cached flag starts in step with the connection; a null
     * connection fails immediately.
     */
    public PersistenceManager(Connection connection) throws SQLException {
        this.connection = connection;

        isAutoCommitFlag = this.connection.getAutoCommit();
        commitWasCalled  = false;
        counter          = 0;
        databases        = new HashSet<Database>();
        sqlStatements    = new HashMap<String, SqlStatement>();
    }


    public abstract String convertToDateTime(Date date, TimeZone timeZone);


    public abstract String addLimitClauseToQuery(String querySql, int maxRows);


    public abstract String selectWithHints();
    public abstract String selectForUpdate(String columnName);


    public abstract long lastId() throws SQLException;


    public abstract String concat(String operand1, String operand2);


    /**
     * A cached hit is cleared and handed back, so both the earlier and the new caller hold the
     * same object; a caller must be done with an earlier statement of this text before asking
     * again.
     */
    public SqlStatement sqlStatement(String sql) {
        SqlStatement s;
        if (sqlStatements.containsKey(sql)) {
            s = sqlStatements.get(sql);
            s.clear();
        }
        else {
            s = new SqlStatement(sql);
            sqlStatements.put(sql, s);
        }
        return s;
    }
    
    /**
     * Same caching as sqlStatement. If this text was first cached by sqlStatement as a plain
     * SqlStatement, the cast throws ClassCastException, and a cached hit keeps its original
     * auto-increment column even if autoIncrCol differs.
     */
    public SqlAutoIncrementInsertStatement sqlAutoIncrementInsertStatement(String sql, String autoIncrCol) {
        SqlAutoIncrementInsertStatement s;
        if (sqlStatements.containsKey(sql)) {
            s = (SqlAutoIncrementInsertStatement) sqlStatements.get(sql);
            s.clear();
        }
        else {
            s = new SqlAutoIncrementInsertStatement(sql, autoIncrCol);
            sqlStatements.put(sql, s);
        }
        return s;
    }

    public Connection getConnection() {
        return connection;
    }


    /**
     * Pre-increments, so the first value after construction, a commit or closeTransaction is 1,
     * then 2, 3 and so on.
     */
    public int nextCounterValue() {
        counter = counter + 1;

        return counter;
    }


    /**
     * Package-private; each enlisted database gets quitTransaction when closeTransaction runs.
     */
    void addDatabaseToTransaction(Database database) {
        databases.add(database);
    }


    /**
     * Does nothing while the cached flag says auto-commit. The flag is set before committing so
     * closeTransaction will not roll back again after a failed commit, which has already attempted
     * its own rollback here. A rollback failure is only logged, and the commit's original
     * exception is rethrown.
     */
    public void commit() throws SQLException {

        if (isAutoCommitFlag)
            return;

        commitWasCalled = true;

        try {
            connection.commit();
            counter = 0;

            log.debug("Commit successful.");
        }
        catch (SQLException ex) {
            try {
                log.debug("Commit failed ==> Rolling back the transaction.");
                connection.rollback();
            }
            catch (SQLException sqlex) {
                log.debug("Rollback failed ==> Possibility of database locks.");
            }

            throw ex;
        }
    }


    /**
     * Runs after commit, or alone to abandon the work. Without a prior commit in transactional
     * mode the work is rolled back, with failure only logged. Then every enlisted database quits
     * and the flag and counter reset for the next transaction.
     */
    public void closeTransaction() throws SQLException {

        if (!isAutoCommitFlag && !commitWasCalled) {
            try {
                log.debug("Commit was not called ==> Rolling back the transaction.");
                connection.rollback();
            }
            catch (SQLException sqlex) {
                log.debug("Rollback failed ==> Possibility of database locks.");
            }
        }

        for (Database database: databases) {
            database.quitTransaction();
        }

        databases.clear();
        commitWasCalled  = false;
        counter          = 0;
    }


    /**
     * Refreshes the cached flag from the connection, which also corrects it if auto-commit was
     * changed directly on the connection.
     */
    public boolean isAutoCommit() throws SQLException {
        isAutoCommitFlag = connection.getAutoCommit();
        return isAutoCommitFlag;
    }


    /**
     * Compares against the live connection, not the cached flag, and updates both only on a
     * change; if they already match, the cached flag is left as it was.
     */
    public void setAutoCommit(boolean isAutoCommit) throws SQLException {

        if (isAutoCommit != connection.getAutoCommit()) {
            log.debug("Setting connection auto-commit flag to " + isAutoCommit);
            connection.setAutoCommit(isAutoCommit);
            isAutoCommitFlag = isAutoCommit;
        }
    }


    public int getTransactionIsolation() throws SQLException {
        return connection.getTransactionIsolation();
    }


    /**
     * The switch only names the level for the debug log; the connection is changed only when the
     * requested level differs from its current one.
     */
    public void setTransactionIsolation(int transIso) throws SQLException {

        if (transIso != connection.getTransactionIsolation()) {
            if (log.isDebugEnabled()) {
                switch (transIso) {

                    case Connection.TRANSACTION_NONE:
                        log.debug("Setting transaction isolation level to TRANSACTION_NONE (" +
                                transIso + ").");
                        break;

                    case Connection.TRANSACTION_READ_COMMITTED:
                        log.debug("Setting transaction isolation level to TRANSACTION_READ_COMMITTED (" +
                                transIso + ").");
                        break;

                    case Connection.TRANSACTION_READ_UNCOMMITTED:
                        log.debug("Setting transaction isolation level to TRANSACTION_READ_UNCOMMITTED (" +
                                transIso + ").");
                        break;

                    case Connection.TRANSACTION_REPEATABLE_READ:
                        log.debug("Setting transaction isolation level to TRANSACTION_REPEATABLE_READ (" +
                                transIso + ").");
                        break;

                    case Connection.TRANSACTION_SERIALIZABLE:
                        log.debug("Setting transaction isolation level to TRANSACTION_SERIALIZABLE (" +
                                transIso + ").");
                        break;

                    default:
                        log.debug("Setting transaction isolation level to UNKNOWN (" +
                                transIso + ").");
                        break;
                }
            }

            connection.setTransactionIsolation(transIso);
        }
    }


    public void close() {
        // Log the cached prepared statements before closing
        log.debug("Cached " + sqlStatements.size() + " Prepared Statements.");
        for (SqlStatement statement : sqlStatements.values()) {
            log.debug(statement.getStatement());
        }
        try {
            log.debug("Closing JDBC Connection.");
            connection.close();
        }
        catch (SQLException ex) {
            log.error("Error closing JDBC Connection: ", ex);
        }
    }


    ///////////////
    //   TOOLS   //
    ///////////////

    public boolean isNullString(String s) {
        // True for null or a zero-length string; whitespace-only strings count as non-empty.
        return (s == null || s.length() == 0);
    }


    public void execute(String sql) throws SQLException {
        // The prefix marks, in the trace, statements run while the cached flag says auto-commit;
        // the same pattern opens every execute and query method below.
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT execute(String): " : "execute(String): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + sql + ", connection=" + connection);
        // A plain Statement sends sql as is with no parameter binding; the failing SQL is logged
        // before the exception is rethrown.
        Statement s = connection.createStatement();
        try {
            s.execute(sql);
        } catch(SQLException e) {
            log.error(sql);
            throw e;
        } finally {
            s.close();
        }
    }


    public void execute(SqlStatement s) throws SQLException {
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT execute(SqlStatement): " : "execute(SqlStatement): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + s + ", connection=" + connection);
        // Auto-increment inserts take the insert-and-fetch-id path, and the returned id is
        // discarded here.
        if (s instanceof SqlAutoIncrementInsertStatement) {
            executeInsertReturnId((SqlAutoIncrementInsertStatement)s);
        } else  {
            PreparedStatement ps = connection.prepareStatement(s.getStatement());
            try {
                // Binding is delegated to the statement object, which receives the subclass's db
                // type code.
                s.initJdbcPreparedStatement(ps, getDbType());
                ps.execute();
            } catch(SQLException e) {
                log.error(s);
                throw e;
            } finally {
                ps.close();
            }
        }
    }

    /**
     * Executes and closes the insert first, then calls the subclass's lastId on the same
     * connection to fetch the generated key.
     */
    public long executeInsertReturnId(SqlAutoIncrementInsertStatement s) throws SQLException {
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT executeInsertReturnId(): " : "executeInsertReturnId(): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + s + ", connection=" + connection);
        PreparedStatement ps = connection.prepareStatement(s.getStatement());
        try {
            s.initJdbcPreparedStatement(ps, getDbType());
            ps.execute();
        } catch(SQLException e) {
            log.error(s);
            throw e;
        } finally {
            ps.close();
        }

        return lastId();
    }


    public int executeUpdate(SqlStatement s) throws SQLException {
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT executeUpdate(SqlStatement): " : "executeUpdate(SqlStatement): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + s + ", connection=" + connection);
        PreparedStatement ps = connection.prepareStatement(s.getStatement());
        try {
            s.initJdbcPreparedStatement(ps, getDbType());
            // Returns the driver's affected-row count.
            return ps.executeUpdate();
        } catch(SQLException e) {
            log.error(s);
            throw e;
        } finally {
            ps.close();
        }
    }


    public long executeStoredFunctionReturnLong(String call) throws SQLException {
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT executeStoredFunctionReturnLong(): " : "executeStoredFunctionReturnLong(): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + call + ", connection=" + connection);
        // Wraps call in the JDBC escape syntax with a result placeholder: call "f(3)" gives
        // "{?=call f(3)}". That first parameter is read back as a BIGINT.
        String sql = "{?=call " + call + "}";
        CallableStatement cs = connection.prepareCall(sql);
        try {
            cs.registerOutParameter(1, Types.BIGINT);
            cs.execute();

            return  cs.getLong(1);
        } catch(SQLException e) {
            log.error(call);
            throw e;
        } finally {
            cs.close();
        }
    }


    /**
     * Retrieves one record from the database and returns corresponding object.
     *
     * @param s s
     * @param sqlObjectFactory sqlObjectFactory
     * @return E
     * @throws FinderException FinderException
     * @throws SQLException SQLException
     */
    public <E> E executeQueryReturnObject(SqlStatement s, SqlObjectFactory<E,?> sqlObjectFactory) throws FinderException, SQLException {
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT executeQueryReturnObject(): " : "executeQueryReturnObject(): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + s + ", connection=" + connection);
        PreparedStatement ps = connection.prepareStatement(s.getStatement());
        try {
            s.initJdbcPreparedStatement(ps, getDbType());
            ResultSet rs = ps.executeQuery();
            try {
                E result;

                // Only the first row is mapped and further rows are ignored; no row throws
                // FinderException naming the statement.
                if (rs.next()) {
                    result = sqlObjectFactory.instantiateObject(rs);
                }
                else {
                    throw new FinderException("Following query does not match a record: " + s);
                }

                return result;
            }
            finally {
                rs.close();
            }
        } catch(SQLException e) {
            log.error(s);
            throw e;
        } finally {
            ps.close();
        }
    }


    public String executeQueryReturnString(SqlStatement s) throws FinderException, SQLException {
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT executeQueryReturnString(): " : "executeQueryReturnString(): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + s + ", connection=" + connection);
        PreparedStatement ps = connection.prepareStatement(s.getStatement());
        try {
            s.initJdbcPreparedStatement(ps, getDbType());
            
            ResultSet rs = ps.executeQuery();

            try {
                String result;
                if (rs.next()) {
                    // Column 1 of the first row; a SQL NULL yields null from getString, and no row
                    // throws FinderException.
                    result = rs.getString(1);
                } else {
                    throw new FinderException("Following query does not match a record: " + s);
                }

                return result;
            }
            finally {
                rs.close();
            }
        } catch(SQLException e) {
            log.error(s);
            throw e;
        } finally {
            ps.close();
        }
    }


    /**
     * Appends one factory object per row to the caller's collection, so existing contents stay and
     * an empty result adds nothing.
     */
    public <E> void executeQueryReturnCollection(SqlStatement s, SqlObjectFactory<E,?> sqlObjectFactory,
                                                 Collection<E> result) throws SQLException {
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT executeQueryReturnCollection(): " : "executeQueryReturnCollection(): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + s + ", connection=" + connection);
        PreparedStatement ps = connection.prepareStatement(s.getStatement());

        try {
            s.initJdbcPreparedStatement(ps, getDbType());
            ResultSet rs = ps.executeQuery();
            try {
                while (rs.next()) {
                    result.add(sqlObjectFactory.instantiateObject(rs));
                }
            }
            finally {
                rs.close();
            }
        } catch(SQLException e) {
            log.error(s);
            throw e;
        } finally {
            ps.close();
        }
    }


    /**
     * The factory gets the result set before any next() call, so it must advance the cursor itself
     * and may read any number of rows.
     */
    public <E> E executeQuery(SqlStatement s, SqlObjectFactory<E,?> sqlObjectFactory) throws SQLException {
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT executeQuery(SqlStatement, SqlObjectFactory): " : "executeQuery(SqlStatement, SqlObjectFactory): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + s + ", connection=" + connection);
        PreparedStatement ps = connection.prepareStatement(s.getStatement());
        try {
            s.initJdbcPreparedStatement(ps, getDbType());
            ResultSet rs = ps.executeQuery();
            try {
                return  sqlObjectFactory.instantiateObject(rs);
            } finally {
                rs.close();
            }
        } catch(SQLException e) {
            log.error(s);
            throw e;
        } finally {
            ps.close();
        }
    }

    /**
     * Same as the two-argument executeQuery, but parameter is passed through to the factory's
     * two-argument instantiateObject.
     */
    public <E, T> E executeQuery(SqlStatement s, SqlObjectFactory<E,T> sqlObjectFactory, T parameter) throws SQLException {
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT executeQuery(SqlStatement, SqlObjectFactory, Object): " : "executeQuery(SqlStatement, SqlObjectFactory, Object): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + s + ", connection=" + connection);
        PreparedStatement ps = connection.prepareStatement(s.getStatement());
        try {
            s.initJdbcPreparedStatement(ps, getDbType());
            ResultSet rs = ps.executeQuery();
            try {
                return  sqlObjectFactory.instantiateObject(rs, parameter);
            } finally {
                rs.close();
            }
        } catch(SQLException e) {
            log.error(s);
            throw e;
        } finally {
            ps.close();
        }
    }

    /**
     * Keys each row by column 1 read as a long and maps the whole row through the factory; a
     * repeated key replaces the earlier entry, and a SQL NULL key becomes 0.
     */
    public <E> void executeQueryReturnMap(SqlStatement s, SqlObjectFactory<E,?> sqlObjectFactory, Map<Long, E> result) throws SQLException {
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT executeQueryReturnMap(): " : "executeQueryReturnMap(): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + s + ", connection=" + connection);
        PreparedStatement ps = connection.prepareStatement(s.getStatement());
        try {
            s.initJdbcPreparedStatement(ps, getDbType());
            ResultSet rs = ps.executeQuery();
            try {
                while (rs.next()) {
                    result.put(rs.getLong(1), sqlObjectFactory.instantiateObject(rs));
                }
            }
            finally {
                rs.close();
            }
        } catch(SQLException e) {
            log.error(s);
            throw e;
        } finally {
            ps.close();
        }
    }

    /**
     * Returns column 1 of the first row, or -1 when no row comes back; a SQL NULL value comes back
     * as 0 from getLong, distinct from the no-row case.
     */
    public long executeQueryReturnLong(SqlStatement s) throws SQLException {
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT executeQueryReturnLong(SqlStatement): " : "executeQueryReturnLong(SqlStatement): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + s + ", connection=" + connection);
        PreparedStatement ps = connection.prepareStatement(s.getStatement());
        try {
            s.initJdbcPreparedStatement(ps, getDbType());

            ResultSet rs = ps.executeQuery();
            try {
                if (rs.next()) {
                    return rs.getLong(1);
                }
                else {
                    return -1;
                }
            }
            finally {
                rs.close();
            }
        }
        catch(SQLException e) {
            log.error(s);
            throw e;
        }
        finally {
            ps.close();
        }
    }


    /**
     * Delegates the liveness check to DBConnection.isValid.
     */
    public boolean isConnectionWorking() {
        return DBConnection.isValid(connection);

    }


    /**
     * String form of executeQueryReturnLong, using a plain Statement with no binding and the same
     * -1 for no row.
     */
    public long executeQueryReturnLong(String sql) throws SQLException {
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT executeQueryReturnLong(String): " : "executeQueryReturnLong(String): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + sql + ", connection=" + connection);
        Statement s = connection.createStatement();
        try {
            ResultSet rs = s.executeQuery(sql);
            try {
                if (rs.next()) {
                    return rs.getLong(1);
                }
                else {
                    return -1;
                }
            }
            finally {
                rs.close();
            }
        }
        catch(SQLException e) {
            log.error(sql);
            throw e;
        }
        finally {
            s.close();
        }

    }


    /**
     * Reads column 1 of the first row without the no-row fallback of executeQueryReturnLong; the
     * SQL Server lastId goes through this method.
     */
    public long executeCountQueryReturnLong(SqlStatement s) throws SQLException {
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT executeCountQueryReturnLong(): " : "executeCountQueryReturnLong(): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + s + ", connection=" + connection);
        PreparedStatement ps = connection.prepareStatement(s.getStatement());
        try {
            s.initJdbcPreparedStatement(ps, getDbType());

            ResultSet rs = ps.executeQuery();
            try {
                rs.next();

                return rs.getLong(1);
            }
            finally {
                rs.close();
            }
        }
        catch(SQLException e) {
            log.error(s);
            throw e;
        }
        finally {
            ps.close();
        }
    }


    /**
     * Compute the pageCount based on the recordCount and the pageSize.
     *
     * @param recordCount recordCount
     * @param pageSize pageSize
     * @return pageCount
     */
    public static int pageCount(long recordCount, int pageSize) {
        // An empty result has zero pages.
        if (recordCount == 0) {
            return 0;
        }

        // Ceiling division: 25 records at 10 per page gives (24 / 10) + 1 = 3, and exactly 20
        // gives (19 / 10) + 1 = 2. A pageSize of zero with records throws ArithmeticException.
        return (int)((recordCount - 1) / pageSize) + 1;
    }


    /**
     * Runs sql through execute under the connection's current commit mode without changing
     * auto-commit; a failure is logged by message and swallowed, so callers never see it.
     */
    public void executeAutoCommit(String sql) {
        String por = isAutoCommitFlag ? "TYPE_AUTO_COMMIT executeAutoCommit(): " : "executeAutoCommit(): ";
        if (jdbcLogger.isInfoEnabled()) jdbcLogger.info(por + sql + ", connection=" + connection);
        try {
            execute(sql);
        }
        catch (SQLException ex) {
            log.error("SQLException: " + ex.getMessage());
        }
    }

    /**
     * Maps column 1 of the current row to a Date at millisecond precision. The caller must have
     * positioned the cursor, as executeQueryReturnObject does, and a SQL NULL timestamp ends in
     * NullPointerException.
     */
    protected final SqlObjectFactory<Date, Object> date_FACTORY = new SqlObjectFactory<Date, Object>() {
        public Date instantiateObject(ResultSet rs) throws SQLException {
            return new Date(rs.getTimestamp(1).getTime());
        }
    };

}
