/*
 * Supplies Oracle SQL fragments to the PersistenceManager base: UTC time, interval date
 * arithmetic, date literals, ROWNUM row limits, FOR UPDATE clauses and || concatenation. An insert
 * that needs a generated key is rewritten once per statement text to add the key column and a
 * placeholder, cached in sqlStatements, and paired with a query on a sequence named after the
 * table. executeInsertReturnId expects a statement built by sqlAutoIncrementInsertStatement: it
 * runs that sequence query, binds the value as the key and executes the insert.
 */
package com.brinera.changemgmt.jdbc;

import com.prilenor.one.mgmt.logging.Log;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OraclePersistenceManager extends PersistenceManager {

	private static final Log log = Log.getLog(OraclePersistenceManager.class);
	private static final Log jdbcLogger = Log.getLog("impact_manager.jdbc.OraclePersistenceManager");
	
	/**
	 * Group 1 starts at the whitespace before values, so the later search for the opening
	 * parenthesis begins after the column list's closing one.
	 */
	private static final Pattern VALUES_PATTERN = Pattern.compile("\\)(\\s*values\\s*)\\(");
	
	public OraclePersistenceManager(Connection connection) throws SQLException {
		super(connection);
	}

    @Override
    public int getDbType() {
        return 3;
    }
    
	@Override
    public int getRecommendedTransactionalLevel() {
		return Connection.TRANSACTION_READ_COMMITTED;
	}

	@Override
    public int getRecommendedAutoCommitLevel() {
		return Connection.TRANSACTION_READ_COMMITTED;
	}
	
	@Override
	public String utcDateFunction() {
		return "SYS_EXTRACT_UTC(SYSTIMESTAMP)";
	}
	
    @Override
    public Date getNow() throws SQLException, FinderException {
        return executeQueryReturnObject(sqlStatement("SELECT " + utcDateFunction() + " FROM DUAL"), date_FACTORY);
    }
	
	@Override
	public String addDateFunction(String expr, int offsetSeconds) {
		String op;
		// The interval literal carries no sign, so a negative offset becomes a positive one with a
		// minus operator.
		if (offsetSeconds < 0) {
			op = " - ";
			offsetSeconds = -offsetSeconds;
		} else {
			op = " + ";
		}
		
		int secondsPerMinute = 60;
		int seconds = offsetSeconds % secondsPerMinute;
		
		int minutesPerHour = 60;
		int minutes = (offsetSeconds - seconds) / secondsPerMinute % minutesPerHour;
		
		// Total hours; the day field of the interval is always 0
		int hours = ((offsetSeconds - seconds) / secondsPerMinute - minutes) / minutesPerHour;
		
		// Example: offsetSeconds -3725 gives op " - ", seconds 5, minutes 62 % 60 = 2 and hours
		// (62 - 2) / 60 = 1, so the result is expr - TO_DSINTERVAL('0 1:2:5'); hours may exceed
		// 23.
		return expr + (op + "TO_DSINTERVAL('0 " + hours + ":" + minutes + ":" + seconds + "')");
	}
	
	@Override
	public String convertToDateTime(Date dt, TimeZone clientTimeZone) {
		if (dt == null) {
			return "NULL";
		}
    	// A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; the
    	// wall-clock text is taken in the client's zone.
    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	df.setTimeZone(clientTimeZone);
    	return "TO_DATE('" + df.format(dt) + "', 'YYYY-MM-DD HH24:MI:SS')";
	}

    @Override
    public String addLimitClauseToQuery(String queryString, int limit) {
    	String query = queryString;
    	// Appends with AND, so the query must already have a WHERE clause; limit 10 yields ROWNUM
    	// < 11, keeping at most 10 rows.
    	query += " AND ROWNUM < " + (limit + 1);
    	return query;
	}

    @Override
    public String selectWithHints() {
    	return "";
    }

    @Override
	public String selectForUpdate(String aOfClause) {
		return "FOR UPDATE OF " + aOfClause;
	}

    @Override
	public long lastId() throws SQLException {
    	throw new UnsupportedOperationException("Not implemented.");
    }
    
    @Override
	public SqlAutoIncrementInsertStatement sqlAutoIncrementInsertStatement(String statement, String primaryKeyName) {
    	
    	// The primary key value is taken from a sequence named <table>_SEQ
    	// and bound as an extra parameter of the insert statement
    	
    	SqlAutoIncrementInsertStatement oiis;
    	// The cache is keyed by the original statement text, and a cached instance is reset with
    	// clear() before being returned again.
    	if (sqlStatements.containsKey(statement)) {
    		oiis = (SqlAutoIncrementInsertStatement)sqlStatements.get(statement);
    		oiis.clear();
    	} else {
    		
        	// We use the case-insensitive form of the statement to find the VALUES clause.
	    	String lowerCaseStatement = statement.toLowerCase(Locale.ENGLISH);
	    	int intoIdx = lowerCaseStatement.indexOf(" into ");
	    	int firstParenthesis = lowerCaseStatement.indexOf("(");
	    	// The table name is the text between " into " and the first parenthesis, e.g. orders
	    	// in INSERT INTO orders (a) VALUES (?).
	    	String tableName = statement.substring(intoIdx + " into ".length(), firstParenthesis).trim();
	    	
	    	// [INSERT] INTO table_name ([column [,column]...]) VALUES ([value] [, value]...)
	    	// Want: INSERT INTO table_name (pk, [column [,column]...]) VALUES (?, [value] [, value]...)
	    	
	    	int idx1 = firstParenthesis + 1;
	    	
	    	int idx2;
	    	Matcher valuesMatcher = VALUES_PATTERN.matcher(lowerCaseStatement);
	    	int idx = valuesMatcher.find() ? valuesMatcher.start(1) : -1;
	    	if (idx >= 0) {
	    		// The index found in the substring is relative to idx, so idx is added back and
	    		// the position lands just after the VALUES parenthesis.
	    		idx2 = idx + lowerCaseStatement.substring(idx).indexOf("(") + 1;
	    	} else {
	    		// No VALUES clause, check for a SELECT clause:
	    		idx2 = lowerCaseStatement.indexOf(" select ");
	    		if (idx2 >= 0) { // Skip past " select " and insert the PK, comma, and space:
	    			idx2 += " select ".length();
	    		} else {
	    			throw new UnsupportedOperationException("Unexpected grammar for statement: " + statement);
	    		}
	    	}
	    	
	    	// Example: INSERT INTO orders (a) VALUES (?) becomes INSERT INTO orders (id, a) VALUES
	    	// (?, ?), and INSERT INTO t (a) SELECT x FROM y becomes INSERT INTO t (id, a) SELECT
	    	// ?, x FROM y.
	    	String newStatement = statement.substring(0, idx1) + primaryKeyName + ", " + statement.substring(idx1, idx2) + "?, " + statement.substring(idx2);
	    	
	    	String seqStmt = "SELECT " + tableName + "_SEQ" + ".NEXTVAL" + " FROM DUAL";
	    	oiis = new OracleInsertStatement(newStatement, primaryKeyName, seqStmt);

	    	sqlStatements.put(statement, oiis);
    	}
    	
    	return oiis;
    	
    }
    
    @Override
	public long executeInsertReturnId(SqlAutoIncrementInsertStatement aoiis) throws SQLException {
    	
	    	OracleInsertStatement orcl = (OracleInsertStatement)aoiis;
	    	
	    	// The insert statement object carries the sequence query and receives
	    	// the primary key value fetched from it before the insert is executed.
	    	
	    	long pk = executeQueryReturnLong(sqlStatement(orcl.getSequenceQuery()));
	    	
	    	// The key is fetched in a separate query before the insert, so each call consumes one
	    	// sequence value even if the insert then fails.
	    	orcl.setPrimaryKeyValue(pk);
    		
    		if (jdbcLogger.isInfoEnabled()) {
    			jdbcLogger.info(((isAutoCommitFlag) ? "TYPE_AUTO_COMMIT " : "") + "executeInsertReturnId(): " + orcl  + ", connection=" + getConnection());
    		}
    		// The statement is prepared per call and closed in finally, and a failing statement is
    		// logged at debug level before the exception is rethrown.
    		PreparedStatement ps = getConnection().prepareStatement(orcl.getStatement());
    		try {
    			orcl.initJdbcPreparedStatement(ps, getDbType());
    			ps.execute();
    		} catch (SQLException aExc) {
    			log.debug(orcl);
    			throw aExc;
    		} finally {
    			ps.close();
    		}
    		
    		return pk;
    }

	
	@Override
	public String concat(String clause1, String clause2) {
		return clause1 + " || " + clause2;
	}

}
