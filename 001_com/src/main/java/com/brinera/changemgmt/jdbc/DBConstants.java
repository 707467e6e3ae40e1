package com.brinera.changemgmt.jdbc;

/** Supported databases. */
public class DBConstants {
	/** MySQL options. */
	public static final int DB_MYSQL = 0;

	/** SQL Server options. */
	public static final int DB_SQLSERVER = 2;

	/** DB2 options. */
	public static final int DB_DB2 = 4;

	/** Oracle options. */
	public static final int DB_ORACLE = 3;

	/**
	 * These arrays are indexed by the DB_ constants, so their order must match them. Index 1 is
	 * not used and holds null.
	 */
	public static final String[] databaseSchema = { "mysql", null, "sqlserver",
		"oracle", "db2" };

	/** Name of the database in the properties file. */
	public static final String[] databaseNameKey = { "mysql", null,
		"sqlserver", "oracle", "db2" };

	private static String[] jdbcClassName = new String[] {
		"com.mysql.jdbc.Driver",
		null,
		"hyperion.jdbc.sqlserver.SQLServerDriver",
		"hyperion.jdbc.oracle.OracleDriver",
		"hyperion.jdbc.db2.DB2Driver"
	};

	/**
	 * Templates for the JDBC URLs. <code>{host}</code> is the name or IP
	 * address of the machine hosting the database server. <code>{port}</code>
	 * is the port that the database server is listening to. <code>{instance}
     * </code> is the specific instance the application
	 * wants to connect to.
	 */
	private static String[] jdbcUrlTemplate = new String[] {
		"jdbc:mysql://{host}:{port}/{instance}",
		null,
		"jdbc:hyperion:sqlserver://{host}:{port};DatabaseName={instance}",
		"jdbc:hyperion:oracle://{host}:{port};SID={instance}",
		"jdbc:hyperion:db2://{host}:{port};DatabaseName={instance};MaxPooledStatements=40" 
	};

	/**
	 * @param dbSchema Name of the database type.
	 * @return Return Java class for database-specific JDBC driver.
	 */
	public static String getJdbcClassName(String dbSchema) {
		// Matching ignores case. A null dbSchema throws NullPointerException.
		if (dbSchema.equalsIgnoreCase(databaseSchema[DBConstants.DB_MYSQL])) {
			return getJdbcClassName(DBConstants.DB_MYSQL);
		} else if (dbSchema
				.equalsIgnoreCase(databaseSchema[DBConstants.DB_SQLSERVER])) {
			return getJdbcClassName(DBConstants.DB_SQLSERVER);
		} else if (dbSchema
				.equalsIgnoreCase(databaseSchema[DBConstants.DB_DB2])) {
			return getJdbcClassName(DBConstants.DB_DB2);
		} else if (dbSchema
				.equalsIgnoreCase(databaseSchema[DBConstants.DB_ORACLE])) {
			return getJdbcClassName(DBConstants.DB_ORACLE);
		} else {
			throw new IllegalArgumentException("Unsupported database type: "
				+ dbSchema);
		}
	}

	/**
	 * @param dbType Type of the database.
	 * @return Return Java class for database-specific JDBC driver.
	 */
	public static String getJdbcClassName(int dbType) {
		// There is no bounds check. Index 1 returns null, and an index outside 0..4 throws
		// ArrayIndexOutOfBoundsException.
		return jdbcClassName[dbType];
	}

	/**
	 * @param dbSchema Name of the database type.
	 * @return Return JDBC URL template for the specified database.
	 */
	public static String getJdbcUrlTemplate(String dbSchema) {
		if (dbSchema.equalsIgnoreCase(databaseSchema[DBConstants.DB_MYSQL])) {
			return getJdbcUrlTemplate(DBConstants.DB_MYSQL);
		} else if (dbSchema
				.equalsIgnoreCase(databaseSchema[DBConstants.DB_SQLSERVER])) {
			return getJdbcUrlTemplate(DBConstants.DB_SQLSERVER);
		} else if (dbSchema
				.equalsIgnoreCase(databaseSchema[DBConstants.DB_DB2])) {
			return getJdbcUrlTemplate(DBConstants.DB_DB2);
		} else if (dbSchema
				.equalsIgnoreCase(databaseSchema[DBConstants.DB_ORACLE])) {
			return getJdbcUrlTemplate(DBConstants.DB_ORACLE);
		} else {
			throw new IllegalArgumentException("Unsupported database type: "
				+ dbSchema);
		}
	}

	/**
	 * @param dbSchema Name of the database type.
	 * @return Return JDBC URL for the specified database.
	 */
	public static String getJdbcUrl(String dbSchema, String server, String port, String instance) {
		// Values are inserted literally, including '$' and '\'. Every occurrence of a placeholder
		// is replaced.
		return getJdbcUrlTemplate(dbSchema)
			.replace("{host}", server)
			.replace("{port}", new String(port))
			.replace("{instance}", instance);
	}

	/**
	 * @param dbType Type of the database.
	 * @return Return JDBC URL template for the specified database.
	 */
	public static String getJdbcUrlTemplate(int dbType) {
		return jdbcUrlTemplate[dbType];
	}

	/**
	 * Accepts "mysql", "sqlserver", "db2" or "oracle", ignoring case. Anything else throws.
	 */
	public static int getDbType(String dbSchema) {
		if (dbSchema.equalsIgnoreCase(databaseSchema[DBConstants.DB_MYSQL])) {
			return DBConstants.DB_MYSQL;
		} else if (dbSchema
			.equalsIgnoreCase(databaseSchema[DBConstants.DB_SQLSERVER])) {
			return DBConstants.DB_SQLSERVER;
		} else if (dbSchema.equalsIgnoreCase(databaseSchema[DBConstants.DB_DB2])) {
			return DBConstants.DB_DB2;
		} else if (dbSchema
			.equalsIgnoreCase(databaseSchema[DBConstants.DB_ORACLE])) {
			return DBConstants.DB_ORACLE;
		} else {
			throw new IllegalArgumentException("Unsupported database type: "
				+ dbSchema);
		}
	}
}
