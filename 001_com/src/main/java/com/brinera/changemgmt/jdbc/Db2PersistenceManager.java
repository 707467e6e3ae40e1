/*
 * Supplies DB2-specific SQL text to the PersistenceManager base: UTC timestamps, date arithmetic,
 * timestamp literals, row limits, row locking, the last generated identity and string
 * concatenation. Methods either return SQL fragments for callers to splice into statements or run
 * one query through inherited helpers. The class declares no fields, so its only state is the
 * connection handed to the base constructor.
 */
package com.brinera.changemgmt.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Db2PersistenceManager extends PersistenceManager {
	public Db2PersistenceManager(Connection connection) throws SQLException {
		super(connection);
	}

	public int getDbType() {
		return DBConstants.DB_DB2;
	}

	public int getRecommendedTransactionalLevel() {
		return Connection.TRANSACTION_READ_COMMITTED;
	}
	
	@Override
	public int getRecommendedAutoCommitLevel() {
		return 1;
	}

	public String utcDateFunction() {
		// DB2 returns local dates, so the timezone is subtracted
		// to obtain UTC.
		return "CURRENT TIMESTAMP - CURRENT TIMEZONE";
	}

	public Date getNow() throws SQLException, FinderException {
		// sysibm.sysdummy1 has exactly one row, so the query yields a single UTC timestamp.
		return executeQueryReturnObject(sqlStatement("SELECT (current timestamp - current timezone) FROM sysibm.sysdummy1"), date_FACTORY);
	}


	public String addDateFunction(String dateStr, int seconds) {
		if (seconds < 0) {
			// A negative count already carries its minus sign, so -30 gives "ts -30 SECONDS" while
			// 30 gives "ts + 30 SECONDS".
			return dateStr + " " + seconds + " SECONDS";
		} else {
			return dateStr + " + " + seconds + " SECONDS";
		}
	}

	public String convertToDateTime(Date utcDate, TimeZone localTimeZone) {
		if (utcDate == null) {
			return "NULL";
		}

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		formatter.setTimeZone(localTimeZone);
		String localDateString = formatter.format(utcDate);
		// The three zeros widen milliseconds to six fractional digits, so .123 becomes .123000.
		return "'" + localDateString + "000'";
	}

	public String addLimitClauseToQuery(String sqlCommand, int count) {
		return sqlCommand + " FETCH FIRST " + count + " ROWS ONLY";
    }

	public String selectWithHints() {
    	return "";
    }

	public String selectForUpdate(String columnName) {
    	return "FOR UPDATE OF " + columnName;
    }

    public long lastId() throws SQLException{
    	return executeCountQueryReturnLong(sqlStatement("SELECT IDENTITY_VAL_LOCAL() FROM SYSIBM.SYSDUMMY1"));
    }

    public String concat(String arg1, String arg2)
    {
    	return arg1+" || "+arg2;
    }

}
