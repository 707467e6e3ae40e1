package com.brinera.changemgmt.jdbc;

/**
 * The key comes from sequenceSql rather than a column default. Oracle's autoIncrement fragment is
 * empty.
 */
public class OracleInsertStatement extends SqlAutoIncrementInsertStatement {
	private String sequenceSql;

	OracleInsertStatement(String tableName, String columnName,
			String sequenceSql) {
		super(tableName, columnName);
		this.sequenceSql = sequenceSql;
		// Reserves value slot 0 as a null placeholder for the primary key.
		addObjectValue(null);
	}

	public String getSequenceQuery() {
		return sequenceSql;
	}

	public void setPrimaryKeyValue(long primaryKey) {
		// Slot 0 is reserved for the primary key by the constructor and clear().
		setObjectValue(0, new Long(primaryKey));
	}

	public void clear() {
		super.clear();
		// Re-adds the placeholder so that slot 0 stays reserved after clearing.
		addObjectValue(null);
	}
}
