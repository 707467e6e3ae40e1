/*
 * SQL Server dialect for PersistenceManager. It supplies type code 2, its isolation levels and SQL
 * fragments for UTC time, date arithmetic, row limits, row locking and string concatenation, and
 * reads @@IDENTITY for generated keys.
 */
package com.brinera.changemgmt.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SqlServerPersistenceManager extends PersistenceManager {
    


    public SqlServerPersistenceManager(Connection connection) throws SQLException {
        super(connection);
    }


    public int getDbType() {
        return 2;
    }


    public int getRecommendedTransactionalLevel() {
        return Connection.TRANSACTION_REPEATABLE_READ;
    }


    public int getRecommendedAutoCommitLevel() {
        return Connection.TRANSACTION_READ_UNCOMMITTED;
    }


    public String utcDateFunction() {
        return "GETUTCDATE()";
    }


    public String addDateFunction(String dateOrExpression, int delta) {
        // delta is in seconds: ("created", 3600) gives "DATEADD(second, 3600, created)".
        return "DATEADD(second, " + delta + ", " + dateOrExpression + ")";
    }


    public Date getNow() throws SQLException, FinderException {
        return executeQueryReturnObject(sqlStatement("SELECT " + utcDateFunction()), date_FACTORY);
    }


    public String convertToDateTime(Date date, TimeZone timeZone) {
        // A null date becomes the unquoted NULL keyword; otherwise the result is a quoted literal
        // with milliseconds, rendered in the given zone.
        if (date == null) {
            return "NULL";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        sdf.setTimeZone(timeZone);

        return "'" + sdf.format(date) + "'";
    }


    public String addLimitClauseToQuery(String querySql, int maxRows) {
        // Drops the first six characters, which must be SELECT: "SELECT a FROM t" with 10 gives
        // "SELECT TOP 10 a FROM t".
        return "SELECT TOP " + maxRows + querySql.substring(6);
    }


    /**
     * Table hint used by SQL Server selects that lock the selected rows for update.
     *
     * @return the table hint clause
     */
    public String selectWithHints() {
        return "WITH (UPDLOCK)";
    }


    public String selectForUpdate(String columnName) {
        // Empty, since locking comes from the WITH (UPDLOCK) hint instead.
        return "";
    }


    public long lastId() throws SQLException {
        // Reads the last identity value on this connection through the first-row helper.
        return executeCountQueryReturnLong(sqlStatement("SELECT @@IDENTITY"));
    }


    public String concat(String operand1, String operand2) {
        return operand1 + " + " + operand2;
    }

}
