/*
 * Supplies MySQL-specific SQL text to the PersistenceManager base, in parallel with the DB2
 * variant: UTC time, date arithmetic, timestamp literals, LIMIT clauses, locking, the last insert
 * id and concatenation. Fragments are returned for callers to splice into statements, while getNow
 * and lastId each run one query through inherited helpers.
 */
package com.brinera.changemgmt.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MySqlPersistenceManager extends PersistenceManager {
	public MySqlPersistenceManager(Connection connection) throws SQLException {
		super(connection);
	}
	
	public int getDbType() {
		return DBConstants.DB_MYSQL;
	}

	public int getRecommendedTransactionalLevel() {
		return Connection.TRANSACTION_REPEATABLE_READ;
	}
	
	public int getRecommendedAutoCommitLevel() {
		return Connection.TRANSACTION_READ_COMMITTED;
	}

	public Date getNow() throws SQLException, FinderException {
		return executeQueryReturnObject(sqlStatement("SELECT " + utcDateFunction()), date_FACTORY);
	}

	public String utcDateFunction() {
		// Adding the UTC epoch seconds to the epoch date builds the current UTC datetime without
		// depending on the session time zone.
		return "DATE_ADD('1970-01-01', INTERVAL UNIX_TIMESTAMP() SECOND)"; 
	}


	public String addDateFunction(String dateStr, int seconds) {
		// INTERVAL accepts a signed count, so -30 subtracts thirty seconds without a separate
		// branch.
		return "DATE_ADD(" + dateStr + ", INTERVAL " + seconds + " SECOND)";
	}

	public String convertToDateTime(Date utcDate, TimeZone localTimeZone) {
		if (utcDate == null) {
			return "NULL";
		}

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		formatter.setTimeZone(localTimeZone);
		String localDateString = formatter.format(utcDate);
		// The pattern drops milliseconds, so these literals are precise only to the second.
		return "'" + localDateString + "'";
	}

	public String addLimitClauseToQuery(String sqlCommand, int count) {
		return sqlCommand + " LIMIT " + count;
    }

	public String selectWithHints() {
    	return "";
    }

	public String selectForUpdate(String columnName) {
    	return "FOR UPDATE";
    }

	public long lastId() throws SQLException{
    	return executeCountQueryReturnLong(sqlStatement("SELECT LAST_INSERT_ID()"));
    }
	
    public String concat(String arg1, String arg2)
    {
    	return "CONCAT("+arg1+", "+arg2+")";
    }

}
